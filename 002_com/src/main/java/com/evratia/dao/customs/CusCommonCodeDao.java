package com.evratia.dao.customs;

import java.util.HashMap;

/**
 * Lookups for ECC detail codes and for in and out sequence numbers, each returned as a String.
 */
public interface CusCommonCodeDao {
	/**
	 * ECC 상세코드를 구한다.
	 */
	public String selectEccDetailDetcd(HashMap<?, ?> paramMap);

	/**
	 * 수입컨테이너 일련번호를 구한다.
	 */
	public String selectCusContInSeqNo();

	/**
	 * 수입B/L 일련번호를 구한다.
	 */
	public String selectCusBlInSeqNo();

	/**
	 * 반출컨테이너 일련번호를 구한다.
	 */
	public String selectCusContOutSeqNo();

	/**
	 * 수입 일련번호를 구한다.
	 */
	public String selectCusInSeqNo();

	/**
	 * 반출 일련번호를 구한다.
	 */
	public String selectCusOutSeqNo();

}
