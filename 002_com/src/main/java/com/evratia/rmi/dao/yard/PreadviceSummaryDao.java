/*
 * Declares two queries that both take a PreadviceSummaryDomain as the filter: the pre-advice
 * summary list and a grouping factor list.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.PreadviceSummaryDomain;

import java.util.ArrayList;

public interface PreadviceSummaryDao {
	
	public ArrayList<PreadviceSummaryDomain> getListPreadviceSummary(PreadviceSummaryDomain preadviceSummaryDomain);
	
	public ArrayList<PreadviceSummaryDomain> getGroupingList(PreadviceSummaryDomain preadviceSummaryDomain);

}
