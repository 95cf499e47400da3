/*
 * Data access for X-ray container records, built on Spring's iBATIS support: each method runs one
 * named statement in the "XrayContainer" namespace through the inherited SqlMapClientTemplate.
 * Queries return lists or a single value, and the single-value methods turn a null result into a
 * default so callers never unbox null. The update and delete methods pass their argument straight
 * to the mapped SQL and, except updateXrayContainer, discard the affected-row count. The class
 * holds no state of its own, so call order is left to the caller and any surrounding transaction.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.XrayContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class XrayContainerDaoImpl extends SqlMapClientDaoSupport implements XrayContainerDao{

	/**
	 * Returns the maximum reported by the mapped query, clamped so that it is never negative.
	 */
	public int selectMaxContPoint(HashMap hm) throws DataAccessException {
		int intResult = 0;
    	Integer intObj = (Integer)getSqlMapClientTemplate().queryForObject("XrayContainer.selectMaxContPoint", hm);
    	// A null result (no row, or a NULL aggregate) and any value of zero or less both become 0;
    	// for example -3 gives 0 and 7 gives 7.
    	if (intObj == null || intObj <= 0) {
    		intResult = 0;
    	} else {
    		intResult = intObj;
    	}
    	
    	return intResult;
	}

	public ArrayList<XrayContainerDomain> selectXrayContainerContNo(HashMap map) throws DataAccessException {
		return (ArrayList<XrayContainerDomain>) getSqlMapClientTemplate().queryForList("XrayContainer.selectXrayContainerContNo", map);
	}
	
	public ArrayList<XrayContainerDomain> selectXrayContainerManage(HashMap map) throws DataAccessException {
		return (ArrayList<XrayContainerDomain>) getSqlMapClientTemplate().queryForList("XrayContainer.selectXrayContainerManage", map);
	}
	
	public ArrayList<XrayContainerDomain> selectXrayContainerInYard(HashMap map) throws DataAccessException {
		return (ArrayList<XrayContainerDomain>) getSqlMapClientTemplate().queryForList("XrayContainer.selectXrayContainerInYard", map);
	}
	
	public ArrayList<XrayContainerDomain> selectXrayContainerInSpec(HashMap map) throws DataAccessException {
		return (ArrayList<XrayContainerDomain>) getSqlMapClientTemplate().queryForList("XrayContainer.selectXrayContainerInSpec", map);
	}
	
    /**
     * Returns the X-ray mode for one terminal code; the code is passed as the bare statement
     * parameter.
     */
    public String selectTerminalXrayMode(String tmlCode) throws DataAccessException {
		String strResult = "";
    	String strObj = (String)getSqlMapClientTemplate().queryForObject("XrayContainer.selectTerminalXrayMode", tmlCode);
    	// A missing row becomes an empty string, so callers get a non-null String without
    	// checking.
    	if (strObj == null) {
    		strResult = "";
    	} else {
    		strResult = strObj;
    	}
    	
    	return strResult;
	}
    
   /**
    * CycXRayCont Datachange Sequence
    * @param xrayContDomain
    * @return
    * @throws DataAccessException
    */
	public int selectCycDatachangeSeq(XrayContainerDomain xrayContDomain) throws DataAccessException {
		int intResult = 0;
    	Integer intObj = (Integer)getSqlMapClientTemplate().queryForObject("XrayContainer.selectCycDatachangeSeq", xrayContDomain);
    	// Only null is replaced here; unlike selectMaxContPoint, a negative value such as -1 is
    	// returned unchanged.
    	if (intObj == null) {
    		intResult = 0;
    	} else {
    		intResult = intObj;
    	}
    	
    	return intResult;
	}

	/**
	 * Inserts one X-ray container row from the map's entries.
	 */
	public int insertXrayContainer(HashMap map) throws DataAccessException {
		int intResult = 0;
    	// iBATIS insert returns the key produced by the statement's selectKey, or null when it
    	// defines none; the cast requires that key to be an Integer.
    	Integer intObj = (Integer)getSqlMapClientTemplate().insert("XrayContainer.insertXrayContainer", map);
    	if (intObj == null) {
    		intResult = 0;
    	} else {
    		intResult = intObj;
    	}
    	
    	return intResult;
	}

	/**
	 * Returns the number of rows the update changed, so 0 tells the caller that no row matched.
	 */
	public int updateXrayContainer(XrayContainerDomain xrayContDomain) throws DataAccessException {
		return this.getSqlMapClientTemplate().update("XrayContainer.updateXrayContainer", xrayContDomain);
	}

	public void updateCycContByCustomsGateOut(HashMap map) throws DataAccessException {
		this.getSqlMapClientTemplate().update("XrayContainer.updateCycContByCustomsGateOut", map);		
	}

	public void updateCycHistoryByCustomsGateOut(ContainerHistoryDomain contHisDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().update("XrayContainer.updateCycHistoryByCustomsGateOut", contHisDomain);		
	}

	public void updateCycContForXRayCancel(ContainerMasterDomain ontainerMasterDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().update("XrayContainer.updateCycContForXRayCancel", ontainerMasterDomain);		
	}

	/**
	 * Runs through update(), which executes whatever statement is mapped under this id; the
	 * affected-row count is discarded, so deleting nothing raises no error.
	 */
	public void deleteCycHistoryForXRayCancel(HashMap map) throws DataAccessException {
		this.getSqlMapClientTemplate().update("XrayContainer.deleteCycHistoryForXRayCancel", map);		
	}
	
	public void deleteCyyContainer(HashMap map) throws DataAccessException {
		this.getSqlMapClientTemplate().update("XrayContainer.deleteCyyContainer", map);		
	}	
	
	public void deleteCycHold(HashMap map) throws DataAccessException {
		this.getSqlMapClientTemplate().update("XrayContainer.deleteCycHold", map);		
	}	
	
}
