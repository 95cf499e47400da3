/*
 * Declares the multi-container search service. Every query returns an ArrayList of
 * SearchMultiContainerDomain, and every method that has a parameter takes a single
 * SearchMultiContainerDomain, so one type carries both the caller's criteria and each row of the
 * answer. The two methods returning void are the only ones that give back no list.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.SearchMultiContainerDomain;

import java.util.ArrayList;

public interface SearchMultiContainerService {

	/**
	 * These four lookups take no argument, so the caller cannot narrow their lists with criteria;
	 * every other method takes a criteria object.
	 */
	public ArrayList<SearchMultiContainerDomain> getCodeClass();
	public ArrayList<SearchMultiContainerDomain> getCodeCommodity();
	public ArrayList<SearchMultiContainerDomain> getCodeOperator();
	public ArrayList<SearchMultiContainerDomain> getCodeCaution();	
	
	public ArrayList<SearchMultiContainerDomain> getShipChk(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getYardInVslChk(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getYardOutVslChk(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getCLLChk(SearchMultiContainerDomain searchMultiContainerDomain);	
	
	public ArrayList<SearchMultiContainerDomain> getDataDisYard(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDataLoadYard(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDataCLLYard(SearchMultiContainerDomain searchMultiContainerDomain);
	
	public ArrayList<SearchMultiContainerDomain> getDataOnlyShip(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDataOnlyCLL(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDataOnlyInYard(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDataOnlyOutYard(SearchMultiContainerDomain searchMultiContainerDomain);
	
	/**
	 * Several searches come in pairs whose second member ends in Like, here and for
	 * getDisBaplieSch and getLoadCLLSch below; both members of a pair take the same argument type,
	 * so a caller can switch between them without building a different criteria object.
	 */
	public ArrayList<SearchMultiContainerDomain> getDataYardSch(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDataYardSchLike(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getCondYardSch(SearchMultiContainerDomain searchMultiContainerDomain);
	
	public ArrayList<SearchMultiContainerDomain> getDisBaplieSch(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDisBaplieSchLike(SearchMultiContainerDomain searchMultiContainerDomain);
	
	public ArrayList<SearchMultiContainerDomain> getLoadCLLSch(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getLoadCLLSchLike(SearchMultiContainerDomain searchMultiContainerDomain);
	
	public ArrayList<SearchMultiContainerDomain> getYardSchDetail(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getDisSchDetail(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getLoadCompleteSchDetail(SearchMultiContainerDomain searchMultiContainerDomain);
	public ArrayList<SearchMultiContainerDomain> getLoadNYSchDetail(SearchMultiContainerDomain searchMultiContainerDomain);
	
	/**
	 * getdupContList and updateCycRemark, like getRevisedData and updateRevisedData, pair a read
	 * with a write over the same domain type; the writes return nothing, so a failure can reach
	 * the caller only as an exception.
	 */
	public ArrayList<SearchMultiContainerDomain> getdupContList(SearchMultiContainerDomain searchMultiContainerDomain);
	public void updateCycRemark(SearchMultiContainerDomain searchMultiContainerDomain);
	
	public ArrayList<SearchMultiContainerDomain> getRevisedData(SearchMultiContainerDomain searchMultiContainerDomain);
	public void updateRevisedData(SearchMultiContainerDomain searchMultiContainerDomain);
}
