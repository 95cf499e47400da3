package com.evratia.domain.logic.customs;

import flex.messaging.io.ArrayCollection;

import java.util.ArrayList;
import java.util.Map;

/**
 * 세관멥실 Manual MSN 정보를 수정,삭제한다.
 * */
public interface CusManifestManualService {

	/**
	 * method 설명 : BL 단위 HOLD 설정
	 * */
	public String callCusFunBlHoldSet(ArrayList param);
	/**
	 * method 설명 : BL 단위 HOLD 해제
	 * */
	public String callCusFunBlHoldClear(ArrayList param);
	/**
	 * method 설명 : 컨테이너 단위 HOLD 설정
	 * */
	public String callCusFunContHoldSet(ArrayList param);
	/**
	 * method 설명 : 컨테이너 단위 HOLD 해제
	 * */
	public String callCusFunContHoldClear(ArrayList param);
	/**
	 * method 설명 : MSN 정보를 저장 insertMSNInfo
	 * */
	public String insertMSNInfo(Map param);
	/**
	 * method 설명 : MSN 정보를 수정 updateMSNInfo
	 * */
	public String updateMSNInfo(Map param);
	/**
	 * method 설명 : Hold정보를 수정 updateHoldInfo
	 * */
	public String updateHoldInfo(ArrayCollection paramMsn, ArrayCollection paramCont, String userID);
	/**
	 * method 설명 : MSN/HSN Level에서 HOLD/RELEASE를 수행한다.
	 * */
	public String updateMsnHoldInfo(Map param, String userID);
	/**
	 * method 설명 : CONTNO Level에서 HOLD/RELEASE를 수행한다.
	 * */
	public String updateContHoldInfo(Map param, String userID);
}
