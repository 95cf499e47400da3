/*
 * Declares the management report queries; selectOperationsShiftChangeReport is overloaded so a
 * caller can pass either a list whose first element is the parameter map or the map itself.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ManagementReportService {

	public Collection getListData(ArrayList acList, String map); 
	public List<List<Map<String, String>>> selectOperationsShiftChangeReport(ArrayList autoParams);
	public List<List<Map<String, String>>> selectOperationsShiftChangeReport(HashMap paramMap);
	
	public Map selectHouseKeeping(HashMap paramMap);
	
	public Map selectGateMoves(HashMap paramMap);
}
