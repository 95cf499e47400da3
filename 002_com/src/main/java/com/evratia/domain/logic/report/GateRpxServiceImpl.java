package com.evratia.domain.logic.report;

import com.evratia.dao.report.GateRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passes each map unchanged to GateRpxDao; no checks or defaults are applied here.
 */
public class GateRpxServiceImpl implements GateRpxService{
	private GateRpxDao gateRpxDao;
	
	/**
	 * gateRpxDao 셋팅
	 * @param gateRpxDao 
	 */
	public void setGateRpxDao(GateRpxDao gateRpxDao){
		// Until this setter runs, every method fails with a NullPointerException.
		this.gateRpxDao = gateRpxDao;
		
	}
	/**
	 * Gate In/Out 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList getGateInOutList(HashMap paramMap) {
 		return   gateRpxDao.getGateInOutList(paramMap);
 	}
	
	/**
	 * GateIn 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList getGateInList(HashMap paramMap) {
 		return   gateRpxDao.getGateInList(paramMap);
 	}
	
	/**
	 * GateOut 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList getGateOutList(HashMap paramMap) {
 		return   gateRpxDao.getGateOutList(paramMap);
 	}
	
	/**
	 * Gate In/Out List - Carrior 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList selectGateInOutListSummary(HashMap paramMap) {
 		return   gateRpxDao.selectGateInOutListSummary(paramMap);
 	} 
	
	 /**
     * Gate In/Out RPX
     * @param HashMap requestMap
     * @return String
     */
	public String getGateInOutListRpx(HashMap requestMap) {
		XmlUtility xmlUtil = new XmlUtility();
		// 1. Dao list 받아오기
		List list    = gateRpxDao.getGateInOutListXml(requestMap);
		HashMap listMap = new HashMap();
		// XmlMaker receives the request map and the rows under "gateInOutList", the same key
		// EquipmentCommonImpl uses.
		listMap.put("gateInOutList", list);
		return xmlUtil.XmlMaker(requestMap, listMap);
	}
}
