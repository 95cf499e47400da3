/*
 * Contract for the two pre-advice summary queries, both keyed by a single PreadviceSummaryDomain
 * filter.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.PreadviceSummaryDomain;

import java.util.ArrayList;

public interface PreadviceSummaryService {
	
	public ArrayList getListPreadviceSummary(PreadviceSummaryDomain preadviceSummaryDomain);
	
	public ArrayList getGroupingList(PreadviceSummaryDomain preadviceSummaryDomain);

}
