/*
 * Commercial report contract. Four methods take a parameter map and return ArrayList results,
 * while the gate in/out report comes back as a single String.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;

public interface CommercialRpxService {
	
	public ArrayList getTrendByLinerList(HashMap paramMap) ;
	public ArrayList getTrendByLinerList1(HashMap paramMap) ;
	public ArrayList getLinerVolumeWeekList(HashMap paramMap) ;
	
	public String getGateInOutListRpx(HashMap requestMap);
	
	public ArrayList selectGateInOutListSummary(HashMap paramMap) ;
	
}
