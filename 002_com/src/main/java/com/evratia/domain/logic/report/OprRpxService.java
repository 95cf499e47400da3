/*
 * Declares three report lookups keyed by a HashMap: two return rows as an ArrayList and
 * getGateInOutListRpx returns a String.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;

public interface OprRpxService {
	
	public ArrayList getZimLinerList(HashMap acCompany);
	
	public ArrayList selectGateInOutListSummary(HashMap acWorkItm);

	public String getGateInOutListRpx(HashMap acWorkItm);
    
}
