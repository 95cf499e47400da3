/*
 * Read-only monitoring facade for ship operations. Every method forwards its argument to the
 * injected ShipMonitoringDao and returns the DAO's result as is. getDisLoadQuantity is the only
 * method that builds its own parameter object. The class keeps no state beyond the DAO reference,
 * opens no transactions and caches nothing, so each call reaches the DAO, which must be set
 * through setShipMonitoringDao before any call.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.dao.ship.ShipMonitoringDao;
import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.GCProductivityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StowageDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Holds no query logic of its own, so each new monitoring query needs a matching ShipMonitoringDao
 * method that takes the same argument type.
 */
public class ShipMonitoringImpl implements ShipMonitoringService{
	
	/**
	 * Sole collaborator; until the setter runs it stays null, and every method would then throw
	 * NullPointerException.
	 */
	private ShipMonitoringDao shipMonitoringDao;
	
	public void setShipMonitoringDao(ShipMonitoringDao shipMonitoringDao_) {
		this.shipMonitoringDao = shipMonitoringDao_;
	}
	
	/**
	 * Wraps the two keys in a fresh DisLoadQuantityDomain and leaves its other fields at their
	 * defaults, so the DAO receives only vessel and voyage.
	 */
	public DisLoadQuantityDomain getDisLoadQuantity(String vessel, String voyage) throws DataAccessException {
		DisLoadQuantityDomain disLoadQuantityDomainParameter = new DisLoadQuantityDomain();
		disLoadQuantityDomainParameter.setVessel(vessel);
		disLoadQuantityDomainParameter.setVoyage(voyage);
		return shipMonitoringDao.getDisLoadQuantity(disLoadQuantityDomainParameter);
	}
	
	/**
	 * The parameter is a StowageDomain, whatever its name, and goes straight to the DAO.
	 */
	public ArrayList<StowageDomain> getVesselSideFullTier(StowageDomain disLoadQuantityDomainParameter){
		return shipMonitoringDao.getVesselSideFullTier(disLoadQuantityDomainParameter);
	}
	
	public ArrayList<StowageDomain> getVesselSidePort(StowageDomain disLoadQuantityDomainParameter){
		return shipMonitoringDao.getVesselSidePort(disLoadQuantityDomainParameter);
	}
	
	/**
	 * Raw HashMap: the key and value types are whatever the DAO puts in, so callers must cast.
	 */
	public HashMap getQuantityByBay(StowageDomain disLoadQuantityDomainParameter){
		return shipMonitoringDao.getQuantityByBay(disLoadQuantityDomainParameter);
	}
	
	/**
	 * This and the other raw ArrayList methods return untyped lists; the DAO decides the element
	 * types, and callers must cast each element.
	 */
	public ArrayList getplanStatusSummary(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getplanStatusSummary(disLoadQuantityDomain);
	}
	
	public ArrayList getgcItemGet(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getgcItemGet(disLoadQuantityDomain);
	}
	
	public ArrayList getgcWorkSummary(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getgcWorkSummary(disLoadQuantityDomain);
	}
	
	public ArrayList getgcWorkSchedule(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getgcWorkSchedule(disLoadQuantityDomain);
	}
	
	public ArrayList getgcWorkSequence(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getgcWorkSequence(disLoadQuantityDomain);
	}
	
	public ArrayList getshiftListSummary(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getshiftListSummary(disLoadQuantityDomain);
	}
	
	/**
	 * DataAccessException is unchecked, so these throws clauses only document it; the methods
	 * without the clause can propagate it just the same.
	 */
	public ArrayList<GCProductivityDomain> getGCProductivity(GCProductivityDomain gcProductivityDomain) throws DataAccessException{
		return shipMonitoringDao.getGCProductivity(gcProductivityDomain);
	}
	
	public ArrayList<GCProductivityDomain> getCompletedQuantityByGCandTime(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getCompletedQuantityByGCandTime(gcProductivityDomain);
	}
	
	public ArrayList<GCProductivityDomain> getGCProductivityHistory(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getGCProductivityHistory(gcProductivityDomain);
	}	
	
	/**
	 * This productivity figure and the ones below, as well as the start and completion times, come
	 * back as Strings exactly as the DAO produces them; nothing here parses or rounds them.
	 */
	public String getAverageOfGCProductivity(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getAverageOfGCProductivity(gcProductivityDomain);
	}
	
	public String getVoyageProductivity(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getVoyageProductivity(gcProductivityDomain);		
	}
	
	public ArrayList<GCProductivityDomain> getVoyageProductivityHistory(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getVoyageProductivityHistory(gcProductivityDomain);		
	}
	
	public String getLastHourVoyageProductivity(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getLastHourVoyageProductivity(gcProductivityDomain);
	}
	
	public String getAverageOfLastGCVoyageProductivity(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getAverageOfLastGCVoyageProductivity(gcProductivityDomain);
	}	

	public String getCompleteDateTime(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getCompleteDateTime(gcProductivityDomain);
	}
	
	public String getStartDateTime(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getStartDateTime(gcProductivityDomain);
	}
	
	public ArrayList<GCProductivityDomain> getGCList(GCProductivityDomain gcProductivityDomain){
		return shipMonitoringDao.getGCList(gcProductivityDomain);
	}
	
	/**
	 * The argument here is a ShipPlanDomain, passed on unchanged like the others.
	 */
	public ArrayList<ShipPlanDomain> getVesselSideActuGcno(ShipPlanDomain disLoadQuantityDomainParameter) throws DataAccessException{
		return shipMonitoringDao.getVesselSideActuGcno(disLoadQuantityDomainParameter);
	}
	
	public ArrayList<ShipPlanDomain> getVesselSidePlanGcno(ShipPlanDomain disLoadQuantityDomainParameter) throws DataAccessException{
		return shipMonitoringDao.getVesselSidePlanGcno(disLoadQuantityDomainParameter);
	}
	
	/**
	 * Takes a QuayOrderDomain and returns the DAO's raw list without touching it.
	 */
	public ArrayList getListQuayOrderForMonitoring(QuayOrderDomain quayOrderDomain){
		return shipMonitoringDao.getListQuayOrderForMonitoring(quayOrderDomain);
	}
	
	public ArrayList getgcWorkingStatusInfo(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getgcWorkingStatusInfo(disLoadQuantityDomain);
	}
	
	public ArrayList getplanStatusSummaryDH(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return shipMonitoringDao.getplanStatusSummaryDH(disLoadQuantityDomain);
	}
	
	/**
	 * 작업 GC 정보를 Map 형태로 조회한다.
	 * @param disLoadQuantityDomain
	 * @return HashMap<String, DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public HashMap<String, DisLoadQuantityDomain> getgcWorkingStatusInfoMap(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		// The map type is declared here, but the DAO builds the map and decides which value serves
		// as each String key.
		return shipMonitoringDao.getgcWorkingStatusInfoMap(disLoadQuantityDomain);
	}
}
