/*
 * Delegates report lookups to the injected OprRpxDao: two methods return its rows directly, and
 * getGateInOutListRpx wraps rows for XmlUtility.XmlMaker to render together with the request map.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.OprRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OprRpxServiceImpl implements OprRpxService{
	
	private OprRpxDao oprRpxDao;
	
	public void setOprRpxDao(OprRpxDao oprRpxDao) {
		this.oprRpxDao = oprRpxDao;
	}
	
	public ArrayList getZimLinerList(HashMap acCompany){
		return oprRpxDao.getZimLinerList(acCompany);
	}
	
	public ArrayList selectGateInOutListSummary(HashMap paramMap){
		return oprRpxDao.selectGateInOutListSummary(paramMap);
	}
	
	/**
	 * Unlike the HazReportImpl methods, the rows go under the key "gateInOutList" rather than
	 * "NameSpace".
	 */
	public String getGateInOutListRpx(HashMap requestMap){
		XmlUtility xmlUtil = new XmlUtility();
		
		List<?> list = oprRpxDao.getGateInOutListXml(requestMap);
		
		HashMap listMap = new HashMap();
		listMap.put("gateInOutList", list);
	
		return xmlUtil.XmlMaker(requestMap, listMap);
	}
}
