package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.HoldSerialRangeDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract for serial-range holds, per-container holds and operator port codes. The two state
 * methods apply INSERT/UPDATE batches and return a result that may carry a message. The delete
 * methods take lists.
 */
public interface HoldSerialRangeService {
	/* 컨테이너 range hold 조회 */
	public ArrayList getListHoldSerialRange(HashMap params);
	/* 컨테이너 range hold 등록 */
	public void insHoldRange(HoldSerialRangeDomain holdSRDomain);
	/* 컨테이너 range hold 수정 */
	public void upHoldRange(HoldSerialRangeDomain holdSRDomain);
	/* 컨테이너 range hold 중복 체크 */
	public Integer chkHoldRange(HoldSerialRangeDomain holdSRDomain);
	/* 컨테이너 range hold 삭제 */
	public void delHoldRange(ArrayList<HoldSerialRangeDomain> aryHoldSRDomain) throws Exception;
	/* 컨테이너 range hold 설정/해제 */
	public ResultDataDomain stateHoldSerial(ArrayList<HoldSerialRangeDomain> aryHoldSRDomain) throws Exception;
	
	/* Container 별 hold 조회 */
	public ArrayList getListContSerialRange(HashMap params);
	/* Container 별 hold 삽입 */
	public void insContRange(HoldSerialRangeDomain holdSRDomain);
	/* Container 별 hold 변경 */
	public void upContRange(HoldSerialRangeDomain holdSRDomain);
	/* Container 별 hold 중복 체크 */
	public Integer chkContRange(HoldSerialRangeDomain holdSRDomain);	
	/* Container 별 hold 삭제 */
	public void delContRange(ArrayList<HoldSerialRangeDomain> aryContDomain) throws Exception;
	/* Container 별 hold 설정/해제 */
	public ResultDataDomain stateContSerial(ArrayList<HoldSerialRangeDomain> aryContDomain) throws Exception;	
	
	/* 선사별 Port Code 외 코드 정보 조회*/
	public ArrayList getListPortCode(HashMap params);	
	/* 선사별 Port Code 등록 */
	public void insertPortData(HoldSerialRangeDomain holdSRDomain);
	/* 선사별 Port Code 변경 */
	public void updatePortData(HoldSerialRangeDomain holdSRDomain);
	/* 선사별 Port Code 삭제 */
	public void deletePortData(HoldSerialRangeDomain holdSRDomain);

}
