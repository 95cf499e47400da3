/*
 * Data access contract for containers currently in the yard and for related loading, location and
 * plan lookups. Callers pass either a container domain object, a HashMap of statement parameters,
 * or a bare container number or location string. Implementations are expected to run one mapped
 * statement per method, with reads returning lists and writes returning nothing. Apart from
 * getPLocationCnt, no method reports how many rows a write touched.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface YardInContainerDao {

	/**
	 * Takes no filter, so it returns every row the backing query selects.
	 */
	public ArrayList<YardInContainerDomain> getListCyyContainer();
	/**
	 * Two overloads look up the same record kind, either by the fields of a domain object or by
	 * map entries; both return a raw ArrayList, so element types are unchecked.
	 */
	public ArrayList getCyyContainer(YardInContainerDomain yardInContainerDomain);
	public ArrayList getCyyContainer(HashMap map);
	
	/**
	 * Both lookups key on a container number passed as a plain string.
	 */
	public ArrayList<YardInContainerDomain> getListYardInContainer(String contNo);
	public ArrayList<YardInContainerDomain> getListYardInContWithVessel(String contNo);
	
	/**
	 * Each update variant below stands for one yard event or cancellation, so a change to one
	 * event's columns is kept apart from the others.
	 */
	public void insertCyyContainer(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainer(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForGateOut(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForLoading(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForGateIn(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForDischarge(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForShifting(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForMIYStacking(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForMIYOnChassis(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerWithLastDateAndTime(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerByContNoChange(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContByTmlOutIn(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForCancelOnChassis(YardInContainerDomain yardInContainerDomain);
	public void updateCyyContainerForCancelDeliveryTruckIn(YardInContainerDomain yardInContainerDomain);
	/**
	 * DataAccessException is unchecked, so declaring it here changes nothing for callers; every
	 * other method may throw it too.
	 */
	public void updateCyyContainerForCancelCurSitu(YardInContainerDomain yardInContainerDomain) throws DataAccessException;
	public void updateCyyContainerForShuffling(YardInContainerDomain yardInContainerDomain);
	public void deleteCyyContainer(YardInContainerDomain yardInContainerDomain);	
	
	/**
	 * Map-based queries rely on the key names the implementation's statements expect.
	 */
	public ArrayList<String> getPortList(HashMap map);
	public ArrayList<YardInContainerDomain> getYVLoadingPlan(HashMap map);	
	public ArrayList<YardInContainerDomain> getInYardLoadingPlan(HashMap map);	
	public ArrayList<YardInContainerDomain> getInYardLoadingPlanIncludingS2(HashMap map);
	public ArrayList<YardInContainerDomain> getUpperTierContainer(HashMap map);
	public ArrayList<YardInContainerDomain> getListCyyContainerWithRegono(YardInContainerDomain yardInContainerDomain);
	public ArrayList<YardInContainerDomain> getListContainerWithLocation(HashMap map);
	public ArrayList<YardInContainerDomain> getYardInLoadPlanEstTime(YardInContainerDomain yardInContainerDomain);
	public ArrayList<YardInContainerDomain> getYardInLoadGC(YardInContainerDomain yardInContainerDomain);	
	public ArrayList<YardInContainerDomain> getYardInLocationChk(YardInContainerDomain yardInContainerDomain);		
	/**
	 * Both return plain strings rather than domain objects.
	 */
	public ArrayList<String> getListUpperTierCont(String location);
	public ArrayList<String> getListUpperTierOrUpperRow(HashMap map);
	
	/**
	 * Writes use a plan domain type from the yard package rather than the yard container domain.
	 */
	public void insertCypNonarrPlan(YardPlanContInfoDomain planDomain); 
	public void updateCyyContainerByField(YardInContainerDomain cyyCont); 
	/**
	 * The only method whose map is typed, with String keys and values.
	 */
	public ArrayList<YardInContainerDomain> getListContByTrckCode(HashMap<String, String> hm); 
	public void updateCyyContainerForGateOutCancel(YardInContainerDomain cyyCont);
	public void updateCyyContainerForLoadingCancel(YardInContainerDomain cyyCont);
	public void deleteNonAllocationPlan(HashMap map);
	public void updateNonAllocationPlan(YardPlanContInfoDomain ypciDomain);
	/**
	 * Returns a count for a location string.
	 */
	public int getPLocationCnt(String location);
}
