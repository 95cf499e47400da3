package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.SearchMultiContainerDomain;

import java.util.ArrayList;

/**
 * The four code lookups take no argument, while every other query is driven by the fields set on
 * the domain object passed in.
 */
public interface SearchMultiContainerService {

	/**
	 * Each method returns the same domain type, so one result class carries the fields of all
	 * these searches.
	 */
	public ArrayList<SearchMultiContainerDomain> getCodeClass();
	public ArrayList<SearchMultiContainerDomain> getCodeCommodity();
	public ArrayList<SearchMultiContainerDomain> getCodeOperator();
	public ArrayList<SearchMultiContainerDomain> getCodeCaution();	
	
	public ArrayList<SearchMultiContainerDomain> getShipChk(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getYardInVslChk(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getYardOutVslChk(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getCLLChk(SearchMultiContainerDomain dto);	
	
	public ArrayList<SearchMultiContainerDomain> getDataDisYard(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDataLoadYard(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDataCLLYard(SearchMultiContainerDomain dto);
	
	public ArrayList<SearchMultiContainerDomain> getDataOnlyShip(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDataOnlyCLL(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDataOnlyInYard(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDataOnlyOutYard(SearchMultiContainerDomain dto);
	
	public ArrayList<SearchMultiContainerDomain> getDataYardSch(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDataYardSchLike(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getCondYardSch(SearchMultiContainerDomain dto);
	
	public ArrayList<SearchMultiContainerDomain> getDisBaplieSch(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDisBaplieSchLike(SearchMultiContainerDomain dto);
	
	public ArrayList<SearchMultiContainerDomain> getLoadCLLSch(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getLoadCLLSchLike(SearchMultiContainerDomain dto);
	
	public ArrayList<SearchMultiContainerDomain> getYardSchDetail(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getDisSchDetail(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getLoadCompleteSchDetail(SearchMultiContainerDomain dto);
	public ArrayList<SearchMultiContainerDomain> getLoadNYSchDetail(SearchMultiContainerDomain dto);
	
	/**
	 * Returns a list of possible duplicates; the other query groups each feed a different screen
	 * section and share one result type.
	 */
	public ArrayList<SearchMultiContainerDomain> getdupContList(SearchMultiContainerDomain dto);
	/**
	 * The update methods return nothing, so callers get no count of changed rows.
	 */
	public void updateCycRemark(SearchMultiContainerDomain dto);
	
	public ArrayList<SearchMultiContainerDomain> getRevisedData(SearchMultiContainerDomain dto);
	public void updateRevisedData(SearchMultiContainerDomain dto);
}
