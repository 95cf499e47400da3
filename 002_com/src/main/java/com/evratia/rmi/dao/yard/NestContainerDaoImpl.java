/*
 * Implements NestContainerDao by handing each HashMap or string argument straight to a
 * NestContainer mapped statement, with no checks or conversion in Java. Results are cast to
 * ArrayList, HashMap, Integer or String. Each statement's result class must match its cast, or a
 * ClassCastException follows.
 */
package com.evratia.rmi.dao.yard;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class NestContainerDaoImpl extends SqlMapClientDaoSupport implements NestContainerDao {

	public ArrayList getMasterNestContainer(HashMap hashMap) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("NestContainer.getMasterNestContainer", hashMap);
	}
	
	public ArrayList getChildContainer(HashMap hashMap) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("NestContainer.getChildContainer", hashMap);
	}
	
	/**
	 * Declares no throws clause, but DataAccessException is unchecked and still reaches the
	 * caller, as it does for the other methods.
	 */
	public ArrayList getChildContainerFromEDI(HashMap hashMap) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("NestContainer.getChildContainerFromEDI", hashMap);
	}
	
	/**
	 * Returns null rather than zero when the statement yields no row, so callers must check before
	 * unboxing.
	 */
	public Integer getChildContainerCount(HashMap hashMap) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().queryForObject("NestContainer.getChildContainerCount", hashMap);
	}
	
	public void insertChildContainer(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().insert("NestContainer.insertChildContainer", hashMap);
	}
	
	public void updateChildContainer(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().update("NestContainer.updateChildContainer", hashMap);
	}
	
	public void updateMasterContainer(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().update("NestContainer.updateMasterContainer", hashMap);
	}
	
	public void deleteChildContainer(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().delete("NestContainer.deleteChildContainer", hashMap);
	}
	
	public void insertNestContainer(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().delete("NestContainer.insertNestContainer", hashMap);
	}
	
	/**
	 * The container number is the whole parameter. A single row comes back as a HashMap, or null
	 * if none matches.
	 */
	public HashMap getCyyContainerInfo(String contNo) throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("NestContainer.getCyyContainerInfo", contNo);
	}
	
	/**
	 * Runs with no parameter, and more than one result row makes the template throw.
	 */
	public HashMap getTmlInfo() throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("NestContainer.getTmlInfo");
	}
	
	/**
	 * The vessel code alone is the parameter. As with the other Integer lookups here, null is
	 * returned when nothing matches.
	 */
	public Integer getPoint(String vslCode) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().queryForObject("NestContainer.getPoint", vslCode);
	}
	
	/**
	 * Maps a size-type string to the container type string that the statement selects.
	 */
	public String getContType(String contSizeType) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("NestContainer.getContType", contSizeType);
	}
	
	public Integer getIsoCnt(String swingStandTypeCode) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().queryForObject("NestContainer.getIsoCnt", swingStandTypeCode);
	}
	
	public Integer getLocationCnt(String location) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().queryForObject("NestContainer.getLocationCnt", location);
	}
	
	public void updateCLocation(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().delete("NestContainer.updateCLocation", hashMap);
	}
	
	public void insertCycHistory(HashMap hashMap) throws DataAccessException {
		getSqlMapClientTemplate().delete("NestContainer.insertCycHistory", hashMap);
	}
	
	public HashMap getNestInTime(HashMap hashMap) throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("NestContainer.getNestInTime", hashMap);
	}
}
