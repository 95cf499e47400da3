/*
 * Declares the hazardous report operations: getList methods take a request map and return the
 * report as a String, and select...Grid methods take a list whose first element holds the query
 * parameters and return rows as an ArrayList.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;


public interface HazReportService {
	
	public String getListHazDischargeLoad(HashMap requestMap);

	public String getListHazCont(HashMap requestMap);

	public String getListSumFire(HashMap requestMap);
	public String getListSumVVD(HashMap requestMap);

	public String getListFireCodeST(HashMap requestMap);
	public ArrayList selectFireCodeSTGrid(ArrayList arrayList);

	public String getListImdgST(HashMap requestMap);
	public ArrayList selectImdgSTGrid(ArrayList arrayList);

	public String getListClassSText(HashMap requestMap);

	public String getListOperSText(HashMap requestMap);

	public String getListFireCodeSText(HashMap requestMap);
	public ArrayList selectFireCodeSTextGrid(ArrayList arrayList);
	
	public ArrayList selectClassSTextGrid(ArrayList arrayList);

	public ArrayList selectOperSTextGrid(ArrayList arrayList);

	public ArrayList selectOperCntGrid(ArrayList arrayList);
}
