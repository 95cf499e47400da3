package com.evratia.dao.customs;

import java.util.HashMap;

/**
 * Approval requests and hold-release procedures; callers pass column values in paramMap under the
 * names the SQL map expects.
 */
public interface CusApprovalDao {
	/**
	 * 관세 승인요청 데이터를 삭제한다.
	 */
	public int deleteApprovalData(HashMap<?, ?> paramMap);

	/**
	 * Hold 취소 프로시저를 호출하고 결과를 반환한다.
	 */
	public String cusCallProAppHoldCancel(HashMap<?, ?> paramMap);

	/**
	 * CRA99 프로시저를 호출하고 결과를 반환한다.
	 */
	public String cusCallProCra99Set(HashMap<?, ?> paramMap);

	/**
	 * B/L별 요청건
	 */
	public void updaeBLHoldRelease(HashMap<?, ?> paramMap);

	/**
	 * Container 요청건
	 */
	public void updateContHoldRelease(HashMap<?, ?> paramMap);

	/**
	 * Hold Release 승인요청데이터 생성
	 */
	public void insertApprovalData(HashMap<?, ?> paramMap);
}
