/*
 * Declares the data operations on nested containers: master and child container queries, child
 * counts and child inserts, updates and deletes. It also declares lookups and writes such as
 * terminal info, container type, ISO and location counts, location updates and history inserts.
 * Parameters and results are raw HashMaps, so the key names are fixed by the mapped statements
 * rather than by any type here.
 */
package com.evratia.rmi.dao.yard;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface NestContainerDao {

	
	public ArrayList getMasterNestContainer(HashMap hashMap);
	
	public ArrayList getChildContainer(HashMap hashMap);
	
	public Integer getChildContainerCount(HashMap hashMap);
	
	public ArrayList getChildContainerFromEDI(HashMap hashMap);
	
	public void insertChildContainer(HashMap hashMap) throws DataAccessException;
	
	public void updateChildContainer(HashMap hashMap) throws DataAccessException;
	
	public void deleteChildContainer(HashMap hashMap) throws DataAccessException;
	
	public void updateMasterContainer(HashMap hashMap) throws DataAccessException;
	
	public void insertNestContainer(HashMap hashMap) throws DataAccessException;
	
	public HashMap getCyyContainerInfo(String contNo);
	
	public HashMap getTmlInfo();
	
	public Integer getPoint(String vslCode);
	
	public String getContType(String contSizeType);
	
	public Integer getIsoCnt(String swingStandTypeCode);
	
	public Integer getLocationCnt(String location);
	
	public void updateCLocation(HashMap hashMap) throws DataAccessException;
	
	public void insertCycHistory(HashMap hashMap) throws DataAccessException;
	
	public HashMap getNestInTime(HashMap hashMap);
}
