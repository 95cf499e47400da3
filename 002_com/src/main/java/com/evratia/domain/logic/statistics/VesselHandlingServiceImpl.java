/*
 * Serves the vessel-handling statistics reports by passing request parameters to the injected DAO
 * and returning either an XML string or a list of domain rows for grids. Most XML methods put the
 * DAO's rows in a map under one key and hand that map, with the request map, to
 * XmlUtility.XmlMaker. getPerformanceRep instead builds its document by hand from ten DAO fragment
 * lists. The day/night grid runs selectDayNightThroughputGrid, then makeArrayList, then
 * insertArray, then calcSubTotal, filling a fixed ten-row table with per-shift rows and running
 * subtotals. The DAO must be injected through its setter before any query method runs, since each
 * one dereferences it.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.VesselHandlingDao;
import com.evratia.domain.report.VesselHandlingDomain;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class VesselHandlingServiceImpl  implements VesselHandlingService {

    /**
     * Set only through setVesselHandlingDao; all report methods read it without a null check, so a
     * call made before injection throws NullPointerException.
     */
    private VesselHandlingDao vesselHandlingDao;


    /*DAO Injection*/
    public void setVesselHandlingDao(VesselHandlingDao vesselHandlingDao) {
		this.vesselHandlingDao = vesselHandlingDao;
	}
	
	/**
	 * Shared static logger; in the shown code only insertArray writes to it, at debug level.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);

	/**
	 * Fetches the per-lane rows and wraps them as XML; the request map is passed to XmlMaker too,
	 * alongside the rows.
	 */
	public String getStatPerLane(HashMap requestMap) {
	    XmlUtility xUtil = new XmlUtility();
	    String return_value = "";

	    List list = vesselHandlingDao.getStatPerLane(requestMap);

        HashMap listMap = new HashMap();
	    // The rows go under the key NameSpace, the same key the other early report methods use
	    // before calling XmlMaker.
	    listMap.put("NameSpace", list);
	    return_value = xUtil.XmlMaker(requestMap, listMap);
	    		
	    return return_value;
	}

	/**
	 * Same DAO-then-XmlMaker pattern as getStatPerLane, using the per-vessel query.
	 */
	public String getStatPerVessel(HashMap requestMap) {
	     XmlUtility xUtil = new XmlUtility();
	        String return_value = "";

	        List list = vesselHandlingDao.getStatPerVessel(requestMap);

	        HashMap listMap = new HashMap();
	        listMap.put("NameSpace", list);
	        return_value = xUtil.XmlMaker(requestMap, listMap);
	                
	        return return_value;
	}

	/**
	 * Same pattern, using the per-vessel-operator query.
	 */
	public String getStatPerVsOp(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        List list = vesselHandlingDao.getStatPerVsOp(requestMap);

        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        return_value = xUtil.XmlMaker(requestMap, listMap);
                
        return return_value;
	}

	/**
	 * Same pattern, using the rehandle-per-vessel query.
	 */
	public String getRehandlePerVessel(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        List list = vesselHandlingDao.getRehandlePerVessel(requestMap);

        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        return_value = xUtil.XmlMaker(requestMap, listMap);
                
        return return_value;
	}

	/**
	 * Same pattern, using the per-vessel summary query.
	 */
	public String getSummaryPerVessel(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        List list = vesselHandlingDao.getSummaryPerVessel(requestMap);

        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        return_value = xUtil.XmlMaker(requestMap, listMap);
                
        return return_value;
	}

	/**
	 * Same pattern, using the gantry-crane work-time analysis query.
	 */
	public String getAnalGCWorkTime(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        List list = vesselHandlingDao.getAnalGCWorkTime(requestMap);

        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        return_value = xUtil.XmlMaker(requestMap, listMap);
                
        return return_value;
	}

	/* 선석사용 멀티 리포트 */
	public String getBerthingLog(HashMap requestMap) {
		// Same pattern, using the berthing log query; the output string is returned exactly as
		// XmlMaker produced it.
		XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        List list = vesselHandlingDao.getBerthingLog(requestMap);

        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        return_value = xUtil.XmlMaker(requestMap, listMap);
                
        return return_value;
	}

	/* Vessel Productivity Report */
	public String getVesselProductivity(HashMap requestMap) {
		// Same pattern, using the vessel productivity query.
		XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        List list = vesselHandlingDao.getVesselProductivity(requestMap);

        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        return_value = xUtil.XmlMaker(requestMap, listMap);
                
        return return_value;
	}

	/* Performance Report */
	public String getPerformanceRep(HashMap requestMap) {
		// Builds the performance report text directly instead of through XmlMaker: a HEAD block
		// with vessel and voyage, then SUBLIST1 to SUBLIST10, one per DAO query, in that fixed
		// order.
		StringBuffer sb = new StringBuffer();
		// Two declaration spellings are kept because both are removed from the assembled text
		// before the final one is prepended.
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strHeader2 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		// A missing key becomes an empty string before escaping; a value that is present but not a
		// String throws ClassCastException at this cast.
		String vessel = requestMap.get("vessel")==null ? "" : (String)requestMap.get("vessel");
		String voyage = requestMap.get("voyage")==null ? "" : (String)requestMap.get("voyage");
		
		sb.append("<HEAD>");
		// Only vessel and voyage pass through escapeXmlText; for example vessel A&B is written as
		// <VESSEL>A&amp;B</VESSEL>.
		sb.append("<VESSEL>");sb.append(escapeXmlText(vessel));sb.append("</VESSEL>");
		sb.append("<VOYAGE>");sb.append(escapeXmlText(voyage));sb.append("</VOYAGE>");
		sb.append("</HEAD>");
		
		// The DAO strings are appended as they are, unescaped, so each entry is treated as
		// ready-made markup.
		List<String> list = vesselHandlingDao.getPerformanceVessel(requestMap);
		sb.append("<SUBLIST1>");
		for(String i:list) {
			sb.append(i);
		}
		// An empty list still yields one child element, so SUBLIST1 is never empty; with zero rows
		// the section is <SUBLIST1><VSNM/></SUBLIST1>.
		int len1 = list != null?list.size():0;
		if(len1 == 0) {
			sb.append("<VSNM/>");
		}
		sb.append("</SUBLIST1>");

		// Same append-then-placeholder step as SUBLIST1; the empty marker here is VSTIME.
		List<String> list2 = vesselHandlingDao.getPerformanceVesselTime(requestMap);
		sb.append("<SUBLIST2>");
		for(String i:list2) {
			sb.append(i);
		}
		int len2 = list2 != null?list2.size():0;
		if(len2 == 0) {
			sb.append("<VSTIME/>");
		}
		sb.append("</SUBLIST2>");
		
		// Discharge section; empty results give a VSDISC placeholder.
		List<String> list3 = vesselHandlingDao.getPerformanceVesselDischarg(requestMap);
		sb.append("<SUBLIST3>");
		for(String i:list3) {
			sb.append(i);
		}
		int len3 = list3 != null?list3.size():0;
		if(len3 == 0) {
			sb.append("<VSDISC/>");
		}
		sb.append("</SUBLIST3>");
		
		// Load section; empty results give a VSLOAD placeholder.
		List<String> list4 = vesselHandlingDao.getPerformanceVesselLoad(requestMap);
		sb.append("<SUBLIST4>");
		for(String i:list4) {
			sb.append(i);
		}
		int len4 = list4 != null?list4.size():0;
		if(len4 == 0) {
			sb.append("<VSLOAD/>");
		}
		sb.append("</SUBLIST4>");
		
		// Discharge/load totals section; empty results give a DISCTOT placeholder.
		List<String> list5 = vesselHandlingDao.getPerformanceVesselDiscLoadTotal(requestMap);
		sb.append("<SUBLIST5>");
		for(String i:list5) {
			sb.append(i);
		}
		int len5 = list5 != null?list5.size():0;
		if(len5 == 0) {
			sb.append("<DISCTOT/>");
		}
		sb.append("</SUBLIST5>");
		
		// Operation totals section; empty results give an OPERSUM placeholder.
		List<String> list6 = vesselHandlingDao.getPerformanceVesselOperTotal(requestMap);
		sb.append("<SUBLIST6>");
		for(String i:list6) {
			sb.append(i);
		}
		int len6 = list6 != null?list6.size():0;
		if(len6 == 0) {
			sb.append("<OPERSUM/>");
		}
		sb.append("</SUBLIST6>");
		
		// Gantry-crane working section; empty results give a GCWKLOG placeholder.
		List<String> list7 = vesselHandlingDao.getPerformanceVesselGCWorkging(requestMap);
		sb.append("<SUBLIST7>");
		for(String i:list7) {
			sb.append(i);
		}
		int len7 = list7 != null?list7.size():0;
		if(len7 == 0) {
			sb.append("<GCWKLOG/>");
		}
		sb.append("</SUBLIST7>");
		
		// Gantry-crane work-time totals section; empty results give a GCWKTIMETOT placeholder.
		List<String> list8 = vesselHandlingDao.getPerformanceVesselGCWorkTime(requestMap);
		sb.append("<SUBLIST8>");
		for(String i:list8) {
			sb.append(i);
		}
		int len8 = list8 != null?list8.size():0;
		if(len8 == 0) {
			sb.append("<GCWKTIMETOT/>");
		}
		sb.append("</SUBLIST8>");
		
		// Total shift section; empty results give a TOTSHIFT placeholder.
		List<String> list9 = vesselHandlingDao.getPerformanceVesselTotalShift(requestMap);
		sb.append("<SUBLIST9>");
		for(String i:list9) {
			sb.append(i);
		}
		int len9 = list9 != null?list9.size():0;
		if(len9 == 0) {
			sb.append("<TOTSHIFT/>");
		}
		sb.append("</SUBLIST9>");
		
		// Yard average section; empty results give a PERAVG placeholder.
		List<String> list10 = vesselHandlingDao.getPerformanceVesselYardAvg(requestMap);
		sb.append("<SUBLIST10>");
		for(String i:list10) {
			sb.append(i);
		}
		int len10 = list10 != null?list10.size():0;
		if(len10 == 0) {
			sb.append("<PERAVG/>");
		}
		sb.append("</SUBLIST10>");
		
		// strip embedded XML declarations before wrapping everything in one ROOT element
		String temp = sb.toString().replace(strHeader, "");
		// Removing the standalone form as well catches fragments that carry either declaration
		// spelling.
		temp= temp.toString().replace(strHeader2, "");
		
		// Exactly one declaration ends up at the top, followed by a single ROOT element that holds
		// HEAD and the ten sublists, separated by newlines.
		return  strHeader +"\n<ROOT>\n"+ temp +"\n</ROOT>";
	}

	/**
	 * Escapes the five XML special characters. Quotes are included, so the result also fits inside
	 * attribute values. Example: a&b<c becomes a&amp;b&lt;c. A null value throws
	 * NullPointerException, which is why the caller turns missing keys into "" first.
	 */
	private static String escapeXmlText(String value) {
		// Capacity starts at the input length; it grows as needed when a character expands into an
		// entity such as &amp;.
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Takes the grid request as a list whose first element is the parameter map; an empty list
	 * throws IndexOutOfBoundsException at the get below.
	 */
	public Collection getVesselHandlingGridData(ArrayList acList, String map) {
	    HashMap hm = new HashMap();
        // The map is edited in place, so the caller's first list element gains the oprGroup key.
        hm = (HashMap)acList.get(0);
        
        String oprGroup = "";
        try {
            // oprGubun 0 picks an SQL expression that prefers the BL operator column and falls
            // back to the ship operator; any other number picks the ship operator column alone. A
            // non-numeric value throws NumberFormatException, which is not caught here.
            if(Integer.valueOf(hm.get("oprGubun").toString())  == 0 ) {
            	oprGroup = "NVL(B.VSP_SHP_BLOPERATOR, B.VSP_SHP_OPERATOR)";
            } else {
            	oprGroup = "B.VSP_SHP_OPERATOR";
            }
            hm.put("oprGroup", oprGroup);
        } catch ( NullPointerException ne) {
            oprGroup = "";
        }
	    // The DAO receives the edited parameter map plus the map argument, which is a String
	    // passed through unchanged.
	    return (List) vesselHandlingDao.getVesselHandlingGridData(hm, map);

	}
	
	/**
	 * Unlike the NameSpace methods above, the rows are stored under a key named after the report,
	 * and that key goes to XmlMaker with the request map.
	 */
	public String selectThroughputByContainerType(HashMap map) {//컨테이너 타입별 선종 Throughput
		List<String> list = vesselHandlingDao.selectThroughputByContainerType(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ThroughputByContainerType", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectThroughputByContainerTypeGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// The first list element must be a HashMap of query parameters; an empty list throws
		// IndexOutOfBoundsException.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		// The list the DAO returns is the one handed back, so a null from the DAO is returned as
		// null.
		arrayResult = vesselHandlingDao.selectThroughputByContainerTypeGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}
	
	/**
	 * Same XML pattern, keyed ThroughputByOperatorTS.
	 */
	public String selectThroughputByOperatorTS(HashMap map) {//운영사별,T/S별 Throughput
		List<String> list = vesselHandlingDao.selectThroughputByOperatorTS(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ThroughputByOperatorTS", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorTSGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Same first-element parameter map rule as the container-type grid.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectThroughputByOperatorTSGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern, keyed ThroughputByOperatorOper.
	 */
	public String selectThroughputByOperatorOper(HashMap map) {//운영사별, 작업량 Throughput
		List<String> list = vesselHandlingDao.selectThroughputByOperatorOper(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ThroughputByOperatorOper", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorOperGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters again come from the first list element.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectThroughputByOperatorOperGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern, keyed ThroughputByOperatorVessel.
	 */
	public String selectThroughputByOperatorVessel(HashMap map) {//운영사별,선박별 Throughput
		List<String> list = vesselHandlingDao.selectThroughputByOperatorVessel(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ThroughputByOperatorVessel", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorVesselGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters come from the first list element; the DAO's list is returned as is.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectThroughputByOperatorVesselGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern for the per-operator, per-vessel sum, keyed ThroughputByOperatorVesselSum.
	 */
	public String selectThroughputByOperatorVesselSum(HashMap map) {//운영사별,선박별 Throughput 합계
		List<String> list = vesselHandlingDao.selectThroughputByOperatorVesselSum(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ThroughputByOperatorVesselSum", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectThroughputByOperatorVesselSumGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters come from the first list element.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectThroughputByOperatorVesselSumGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern, keyed ReeferOOGThroughputOper.
	 */
	public String selectReeferOOGThroughputOper(HashMap map) {// Reefer OOG  Throughput-작업량
		List<String> list = vesselHandlingDao.selectReeferOOGThroughputOper(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ReeferOOGThroughputOper", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectReeferOOGThroughputOperGrid(ArrayList arrayList) {	
		HashMap map = new HashMap();
		// Parameters come from the first list element.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectReeferOOGThroughputOperGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern, keyed ReeferOOGThroughputVessel.
	 */
	public String selectReeferOOGThroughputVessel(HashMap map) {// Reefer OOG  Throughput-선박별
		List<String> list = vesselHandlingDao.selectReeferOOGThroughputVessel(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("ReeferOOGThroughputVessel", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectReeferOOGThroughputVesselGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters come from the first list element.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectReeferOOGThroughputVesselGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern, keyed DirectDeliveryThroughputByOper.
	 */
	public String selectDirectDeliveryThroughputByOper(HashMap map) {// Direct Delivery Throughput-작업량별
		List<String> list = vesselHandlingDao.selectDirectDeliveryThroughputByOper(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("DirectDeliveryThroughputByOper", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectDirectDeliveryThroughputByOperGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters come from the first list element; this grid's loop touches Title1 only.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectDirectDeliveryThroughputByOperGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Runs the four shift queries in the order day, night, holiday day, holiday night and emits
	 * them as one XML list under the key DayNight.
	 */
	public String selectDayNightThroughput(HashMap map) {//주간/야간 Throughput
		List<String> listD = vesselHandlingDao.selectDayNightThroughputDay(map);
		List<String> listN = vesselHandlingDao.selectDayNightThroughputNight(map);
		List<String> listHD = vesselHandlingDao.selectDayNightThroughputHolidayDay(map);
		List<String> listHN = vesselHandlingDao.selectDayNightThroughputHolidayNight(map);
        // list is the day list itself, not a copy, so the appends extend the DAO's returned day
        // list; the combined order stays day rows, then night, then holiday day, then holiday
        // night.
        List<String> list = listD;
        list.addAll(listN);
        list.addAll(listHD);
        list.addAll(listHN);		
		XmlUtility xUtil = new XmlUtility();
		HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
		dataMap.put("DayNight", list);
		return xUtil.XmlMaker(map, dataMap);        
	}
	
	//토탈로우
	public VesselHandlingDomain calcSubTotal(ArrayList<VesselHandlingDomain> resultArrayList, VesselHandlingDomain vesselHandlingDomain, int indexNoTot){
		//SUB Total or Total
		VesselHandlingDomain vesselHandlingDomainCur = new VesselHandlingDomain();
		// Starts a zeroed row titled STTL; in the summing branch, fields not set below, such as
		// Title1 and Title2, keep these starting values.
		VesselHandlingDomain vesselHandlingDomainSum = new VesselHandlingDomain("","STTL","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0");//현재 row: Title/SubTotal, 합계 row: STTL
		// In the day/night grid the list always holds ten rows, so this branch is the one taken
		// there; the other branches return the given row itself, retitled as STTL.
		if(resultArrayList != null && resultArrayList.size() > 0){
			// The row at indexNoTot holds the running subtotal so far; the new row's counts are
			// added onto it.
			if(resultArrayList.get(indexNoTot) != null){
				vesselHandlingDomainCur = resultArrayList.get(indexNoTot);
				
				// Each count is parsed from its String, added and stored back as a String; for
				// example a subtotal Gen20f of 3 plus a night row of 5 gives 8. A non-numeric or
				// null count throws NumberFormatException.
				vesselHandlingDomainSum.setGen20f(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getGen20f()) + Integer.parseInt(vesselHandlingDomain.getGen20f())));
				vesselHandlingDomainSum.setGen20m(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getGen20m()) + Integer.parseInt(vesselHandlingDomain.getGen20m())));
				vesselHandlingDomainSum.setGen40f(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getGen40f()) + Integer.parseInt(vesselHandlingDomain.getGen40f())));
				vesselHandlingDomainSum.setGen40m(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getGen40m()) + Integer.parseInt(vesselHandlingDomain.getGen40m())));
				vesselHandlingDomainSum.setGen45f(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getGen45f()) + Integer.parseInt(vesselHandlingDomain.getGen45f())));
				vesselHandlingDomainSum.setGen45m(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getGen45m()) + Integer.parseInt(vesselHandlingDomain.getGen45m())));
				vesselHandlingDomainSum.setLoc20f(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getLoc20f()) + Integer.parseInt(vesselHandlingDomain.getLoc20f())));
				vesselHandlingDomainSum.setLoc40f(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getLoc40f()) + Integer.parseInt(vesselHandlingDomain.getLoc40f())));
				vesselHandlingDomainSum.setLoc45f(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getLoc45f()) + Integer.parseInt(vesselHandlingDomain.getLoc45f())));
				vesselHandlingDomainSum.setSht1t20(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getSht1t20()) + Integer.parseInt(vesselHandlingDomain.getSht1t20())));
				vesselHandlingDomainSum.setSht1t40(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getSht1t40()) + Integer.parseInt(vesselHandlingDomain.getSht1t40())));
				vesselHandlingDomainSum.setSht1t45(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getSht1t45()) + Integer.parseInt(vesselHandlingDomain.getSht1t45())));
				vesselHandlingDomainSum.setSht2t20(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getSht2t20()) + Integer.parseInt(vesselHandlingDomain.getSht2t20())));
				vesselHandlingDomainSum.setSht2t40(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getSht2t40()) + Integer.parseInt(vesselHandlingDomain.getSht2t40())));
				vesselHandlingDomainSum.setSht2t45(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getSht2t45()) + Integer.parseInt(vesselHandlingDomain.getSht2t45())));
				vesselHandlingDomainSum.setTotVan(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getTotVan()) + Integer.parseInt(vesselHandlingDomain.getTotVan())));
				vesselHandlingDomainSum.setTotTeu(String.valueOf(Integer.parseInt(vesselHandlingDomainCur.getTotTeu()) + Integer.parseInt(vesselHandlingDomain.getTotTeu())));
				
			}else{
				// This branch changes the caller's row, not a copy, giving it empty Title1 and
				// STTL Title2 before returning it as the subtotal.
				vesselHandlingDomain.setTitle1("");
				vesselHandlingDomain.setTitle2("STTL");
				vesselHandlingDomainSum = vesselHandlingDomain;
			}//if end
		}else{
			vesselHandlingDomain.setTitle1("");
			vesselHandlingDomain.setTitle2("STTL");
			vesselHandlingDomainSum = vesselHandlingDomain;
		}//if end
		
		return vesselHandlingDomainSum;
	}
	/**
	 * Puts one shift row into its fixed slot in the ten-row grid and updates that direction's
	 * subtotal. Inbound uses slots 0 to 3 with its subtotal at 4; outbound uses 5 to 8 with its
	 * subtotal at 9.
	 */
	public ArrayList<VesselHandlingDomain> insertArray(ArrayList<VesselHandlingDomain> resultArrayList, VesselHandlingDomain vesselHandlingDomain, String item, String type){		
		int indexNo = 0;
		int indexNoTot = 0;
		// Only the first shift of each direction, type D, keeps a visible label, Inbound or
		// Outbound, so the label shows once per block. Any other item and type pair leaves both
		// indexes at 0 and keeps item unchanged.
		if(item.equals("INBOUND") && type.equals("D")){
			indexNo = 0;
			indexNoTot = 4;
			item ="Inbound";
		}else if(item.equals("INBOUND") && type.equals("N")){
			indexNo = 1;
			indexNoTot = 4;
			item ="";
		}else if(item.equals("INBOUND") && type.equals("HD")){
			indexNo = 2;
			indexNoTot = 4;
			item="";
		}else if(item.equals("INBOUND") && type.equals("HN")){
			indexNo = 3;
			indexNoTot = 4;
			item="";
		}else if(item.equals("OUTBOUND") && type.equals("D")){
			indexNo = 5;
			indexNoTot = 9;
			item = "Outbound";
		}else if(item.equals("OUTBOUND") && type.equals("N")){
			indexNo = 6;
			indexNoTot = 9;
			item="";
		}else if(item.equals("OUTBOUND") && type.equals("HD")){
			indexNo = 7;
			indexNoTot = 9;
			item="";
		}else if(item.equals("OUTBOUND") && type.equals("HN")){
			indexNo = 8;
			indexNoTot = 9;
			item="";
		}//if end	
		// Remove then add at the same index keeps the list at ten rows; for OUTBOUND and HN the
		// row lands at slot 8.
		resultArrayList.remove(indexNo);
		// The given row is relabelled in place, so the caller's object carries the new titles
		// afterwards.
		vesselHandlingDomain.setTitle1(item);
		vesselHandlingDomain.setTitle2(type);
		resultArrayList.add(indexNo, vesselHandlingDomain);
		log.debug("[####-##-##] indexNo = "+indexNo+", indexNoTot = "+indexNoTot+", item = "+item+", type = "+type);
		// The subtotal is read from the slot before it is replaced, so rows accumulate across
		// calls: D, then N, then HD, then HN each add into the same slot 4 or 9.
		vesselHandlingDomain = calcSubTotal(resultArrayList, vesselHandlingDomain, indexNoTot);
		resultArrayList.remove(indexNoTot);
		resultArrayList.add(indexNoTot, vesselHandlingDomain);
		// Clearing the local reference does not affect the list, which keeps the subtotal row
		// added just above.
		vesselHandlingDomain = null;
		
		return resultArrayList;
	}
	
	/**
	 * Spreads one shift's DAO rows into the grid by their Title1, INBOUND or OUTBOUND, through
	 * insertArray. Rows with any other title are skipped, and a null title throws
	 * NullPointerException at equals.
	 */
	public ArrayList<VesselHandlingDomain> makeArrayList(ArrayList<VesselHandlingDomain> resultArrayList, ArrayList<VesselHandlingDomain> arrayList, String type){

		VesselHandlingDomain vesselHandlingDomain;
		// The two zero rows are created fresh on each call, so relabelling them in insertArray
		// does not carry over to the next shift.
		VesselHandlingDomain vesselHandlingDomainInInit = new VesselHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0");//임포트 빈로우
		VesselHandlingDomain vesselHandlingDomainOutInit = new VesselHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0");//엑스포트 빈로우
	
		String title1 = "";
		
		if(arrayList != null && arrayList.size() > 0){
			// With a single row, the missing direction is filled with a zero row so that its slot
			// still gets titles and its subtotal still gets an STTL row.
			if(arrayList.size() == 1){
				vesselHandlingDomain = arrayList.get(0);
				title1 = vesselHandlingDomain.getTitle1();
				if(title1.equals("INBOUND")){
					resultArrayList = insertArray(resultArrayList, vesselHandlingDomain, "INBOUND", type);
					resultArrayList = insertArray(resultArrayList, vesselHandlingDomainOutInit, "OUTBOUND", type);
				}else if(title1.equals("OUTBOUND")){
					resultArrayList = insertArray(resultArrayList, vesselHandlingDomain, "OUTBOUND", type);
					resultArrayList = insertArray(resultArrayList, vesselHandlingDomainInInit, "INBOUND", type);
				}//if end
			}else{
				// With several rows, each is placed by its own title; no zero padding happens, so
				// a direction missing from these rows keeps whatever its slot held.
				for(int i=0;i< arrayList.size();i++){
					vesselHandlingDomain = arrayList.get(i);
					title1 = vesselHandlingDomain.getTitle1();
					if(title1.equals("INBOUND")){
						resultArrayList = insertArray(resultArrayList, vesselHandlingDomain, "INBOUND", type);	
					}else if(title1.equals("OUTBOUND")){
						resultArrayList = insertArray(resultArrayList, vesselHandlingDomain, "OUTBOUND", type);
					}//if end
				}//for end
			}//if end
		}else{
			// No rows at all, or a null list, fills both directions with zero rows for this shift
			// type.
			resultArrayList = insertArray(resultArrayList, vesselHandlingDomainInInit, "INBOUND", type);
			resultArrayList = insertArray(resultArrayList, vesselHandlingDomainOutInit, "OUTBOUND", type);
		}//if end

		return resultArrayList;
	}
	
	/**
	 * Builds the ten-row day/night grid: slots 0 to 3 are inbound D, N, HD and HN, slot 4 is the
	 * inbound subtotal, and slots 5 to 9 repeat this for outbound.
	 */
	public ArrayList<VesselHandlingDomain> selectDayNightThroughputGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();	
		
		ArrayList<VesselHandlingDomain> arrayDResult = new ArrayList<VesselHandlingDomain>();
		ArrayList<VesselHandlingDomain> arrayNResult = new ArrayList<VesselHandlingDomain>();
		ArrayList<VesselHandlingDomain> arrayHDResult = new ArrayList<VesselHandlingDomain>();
		ArrayList<VesselHandlingDomain> arrayHNResult = new ArrayList<VesselHandlingDomain>();
		
		// One zero row object fills all ten slots at first; insertArray replaces slots by remove
		// and add, and calcSubTotal only reads it, so the shared object is not changed.
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain("","","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0");
		
		// 10 rows: inbound D/N/HD/HN + subtotal, outbound D/N/HD/HN + subtotal
		for(int i=0;i < 10;i++){			
			arrayResult.add(i, vesselHandlingDomain);
		}//for end
		
		arrayDResult = vesselHandlingDao.selectDayNightThroughputDayGrid(map);
		arrayNResult = vesselHandlingDao.selectDayNightThroughputNightGrid(map);
		arrayHDResult = vesselHandlingDao.selectDayNightThroughputHolidayDayGrid(map);
		arrayHNResult = vesselHandlingDao.selectDayNightThroughputHolidayNightGrid(map);

		// The shift order matters only for subtotals, which add up in sequence; for example
		// inbound Gen20f of 3, 5, 1 and 2 across D, N, HD and HN leave 11 in slot 4.
		arrayResult = makeArrayList(arrayResult,arrayDResult,"D");
		arrayResult = makeArrayList(arrayResult,arrayNResult,"N");
		arrayResult = makeArrayList(arrayResult,arrayHDResult,"HD");
		arrayResult = makeArrayList(arrayResult,arrayHNResult,"HN");
		
		return arrayResult;	
	}

	/**
	 * Single-shift variant that returns only day rows, under the same DayNight key as the combined
	 * report.
	 */
	public String selectDayNightThroughputDay(HashMap map) {//주간/야간 Throughput-주간
		List<String> list = vesselHandlingDao.selectDayNightThroughputDay(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("DayNight", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	/**
	 * Night-only variant, keyed DayNight.
	 */
	public String selectDayNightThroughputNight(HashMap map) {//주간/야간 Throughput-야간
		List<String> list = vesselHandlingDao.selectDayNightThroughputNight(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("DayNight", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	/**
	 * Holiday-day variant, keyed DayNight.
	 */
	public String selectDayNightThroughputHolidayDay(HashMap map) {//주간/야간 Throughput-휴일주간
		List<String> list = vesselHandlingDao.selectDayNightThroughputHolidayDay(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("DayNight", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	/**
	 * Holiday-night variant, keyed DayNight.
	 */
	public String selectDayNightThroughputHolidayNight(HashMap map) {//주간/야간 Throughput-휴일야간
		List<String> list = vesselHandlingDao.selectDayNightThroughputHolidayNight(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("DayNight", list);
        return xUtil.XmlMaker(map, dataMap);
	}
	
	/**
	 * Same XML pattern, keyed RCRThroughputByOper.
	 */
	public String selectRCRThroughputByOper(HashMap map) {//RCR Throughput
		List<String> list = vesselHandlingDao.selectRCRThroughputByOper(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("RCRThroughputByOper", list);
        return xUtil.XmlMaker(map, dataMap);
	}

	public ArrayList<VesselHandlingDomain> selectRCRThroughputByOperGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters come from the first list element; this grid's loop also covers Title3.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectRCRThroughputByOperGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				vesselHandlingDomain.setTitle3(vesselHandlingDomain.getTitle3());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}
	
	/**
	 * Same XML pattern, keyed MonthlyBDODCThroughput.
	 */
	public String selectMonthlyBDODCThroughput(HashMap map) {//월간 Throughput BDO/BDC
		List<String> list = vesselHandlingDao.selectMonthlyBDODCThroughput(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("MonthlyBDODCThroughput", list);
        return xUtil.XmlMaker(map, dataMap);
	}
 
	public ArrayList<VesselHandlingDomain> selectMonthlyBDODCThroughputGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// Parameters come from the first list element; the loop handles Title1 only.
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectMonthlyBDODCThroughputGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}

	/**
	 * Same XML pattern for the monthly per-operator tonnage report, keyed MonthlyThroughputTon.
	 */
	public String selectMonthlyThroughputTon(HashMap map) {//월별/운영사별 컨테이너  Throughput - 단위 : Ton
		List<String> list = vesselHandlingDao.selectMonthlyThroughputTon(map);
		XmlUtility xUtil = new XmlUtility();
        HashMap<String, List<String>> dataMap = new HashMap<String, List<String>>();
        dataMap.put("MonthlyThroughputTon", list);
        return xUtil.XmlMaker(map, dataMap);
	}
	

	/**
	 * Unlike the other grid methods, the DAO result is returned directly with no per-row pass.
	 */
	public ArrayList<VesselHandlingDomain> selectMonthlyThroughputTonGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		// An empty argument list throws IndexOutOfBoundsException here, before any query runs.
		map = (HashMap) arrayList.get(0);
		
		return vesselHandlingDao.selectMonthlyThroughputTonGrid(map);	
	}

	/**
	 * Special-cargo per-operator grid; parameters come from the first list element and the DAO
	 * list is returned.
	 */
	public ArrayList<VesselHandlingDomain> selectSpecialCargoOperGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectSpecialCargoOperGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}
	
	/**
	 * Special-cargo per-vessel grid; parameters come from the first list element and a null DAO
	 * result is returned as null.
	 */
	public ArrayList<VesselHandlingDomain> selectSpecialCargoVesselGrid(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap) arrayList.get(0);
		ArrayList<VesselHandlingDomain> arrayResult = new ArrayList<VesselHandlingDomain>();		
		VesselHandlingDomain vesselHandlingDomain = new VesselHandlingDomain();
		
		arrayResult = vesselHandlingDao.selectSpecialCargoVesselGrid(map);
		
		if(arrayResult != null && arrayResult.size() > 0){	
			for(int i=0;i < arrayResult.size();i++){
				vesselHandlingDomain = arrayResult.get(i);
				vesselHandlingDomain.setTitle1(vesselHandlingDomain.getTitle1());
				vesselHandlingDomain.setTitle2(vesselHandlingDomain.getTitle2());
				arrayResult.set(i, vesselHandlingDomain);
			}								
		}
		
		return arrayResult;	
	}
	
}
