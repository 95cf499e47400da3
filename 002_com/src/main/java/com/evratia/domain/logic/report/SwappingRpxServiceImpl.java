/*
 * Implements the swapping report service by delegating each query straight to the injected
 * SwappingRpxDao and returning its list unchanged. Only the gate in/out report does more: it
 * passes the DAO's rows under the key gateInOutList, together with the request map, to
 * XmlUtility.XmlMaker and returns that String.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.SwappingRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwappingRpxServiceImpl implements SwappingRpxService{
	
private SwappingRpxDao swappingRpxDao;
	
	/**
	 * Setter injection: the DAO must be set before any query method runs, since every method
	 * dereferences it.
	 */
	public void setSwappingRpxDao(SwappingRpxDao swappingRpxDao)                {this.swappingRpxDao = swappingRpxDao;}
	
	public ArrayList getSwappingList( HashMap paramMap){
		return swappingRpxDao.getSwappingList(paramMap);
	}
	public ArrayList getRepairList(HashMap paramMap){
		return swappingRpxDao.getRepairList(paramMap);
	}
	public ArrayList getRepairCleanDamageList(HashMap paramMap){
		return swappingRpxDao.getRepairCleanDamageList(paramMap);
	}
	public ArrayList getDamageList(HashMap paramMap){
		return swappingRpxDao.getDamageList(paramMap);
	}
	public ArrayList getSwappingStaticsTime(HashMap paramMap){
		return swappingRpxDao.getSwappingStaticsTime( paramMap);
	}
	public ArrayList getSwappingStaticsMonth(HashMap paramMap){
		return swappingRpxDao.getSwappingStaticsMonth( paramMap);
	}
	public ArrayList getSwappingByVesselList(HashMap paramMap){
		return swappingRpxDao.getSwappingByVesselList( paramMap);
	}
	public ArrayList selectGateInOutListSummary(HashMap paramMap){
		return swappingRpxDao.selectGateInOutListSummary( paramMap);
	}
	
	public String getGateInOutListRpx(HashMap requestMap){
		XmlUtility xmlUtil = new XmlUtility();
		List list = swappingRpxDao.getGateInOutListXml(requestMap);
		HashMap listMap = new HashMap();
				 // The rows go under the key gateInOutList, not the NameSpace key used by the ship
				 // report service.
				 listMap.put("gateInOutList", list);
		return xmlUtil.XmlMaker(requestMap , listMap);
	}
}
