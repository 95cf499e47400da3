package com.evratia.domain.logic.report;

import com.evratia.dao.report.EquipmentCommonDao;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Passes each request map unchanged to EquipmentCommonDao; no checks or defaults are applied here.
 */
public class EquipmentCommonImpl implements EquipmentCommonService{
	private EquipmentCommonDao equipmentcommonDao;
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * equipmentcommonDao 셋팅
	 * @param equipmentcommonDao 
	 */
	public void setEquipmentCommonDao(EquipmentCommonDao equipmentcommonDao){
		// Until this setter runs, every method fails with a NullPointerException.
		this.equipmentcommonDao = equipmentcommonDao;
		
	}
	 /**
     * Time 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */ 
	public ArrayList getEquipmentTimeList(HashMap paramMap) {
 		return   equipmentcommonDao.getEquipmentTimeList(paramMap);
 	}  
	 /**
     * Week 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	 public ArrayList getEquipmentWeekList(HashMap paramMap) {
 		return   equipmentcommonDao.getEquipmentWeekList(paramMap);
 	} 
	 /**
     * Year 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	 public ArrayList getEquipmentYearList(HashMap paramMap) {
 		return   equipmentcommonDao.getEquipmentYearList(paramMap);
 	} 
	 /**
     * Gate In/Out List - Carrior 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	 public ArrayList selectGateInOutListSummary(HashMap paramMap) {
 		return   equipmentcommonDao.selectGateInOutListSummary(paramMap);
 	} 
	 /**
     * Gate In/Out 레포트 
     * @param HashMap requestMap
     * @return String
     */
	 public String getGateInOutListRpx(HashMap requestMap) {
			// A new XmlUtility is made per call; XmlMaker gets the request map plus the query
			// rows.
			XmlUtility xmlUtil = new XmlUtility();
			// 1. Dao list 받아오기
			List list    = equipmentcommonDao.getGateInOutListXml(requestMap);
			HashMap listMap = new HashMap();
			// The rows are stored under "gateInOutList", the same key GateRpxServiceImpl uses.
			listMap.put("gateInOutList", list);
			return xmlUtil.XmlMaker(requestMap, listMap);
		}
}
