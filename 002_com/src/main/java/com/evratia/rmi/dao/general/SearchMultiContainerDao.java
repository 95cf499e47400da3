/*
 * Declares container search queries in which SearchMultiContainerDomain serves both as the filter
 * passed in and as the row type returned, plus two update calls. The methods fall into the groups
 * marked by the comments: code lookups without arguments, check queries, grid searches, schedule
 * searches with Like counterparts, schedule detail queries, and duplicate and revised-data
 * searches.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.SearchMultiContainerDomain;

import java.util.ArrayList;

public interface SearchMultiContainerDao{	
	/**
	 * These four take no argument, so callers pass them no filter.
	 */
	ArrayList<SearchMultiContainerDomain> getCodeClass();
	ArrayList<SearchMultiContainerDomain> getCodeCommodity(); 
	ArrayList<SearchMultiContainerDomain> getCodeOperator(); 
	ArrayList<SearchMultiContainerDomain> getCodeCaution(); 
	/**
	 * Each check method takes the search domain as its filter and returns the matching rows as a
	 * list.
	 */
	ArrayList<SearchMultiContainerDomain> getShipChk(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getYardInVslChk(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getYardOutVslChk(SearchMultiContainerDomain searchMultiContainerDomain ); 
	ArrayList<SearchMultiContainerDomain> getCLLChk(SearchMultiContainerDomain searchMultiContainerDomain );
			
	//[GridSearch]
	ArrayList<SearchMultiContainerDomain> getDataDisYard(SearchMultiContainerDomain searchMultiContainerDomain ); 
	/**
	 * All grid searches share the same signature, so the caller selects which data to read by
	 * choosing the method.
	 */
	ArrayList<SearchMultiContainerDomain> getDataLoadYard(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDataCLLYard(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDataOnlyShip(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDataOnlyCLL(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDataOnlyInYard(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDataOnlyOutYard(SearchMultiContainerDomain searchMultiContainerDomain );

	//[Schedule Search]
	ArrayList<SearchMultiContainerDomain> getDataYardSch(SearchMultiContainerDomain searchMultiContainerDomain );
	/**
	 * Each Sch query except getCondYardSch has a Like counterpart with an identical signature, and
	 * the caller chooses between the two.
	 */
	ArrayList<SearchMultiContainerDomain> getDataYardSchLike(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getCondYardSch(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDisBaplieSch(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getDisBaplieSchLike(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getLoadCLLSch(SearchMultiContainerDomain searchMultiContainerDomain );
	ArrayList<SearchMultiContainerDomain> getLoadCLLSchLike(SearchMultiContainerDomain searchMultiContainerDomain );
	
	//[Schedule Search String]
	ArrayList<SearchMultiContainerDomain> getYardSchDetail(SearchMultiContainerDomain searchMultiContainerDomain );			
	/**
	 * The detail queries follow the schedule groups: yard, discharge, and load split into complete
	 * and NY variants.
	 */
	ArrayList<SearchMultiContainerDomain> getDisSchDetail(SearchMultiContainerDomain searchMultiContainerDomain );			
	ArrayList<SearchMultiContainerDomain> getLoadCompleteSchDetail(SearchMultiContainerDomain searchMultiContainerDomain );			
	ArrayList<SearchMultiContainerDomain> getLoadNYSchDetail(SearchMultiContainerDomain searchMultiContainerDomain );
		
	//[duplicate Search]
	ArrayList<SearchMultiContainerDomain> getdupContList(SearchMultiContainerDomain searchMultiContainerDomain);	
	
	/**
	 * Returns nothing, so callers get no row count back from the remark update.
	 */
	void updateCycRemark(SearchMultiContainerDomain searchMultiContainerDomain);
	
	//[Revised Data Search]
	ArrayList<SearchMultiContainerDomain> getRevisedData(SearchMultiContainerDomain searchMultiContainerDomain);
	
	/**
	 * Pairs with getRevisedData, and the same domain type carries the values to write.
	 */
	void updateRevisedData(SearchMultiContainerDomain searchMultiContainerDomain);
}
