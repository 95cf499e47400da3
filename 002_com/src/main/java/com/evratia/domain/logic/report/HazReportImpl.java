/*
 * Answers hazardous-cargo report requests through the injected HazReportDao. Most getList methods
 * pass the request map to one DAO query, wrap the returned rows under the key "NameSpace" and let
 * XmlUtility.XmlMaker turn the request map and that wrapper into an XML string. getListImdgST
 * instead assembles its XML by hand from string rows returned by two queries. The select...Grid
 * methods use the first element of their argument list as the query parameters and return the DAO
 * rows unchanged.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.HazReportDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;


public class HazReportImpl implements HazReportService {



	/**
	 * Set through setHazReportDao; every method dereferences it, so a call made before injection
	 * ends in a NullPointerException.
	 */
	private HazReportDao hazReportDao;
	public void setHazReportDao(HazReportDao hazReportDao) {
		this.hazReportDao = hazReportDao;
	}
	
	/**
	 * The request map goes both to the DAO query and to XmlMaker, with the rows in a separate map
	 * under "NameSpace"; the other XmlMaker-based getList methods follow this same pattern with a
	 * different query.
	 */
	public String getListHazDischargeLoad(HashMap requestMap) throws DataAccessException{
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListHazDischargeLoad(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}

	public String getListHazCont(HashMap requestMap){
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListHazCont(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}

	public String getListSumFire(HashMap requestMap){
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListSumFire(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}

	public String getListSumVVD(HashMap requestMap){
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListSumVVD(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}

	
	public String getListFireCodeST(HashMap requestMap){

		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListFireCodeST(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}

	
	
	/**
	 * Only element 0 is read and cast to HashMap, so an empty list throws
	 * IndexOutOfBoundsException and another element type throws ClassCastException; the HashMap
	 * made just before is discarded at once.
	 */
	public ArrayList selectFireCodeSTGrid(ArrayList arrayList){
		HashMap hm = new HashMap();
		hm = (HashMap)arrayList.get(0);
		return hazReportDao.selectFireCodeSTGrid(hm);
	}

	
	/**
	 * Builds ROOT holding HEAD (the two year-month values and the operator from the request),
	 * SUBLIST1 (rows of getListImdgST) and SUBLIST2 (rows of getListImdgSTVslCnt), each DAO row
	 * being an XML string appended as is.
	 */
	public String getListImdgST(HashMap requestMap){

		StringBuffer sb = new StringBuffer();
		
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";				

		// Missing keys become empty strings, but HEAD keeps only the first six characters of each
		// year-month value, so both must hold at least six characters.
		String yearMonth1 = (requestMap.get("xYearMonth1") == null )?"":(String)requestMap.get("xYearMonth1");
		String yearMonth2 = (requestMap.get("xYearMonth2") == null)?"":(String)requestMap.get("xYearMonth2");
		String oper = (requestMap.get("xOpr") == null )?"":(String)requestMap.get("xOpr");
		
		List<String> list = hazReportDao.getListImdgST(requestMap); 
		List<String> list2 = hazReportDao.getListImdgSTVslCnt(requestMap); 
		
		int len1;
		
		sb.append("<HEAD>");
		sb.append("<YEARMONTH1>");
		sb.append(yearMonth1.substring(0,6));
		sb.append("</YEARMONTH1>");
		sb.append("<YEARMONTH2>");
		sb.append(yearMonth2.substring(0,6));
		sb.append("</YEARMONTH2>");
		sb.append("<OPER>");
		sb.append(oper);
		sb.append("</OPER>");
		sb.append("</HEAD>");
		
		
		sb.append("<SUBLIST1>");
		
		for(String i : list){
			sb.append(i);
		}
		// With no rows an empty IMDGST element is written, so SUBLIST1 always has content;
		// SUBLIST2 gets no such placeholder.
		len1 = (list != null ) ? list.size() : 0;
		if(len1 == 0){
			sb.append("<IMDGST/>");
		}
		
		sb.append("</SUBLIST1>");
		
		sb.append("<SUBLIST2>");
		for(String i : list2){
			sb.append(i);
		}
		
		sb.append("</SUBLIST2>");
		
		
		// replace strips every copy of strHeader from the assembled body, so a row carrying the
		// same declaration cannot repeat it and the result has exactly one declaration, at the
		// top.
		return strHeader + "\n<ROOT>\n" + sb.toString().replace(strHeader, "") + "\n</ROOT>";
	}

	/**
	 * list is the same object as list1, so the selectImdgSTVslCnt rows are appended onto the first
	 * DAO result in place and come after the grid rows; the final cast requires the DAO to return
	 * an ArrayList.
	 */
	public ArrayList selectImdgSTGrid(ArrayList arrayList) throws DataAccessException{
		HashMap hm = new HashMap();
		hm = (HashMap)arrayList.get(0);
		 List list1 = hazReportDao.selectImdgSTGrid(hm);
		 List list2 = hazReportDao.selectImdgSTVslCnt(hm);
		 List list = list1;
		list.addAll(list2);	 
		return (ArrayList)list;
	}

	
	public String getListClassSText(HashMap requestMap){
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListClassSText(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}
	public ArrayList selectClassSTextGrid(ArrayList arrayList){
		HashMap hm = new HashMap();
		hm = (HashMap)arrayList.get(0);
		return hazReportDao.selectClassSTextGrid(hm);
	}

	public String getListFireCodeSText(HashMap requestMap){
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListFireCodeSText(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}
	public ArrayList selectFireCodeSTextGrid(ArrayList arrayList) throws DataAccessException{
		HashMap hm = new HashMap();
		hm = (HashMap)arrayList.get(0);
		return hazReportDao.selectFireCodeSTextGrid(hm);
	}

	public String getListOperSText(HashMap requestMap){
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List<?> list = hazReportDao.getListOperSText(requestMap);
		HashMap listMap = new HashMap();
		listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		return return_value;
	}
	public ArrayList selectOperSTextGrid(ArrayList arrayList){
		HashMap hm = new HashMap();
		hm = (HashMap)arrayList.get(0);
		return hazReportDao.selectOperSTextGrid(hm);
	}
	public ArrayList selectOperCntGrid(ArrayList arrayList){
		HashMap hm = new HashMap();
		hm = (HashMap)arrayList.get(0);
		return hazReportDao.selectOperCntGrid(hm);
	}

}
