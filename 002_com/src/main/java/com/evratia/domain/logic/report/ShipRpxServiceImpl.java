/*
 * Turns ship report requests into report output: each report method passes the caller's request
 * map to the matching ShipRpxDao query, wraps the returned rows in a map under the key NameSpace,
 * and hands both maps to XmlUtility.XmlMaker, returning its String. The stevedorage and rehandling
 * summaries first run a private helper. It reads the grouping keys strid1..strid7 or
 * strid1..strid4 and writes SQL column lists under strGroup and strSelect into that same map for
 * the DAO query to use. The Kr and grid methods instead take their parameter map from the first
 * element of a list and return the DAO's rows directly.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.ShipRpxDao;
import com.evratia.util.XmlUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class ShipRpxServiceImpl implements ShipRpxService{
	/**
	 * Injected through the setter below; every query method dereferences it, so it must be set
	 * before first use.
	 */
	private ShipRpxDao shipRpxDao;
	
	public void setShipRpxDao(ShipRpxDao shipRpxDao)                     { this.shipRpxDao = shipRpxDao; }
	
	/**
	 * The request map serves both as the DAO's query parameters and as XmlMaker's first argument;
	 * DataAccessException is unchecked, so the methods without this throws clause can raise it
	 * too.
	 */
	public String getReturnCancelVesselList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getReturnCancelVesselList(requestMap);
		HashMap listMap = new HashMap();
				 // The rows go under the fixed key NameSpace, the same key every XmlMaker-based
				 // report in this class uses.
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getReturnCancelVesselSummary(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		List list = shipRpxDao.getReturnCancelVesselSummary(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getReturnCancelContainerList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		List list = shipRpxDao.getReturnCancelContainerList(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getReturnCancelContainerSummary(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";

		List list = shipRpxDao.getReturnCancelContainerSummary(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);

		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
	
	public String getDischargingList(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getDischargingList(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getLoadingList(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getLoadingList(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getVesselPlanList(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getVesselPlanList(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getVesselJobTimeSummary(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getVesselJobTimeSummary(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getVesselJobDaySummary(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getVesselJobDaySummary(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getStevedorageSummary(HashMap requestMap) {
		HashMap hm = new HashMap();
					// stevedorageOrderSql adds strGroup and strSelect to requestMap and returns
					// that same map, so after this step the caller's map carries both keys, which
					// the DAO query and XmlMaker then receive.
					hm = stevedorageOrderSql(requestMap);
					requestMap.putAll(hm);
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getStevedorageSummary(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getRehandlListPeriod(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getRehandlListPeriod(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getRehandlListVessel(HashMap requestMap) {
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getRehandlListVessel(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	public String getRehandlSumPeriod(HashMap requestMap) {
		HashMap hm = new HashMap();
		// Same preparation as the stevedorage summary but with the rehandling key set
		// strid1..strid4; any earlier strGroup or strSelect in requestMap is overwritten.
		hm = rehandleOrderSql(requestMap);
		requestMap.putAll(hm);
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getRehandlSumPeriod(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}

	/**
	 * Shares rehandleOrderSql with getRehandlSumPeriod, so both summaries group by the same
	 * columns for the same keys.
	 */
	public String getRehandlSumVessel( HashMap requestMap) {
		HashMap hm = new HashMap();
					hm = rehandleOrderSql(requestMap);
					requestMap.putAll(hm);
		XmlUtility xUtil = new XmlUtility();
		String return_value = "";
		List list = shipRpxDao.getRehandlSumVessel(requestMap);
		HashMap listMap = new HashMap();
				 listMap.put("NameSpace", list);
		return_value = xUtil.XmlMaker(requestMap, listMap);
		
		return return_value;
	}
		
		/**
		 * acList must hold at least one element, a HashMap of parameters, since an empty list
		 * makes get(0) throw IndexOutOfBoundsException; the DAO rows are returned directly without
		 * going through XmlMaker.
		 */
		public ArrayList getVesselPlanListKr(ArrayList acList){
			HashMap hm = new HashMap();
					hm = (HashMap)acList.get(0);
			return (ArrayList)shipRpxDao.getVesselPlanList(hm);
		}
		
		/**
		 * Only the first list element is read; its parameters and the map argument are passed
		 * straight to getShipRpxGridData.
		 */
		public Collection getShipRpxGridData(ArrayList acList,String map){
			HashMap hm = new HashMap();
					hm = (HashMap)acList.get(0);
			return (List)shipRpxDao.getShipRpxGridData(hm,map);
		}
		
		public Collection getShipRpxSumGridData(ArrayList acList,String map,String title) {
			HashMap hm = new HashMap();
					hm = (HashMap)acList.get(0);
			// Any title other than stevedorage, including null, selects the rehandling column
			// lists; the helper writes strGroup and strSelect into the list's first map in place
			// before the grid query runs.
			if("stevedorage".equals(title)){
				hm = stevedorageOrderSql(hm);
			}else{
				hm = rehandleOrderSql(hm);
			}
			return (List)shipRpxDao.getShipRpxGridData(hm,map);
		}
		
		/* Builds the GROUP BY and SELECT column lists for the stevedorage summary
		 * from the chosen grouping keys strid1..strid7.
		 * */
		private HashMap stevedorageOrderSql(HashMap hm){
			// Missing keys become empty strings, which mark an unchosen slot; a present value that
			// is not a String makes the cast throw ClassCastException.
			String strid1 = hm.get("strid1") == null? "" : (String)hm.get("strid1");
			String strid2 = hm.get("strid2") == null? "" : (String)hm.get("strid2");
			String strid3 = hm.get("strid3") == null? "" : (String)hm.get("strid3");
			String strid4 = hm.get("strid4") == null? "" : (String)hm.get("strid4");
			String strid5 = hm.get("strid5") == null? "" : (String)hm.get("strid5");
			String strid6 = hm.get("strid6") == null? "" : (String)hm.get("strid6");
			String strid7 = hm.get("strid7") == null? "" : (String)hm.get("strid7");
			String strGroup = "";
			String strSelect = "";
			
			ArrayList arrStrid = new ArrayList();
			ArrayList arrvalue = new ArrayList(); 
			
			// Key values matched by the branches below; a value not listed here adds no column.
			arrvalue.add(0, "opr");
			arrvalue.add(1, "pod");
			arrvalue.add(2, "fpod");
			arrvalue.add(3, "cls");
			arrvalue.add(4, "gc");
			arrvalue.add(5, "comm");
			arrvalue.add(6, "type");
			
			arrStrid.add(0, strid1);
			arrStrid.add(1, strid2);
			arrStrid.add(2, strid3);
			arrStrid.add(3, strid4);
			arrStrid.add(4, strid5);
			arrStrid.add(5, strid6);
			arrStrid.add(6, strid7);
			
			// arySize is taken before the sentinel is added, so the loop visits only the seven
			// real slots, i = 0..6, while get(i+1) can still reach index 7.
			int arySize = arrStrid != null ? arrStrid.size() : 0;
			arrStrid.add(arySize, "");
			for (int i = 0; i < arySize; i++) {
				// The empty entry after the last key keeps get(i+1) in range. A comma is added only when the next
				// key is non-empty, so chosen keys are expected to be filled from strid1 onward
				// with no gaps.
				if(!"".equals( arrStrid.get(i) )){
					// Worked example: strid1 = pod, strid2 = opr, rest empty gives strGroup
					// VSP_SHP_DISCHPORT,VSP_SHP_OPERATOR and strSelect VSP_SHP_DISCHPORT AS
					// POD,VSP_SHP_OPERATOR AS OPER, with a tab before AS POD; the order of the
					// keys sets the column order.
					if(arrvalue.get(0).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "VSP_SHP_OPERATOR";
						else
							strGroup += "VSP_SHP_OPERATOR,";
						// Unlike strGroup, every select fragment keeps its trailing comma, so a
						// non-empty strSelect always ends in a comma, followed by a space when the
						// last key is fpod.
						strSelect += "VSP_SHP_OPERATOR AS OPER,";
					}else if(arrvalue.get(1).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "VSP_SHP_DISCHPORT";
						else
							strGroup += "VSP_SHP_DISCHPORT,";
						strSelect += "VSP_SHP_DISCHPORT	AS POD,";
					}else if(arrvalue.get(2).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "VSP_SHP_FINALPORT";
						else
							strGroup += "VSP_SHP_FINALPORT,";
						strSelect += "VSP_SHP_FINALPORT	AS FPOD, ";
					}else if(arrvalue.get(3).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "VSP_SHP_CLASS";
						else
							strGroup += "VSP_SHP_CLASS,";
						strSelect += "VSP_SHP_CLASS AS CLS,";
					}else if(arrvalue.get(4).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "VSP_SHP_PLAN_GCNO";
						else
							strGroup += "VSP_SHP_PLAN_GCNO,";
						strSelect += "VSP_SHP_PLAN_GCNO	AS GC,";
					}else if(arrvalue.get(5).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "CDC_CMMD_NAME";
						else
							strGroup += "CDC_CMMD_NAME,";
						strSelect += "CDC_CMMD_NAME		AS COMM,";
					}else if(arrvalue.get(6).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "VSP_SHP_STATUS";
						else
							strGroup += "VSP_SHP_STATUS,";
					    // The type key groups and selects the status column, aliased FM.
					    strSelect += "VSP_SHP_STATUS	AS FM,";
					}
				}else if(!"".equals( arrStrid.get(i) ) && i == 6){
					strGroup += "VSP_SHP_STATUS";
				    strSelect += "VSP_SHP_STATUS	AS FM,";
				}
			}
			
			// Written into the caller's map, replacing any earlier strGroup and strSelect; both
			// stay empty strings when no key is chosen.
			hm.put("strGroup", strGroup);
			hm.put("strSelect", strSelect);
			
			return hm;
		}
		
		/* Builds the GROUP BY and SELECT column lists for the rehandling summary
		 * from the chosen grouping keys strid1..strid4.
		 * */
		private HashMap rehandleOrderSql(HashMap hm){
			// Same scheme as the stevedorage helper with four slots; missing keys become empty
			// strings.
			String strid1 = hm.get("strid1") == null? "" : (String)hm.get("strid1");
			String strid2 = hm.get("strid2") == null? "" : (String)hm.get("strid2");
			String strid3 = hm.get("strid3") == null? "" : (String)hm.get("strid3");
			String strid4 = hm.get("strid4") == null? "" : (String)hm.get("strid4");
			String strGroup = "";
			String strSelect = "";
			
			ArrayList arrStrid = new ArrayList();
			ArrayList arrvalue = new ArrayList(); 
			
			// opr, chg, comm and type are the only values that add columns.
			arrvalue.add(0, "opr");
			arrvalue.add(1, "chg");
			arrvalue.add(2, "comm");
			arrvalue.add(3, "type");
			
			arrStrid.add(0, strid1);
			arrStrid.add(1, strid2);
			arrStrid.add(2, strid3);
			arrStrid.add(3, strid4);
			
			int arySize = arrStrid != null ? arrStrid.size() : 0;
			arrStrid.add(arySize, "");
			for (int i = 0; i < arySize; i++) {
				// The empty entry after the last key keeps get(i+1) in range. Commas depend on the next key being
				// non-empty, so chosen keys must be contiguous from strid1.
				if(!"".equals( arrStrid.get(i) )){
					if(arrvalue.get(0).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "X.CYC_REHD_OPERATOR";
						else
							strGroup += "X.CYC_REHD_OPERATOR,";
						strSelect += "X.CYC_REHD_OPERATOR  AS OPR,";
					}else if(arrvalue.get(1).equals(arrStrid.get(i))){
						// The chg key uses an SQL DECODE that turns each listed CYC_REHD_CODE into
						// a readable label, and codes not listed decode to NULL. The same
						// expression appears in strGroup and strSelect because a grouped query may
						// select only the expressions it groups by.
						if("".equals(arrStrid.get(i+1)))
							strGroup += "DECODE (X.CYC_REHD_CODE, 'CSCHG', 'CLASS CHANGE', 'VPNUL', 'EXPORT CANCEL(TL)', 'VPFUL', 'VESSEL/POD ASSIGN(TL)', 'VVCHG', 'VESSEL CHANGE', 'VPCHG', 'VESSEL/POD CHANGE', 'PDCHG', 'POD CHANGE' )";
						else
							strGroup += "DECODE (X.CYC_REHD_CODE, 'CSCHG', 'CLASS CHANGE', 'VPNUL', 'EXPORT CANCEL(TL)', 'VPFUL', 'VESSEL/POD ASSIGN(TL)', 'VVCHG', 'VESSEL CHANGE', 'VPCHG', 'VESSEL/POD CHANGE', 'PDCHG', 'POD CHANGE' ),";
						strSelect += "DECODE (X.CYC_REHD_CODE, 'CSCHG', 'CLASS CHANGE', 'VPNUL', 'EXPORT CANCEL(TL)', 'VPFUL', 'VESSEL/POD ASSIGN(TL)', 'VVCHG', 'VESSEL CHANGE', 'VPCHG', 'VESSEL/POD CHANGE', 'PDCHG', 'POD CHANGE' ) AS CHGITEM,";
					}else if(arrvalue.get(2).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "B.CYC_CONT_COMMODITY";
						else
							strGroup += "B.CYC_CONT_COMMODITY,";
						strSelect += "B.CYC_CONT_COMMODITY	AS COMM, ";
					}else if(arrvalue.get(3).equals(arrStrid.get(i))){
						if("".equals(arrStrid.get(i+1)))
							strGroup += "B.CYC_CONT_CONTTYPE";
						else
							strGroup += "B.CYC_CONT_CONTTYPE,";
					    // The type key maps to the container type column, aliased FM as in the
					    // stevedorage helper.
					    strSelect += "B.CYC_CONT_CONTTYPE  AS FM,";
					}
				}else if(!"".equals( arrStrid.get(i) ) && i == 3){
					strGroup += "B.CYC_CONT_CONTTYPE";
				    strSelect += "B.CYC_CONT_CONTTYPE  AS FM,";
				}
			}
			
			// With every key empty, strGroup and strSelect are empty strings; the map passed in is
			// changed and returned.
			hm.put("strGroup", strGroup);
			hm.put("strSelect", strSelect);
			
			return hm;
		}
}
