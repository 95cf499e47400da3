package com.evratia.domain.logic.customs;

import flex.messaging.io.ArrayCollection;

import java.util.ArrayList;
import java.util.Map;

/**
 * Update and cancel methods take rows as a Flex ArrayCollection, while queries take a criteria map
 * and return the rows as a list.
 */
public interface CusManifestRevisionService {
	
	/**
	 * 재 M/F 신청 조회
	 */
	public ArrayList getManifestRevisionList(Map<String, Object> map);
	
	/**
	 * 재 M/F 신청
	 */
	public String updateManifestRevision(ArrayCollection param, String userId);
	
	/**
	 * 재 M/F 신청 해제
	 */
	public String cancelManifestRevision(ArrayCollection param, String userId);
	
	/**
	 * 장치장 이동 신청 조회
	 */
	public ArrayList getBondAreaChangeList(Map<String, Object> map);
	
	/**
	 * 장치장 이동 신청
	 */
	public String updateBondAreaChange(ArrayCollection param);
	
	/**
	 * 장치장 이동 신청 해제
	 */
	public String cancelBondAreaChange(ArrayCollection param);
	
	/**
	 * NON-DECLARATION 조회
	 */
	public ArrayList getNonDeclarationList(Map<String, Object> map);
	
	/**
	 * TODAY STATISTICS 조회
	 */
	public ArrayList getStatisticsList(Map<String, Object> map);
	
	/**
	 * STATUS별 조회
	 */
	public ArrayList getStatistics(Map<String, Object> map);
}
