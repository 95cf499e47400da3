package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.AutoGateDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;

/**
 * Auto gate entry points keyed by user id and lane id.
 */
public interface AutoGateService {

	/*
	 * 	Auto Gate In 처리.
	 * @param rego
	 * @param userId
	 * @return Arraylist
	 */
	public ArrayList<AutoGateDomain> doAutoGateIn(
		String rego,
		String userId);

	/**
	 * Has the same parameters as doAutoGateIn.
	 */
	public ArrayList<AutoGateDomain> doPreGateIn(
		String rego,
		String userId);

	/*
	 * 	Auto Gate Out 처리.
	 * @param regoNo
	 * @return Arraylist
	 */
	public ArrayList<AutoGateDomain> doTruckOut(
		String regoNo,
		String laneId);

	/**
	 * Returns a String result rather than a boolean.
	 */
	public String containerCountValidate(
		ArrayList<PreAdviceDomain> list);

	/*
	 * 실제 TruckIn 처리
	 * @param list
	 * @return errCode
	 */
	public String doTruckIn(
		ArrayList list,
		String regoNo,
		String userId);

	/**
	 * Has the same parameters as doTruckIn; list is a raw ArrayList, so its element type is not
	 * checked at compile time.
	 */
	public String doPreGateTruckIn(
		ArrayList list,
		String regoNo,
		String userId);

	/*
	 * 	Server 일자 가지고 오기.
	 * @return date
	 */
	public String getServerDateTime();

	/*
	 * 	Barcode를 가지고 레고 번호 가져오기.
	 * @param barcode
	 * @return String
	 */
	public String getRegoNoByBarcode(
		String barcode);

	/*
	 * 	레고 번호를 가지고 Barcode 가져오기.
	 * @param regoNo
	 * @return String
	 */
	public String getBarcodeByRegoNo(
		String regoNo);

	/*
	 * 	레고 번호 등록 여부 체크
	 * @param regoNo
	 * @return boolean
	 */
	public boolean isRegoRegisted(
		String regoNo);

	/*
	 * 	Login User Id에 대한 정보를 가져오는 method
	 * @param userId - 사용자 아이디.
	 * @return ArrayList - Userlogin repository 에 대한 정보.
	 */
	public ArrayList getLoginInfo(
		String userId);
}
