package com.evratia.dao.gate;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pre-advice data access. Methods taking a HashMap get their keys from the caller, so key names
 * must match the SQL map.
 */
public interface PreAdviceDao {

	/**
	 * <pre>
	 * (COP)Pre Advice Info : ORDER_DAY의 화물의 Pre Advice 정보를 가져옴.(Status표시 - Complete)
	 * </pre>
	 */
	ArrayList<PreAdviceDomain> getPreAdvice(HashMap paramMap);

	/**
	 * <pre>
	 * (POP)Pre Advice Info : 예약번호로 Pre Advice 정보를 가져옴.
	 * </pre>
	 */
	PreAdviceDomain getPreAdviceInfo(HashMap paramMap);

	/**
	 * <pre>
	 * (COP)Pre Advice & Xray Inquiry : CONT#/Reservation#에 해당하는 Pre Advice 정보를 가져옴
	 * </pre>
	 */
	ArrayList<PreAdviceDomain> getPreAdviceAndXrayInquiry(String contNo, String regoNo);



	/**
	 * Pre Advice Inquiry
	 * */
	ArrayList<PreAdviceDomain> getPreAdviceInquiry(String contNo, String regoNo, String ioMode, String directRegend);

	/**
	 * <pre>
	 * Container # 현재상태표시
	 * </pre>
	 */
	String getCurrentSituation(String contNo);

	/**
	 * <pre>
	 * Truck-In/Out 가능 여부 검증.
	 * </pre>
	 */
	String doInBoundValidate(HashMap paramMap);
	/**
	 * Outbound counterpart of doInBoundValidate, with the same HashMap input and String result.
	 */
	String doOutBoundValidate(HashMap paramMap);
	/**
	 * Takes the same HashMap form and returns a String, like the two checks above.
	 */
	String doMtyOutBoundValidate(HashMap paramMap);

	/**
	 * Truck Hold 여부 조회
	 */
	String getTruckHold(String regoNo);

	/**
	 * PreAdvice Status 조회
	 */
	String getExistEdiStatus(String contNo, String ioMode, String regoNo);

	/**
	 * Status Update
	 */
	int updateEdiStatus(EdiStatusDomain ediStatusDomain);
	/**
	 * Takes its parameters as a HashMap, unlike updateEdiStatus, which takes a domain object.
	 */
	int updatePlanLocOfEtgPreadvice(HashMap paramMap);
	/**
	 * Status Insert
	 */
	void insertEdiStatus(EdiStatusDomain ediStatusDomain);

	/**
	 * Cont# 상세정보 조회
	 */
	YardInContainerDomain getYardInContainer(String contNo);

	/**
	 * 현재 작업중인 Cont# 조회
	 */
	String getRecentlyCont(String contNo);

	/**
	 * Connecter 상세 정보 조회
	 * @param contNo
	 */
	ArrayList<ColdltDomain> getColdlt(String contNo);

	/**
	 * EDI Status 삭제 (Truck-Out 할 때)
	 */
	void deleteEdiStatus(String contNo, String ioMode, String regoNo);
	/**
	 * Pre Advice 삭제 (Truck-Out 할 때)
	 */
	void deletePreAdvice(String contNo, String regoNo, String ioMode);

	/**
	 * Pre Advice 등록
	 */
	void insertPreAdvice(PreAdviceDomain preAdviceDomain);

	/**
	 * Counterpart of insertPreAdvice on the same domain type; it returns nothing, so callers
	 * cannot see how many rows changed.
	 */
	void updatePreAdvice(PreAdviceDomain preAdviceDomain);

}
