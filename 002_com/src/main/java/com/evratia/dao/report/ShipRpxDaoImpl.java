/*
 * Runs each ship report as one iBatis statement through the inherited template, mostly from the
 * ShipReport namespace, with the caller's map as the parameter. Three methods take the statement
 * id from the caller instead: the two vessel job summaries read it from the map's "map" entry, and
 * getShipRpxGridData takes it as an argument.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ShipRpxDaoImpl extends SqlMapClientDaoSupport implements ShipRpxDao {
	public List getReturnCancelVesselList(HashMap requestMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ShipReport.selectReturnCancelVesselList", requestMap);
	}
	public List getReturnCancelVesselSummary(HashMap requestMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ShipReport.selectReturnCancelVesselSummary", requestMap);
	}
	public List getReturnCancelContainerList(HashMap requestMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ShipReport.selectReturnCancelContainerList", requestMap);
	}
	public List getReturnCancelContainerSummary(HashMap requestMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ShipReport.selectReturnCancelContainerSummary", requestMap);
	}
	
	public List getDischargingList(HashMap requestMap) {
		return getSqlMapClientTemplate().queryForList("ShipReport.selectDischarging", requestMap);
	}
	public List getLoadingList(HashMap requestMap) {
		return getSqlMapClientTemplate().queryForList("ShipReport.selectLoading", requestMap);
	}
	
	public List getVesselPlanList(HashMap requestMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ShipReport.vesselPlanList", requestMap);
	}
	
	/**
	 * The statement id is read from the map's "map" key, and the same map is also the parameter.
	 * Callers must store a valid id there, and the time and day summaries differ only in what the
	 * caller puts under that key.
	 */
	public List getVesselJobTimeSummary(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList((String)requestMap.get("map"), requestMap);
    }
    
    public List getVesselJobDaySummary(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList((String)requestMap.get("map"), requestMap);
    }
    
    public List getStevedorageSummary(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList("ShipReport.stevedorageSummary", requestMap);
    }
    /**
     * The period and vessel variants of the rehandling list and sum each run their own statement,
     * for example rehandlingListPeriod versus rehandlingListVSL.
     */
    public List getRehandlListPeriod(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList("ShipReport.rehandlingListPeriod", requestMap);
    }
    public List getRehandlListVessel(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList("ShipReport.rehandlingListVSL", requestMap);
    }
    public List getRehandlSumPeriod(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList("ShipReport.rehandlingSumPeriod", requestMap);
    }
    public List getRehandlSumVessel(HashMap requestMap){
    	return getSqlMapClientTemplate().queryForList("ShipReport.rehandlingSumVSL", requestMap);
    }
    
    /**
     * Here the String named map is the statement id, and hm is the parameter object.
     */
    public Collection getShipRpxGridData(HashMap hm, String map) {
		return (ArrayList)getSqlMapClientTemplate().queryForList(map, hm );
	}

}
