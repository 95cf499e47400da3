package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.List;

/**
 * Reduced-rate applications, 632 clearance notices, 5LBBRR and 6NBBRR data, and the procedures
 * that send or save them. Delete and update methods that return int report how many rows changed.
 * The cusCall methods return the procedure's String result.
 */
public interface CusInOutDeclarationDao {
	/**
	 * 협정세율 감면신청 한 B/L을 삭제한다.
	 */
	public int deleteCus5laCar(HashMap<?, ?> paramMap);

	/**
	 * 협정세율 감면신청 한 B/L을 등록한다.
	 */
	public void insertCus5laCar(HashMap<?, ?> paramMap);

	/**
	 * 협정세율 감면신청서를 Platform에 전송한다.
	 */
	public String cusCallProCar5laSend(HashMap<?, ?> paramMap);

	/**
	 * 반입B/L 정보를 조회한다.
	 */
	public List<?> selectCusInBlinfo(HashMap<?, ?> paramMap);

	/**
	 * 수입B/L에 대한 수출신고 수리통지정보를 등록한다.
	 */
	public void insertEcs632car(HashMap<?, ?> paramMap);

	/**
	 * 수입B/L에 대한 수출신고 수리통지 정보를 업데이트한다.
	 */
	public int updateEcs632car(HashMap<?, ?> paramMap);

	/**
	 * 수입B/L에 대한 수출신고 수리통지정보를 삭제한다.
	 */
	public int deleteEcs632car(HashMap<?, ?> paramMap);

	/**
	 * 수입B/L에 대한 수출신고 수리통지정보를 저장한다.
	 */
	public String cusCallCar632Save(HashMap<?, ?> paramMap);

	/**
	 * Platform에 전송Proc.
	 */
	public String cusCallProCar632Send(HashMap<?, ?> paramMap);

	/**
	 * 5LBBRR 정보를 삭제한다.
	 */
	public int deleteCus5lbbrr(HashMap<?, ?> paramMap);

	/**
	 * 5LBBRR Data를 등록한다.
	 */
	public void insertEcs5lbbrr(HashMap<?, ?> paramMap);

	/**
	 * 5LBBRR Data를 Platform으로 전송.
	 */
	public String cusCallProCar5lbSend(HashMap<?, ?> paramMap);

	/**
	 * 반출B/L 정보를  조회한다.
	 */
	public List<?> selectCusOutBlinfo(HashMap<?, ?> paramMap);

	/**
	 * 6NBBRR Data를 Insert한다.
	 */
	public void insertEcs6nbbrr(HashMap<?, ?> paramMap);

	/**
	 * 6NBBRR Data를 Delete한다.
	 */
	public void deleteEcs6nbbrr(HashMap<?, ?> paramMap);

	/**
	 * 6NBBRR Data를 수정한다.
	 */
	public int updateEcs6nbbrr(HashMap<?, ?> paramMap);

	/**
	 * 6NBBRR Data를 전송한다.
	 */
	public String cusCallProCar6nbSend(HashMap<?, ?> paramMap);
}
