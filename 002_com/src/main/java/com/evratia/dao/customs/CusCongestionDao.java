package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.List;

/**
 * Waiting-cargo and notice records plus the 5II procedure call; values travel in paramMap under
 * the SQL map's names.
 */
public interface CusCongestionDao {
	/**
	 * 관세 대기화물정보를 삭제한다.
	 */
	public int deleteCongestionCustomer(HashMap<?, ?> paramMap);

	/**
	 * 관세 대기화물정보를 등록한다.
	 */
	public void insertCongestionCustomer(HashMap<?, ?> paramMap);

	/**
	 * 관세 대기화물정보를 조회한다.
	 */
	public List<?> selectCongestionCustomer(HashMap<?, ?> paramMap);

	/**
	 * 관세 Notice정보를 삭제한다.
	 */
	public int deleteCongestionNotice(HashMap<?, ?> paramMap);

	/**
	 * 관세 Notice정보를 등록한다.
	 */
	public void insertCongestionNotice(HashMap<?, ?> paramMap);

	/**
	 * 관세 Notice정보를 조회한다.
	 */
	public List<?> selectCongestionNotice(HashMap<?, ?> paramMap);

	/**
	 * 5II 프로시저를 호출하고 결과를 반환한다.
	 */
	public String cusCallProCar5iiSet(HashMap<?, ?> paramMap);
}
