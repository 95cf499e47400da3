/*
 * Commercial report service that passes each request map to CommercialRpxDao. Four list methods
 * return the DAO's ArrayList as is. The gate in/out report wraps the DAO rows in a map and turns
 * them into a String through XmlUtility.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.CommercialRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommercialRpxServiceImpl implements CommercialRpxService {
	
	/**
	 * Every method reads this DAO, so it must be set through the setter before any call.
	 */
	private CommercialRpxDao commercialRpxDao;
	
	public void setCommercialRpxDao(CommercialRpxDao commercialRpxDao) {
		this.commercialRpxDao = commercialRpxDao;
	}

	public ArrayList getTrendByLinerList(HashMap paramMap) {
		return commercialRpxDao.getTrendByLinerList(paramMap);
	}
	
	public ArrayList getTrendByLinerList1(HashMap paramMap) {
		return commercialRpxDao.getTrendByLinerList1(paramMap);
	}
	
	public ArrayList getLinerVolumeWeekList(HashMap paramMap) {
		return commercialRpxDao.getLinerVolumeWeekList(paramMap);
	}
	
	public ArrayList selectGateInOutListSummary(HashMap paramMap) {
		return commercialRpxDao.selectGateInOutListSummary(paramMap);
	}
	
    /* (non-Javadoc)
     * @see com.evratia.domain.logic.report.CommercialRpxService#getGateInOutListRpx(java.util.HashMap)
     */
    @Override
    public String getGateInOutListRpx(HashMap requestMap) {                
        // A new XmlUtility is made per call. XmlMaker gets the original request map together with
        // a map whose single key, gateInOutList, holds the DAO rows.
        XmlUtility xmlUtil = new XmlUtility();
        List list = commercialRpxDao.getGateInOutListXml(requestMap);
                
        HashMap listMap = new HashMap();
        listMap.put("gateInOutList",  list);
                
        return xmlUtil.XmlMaker(requestMap, listMap);
    }
	
}
