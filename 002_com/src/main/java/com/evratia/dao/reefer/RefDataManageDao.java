/*
 * Declares the reefer data maintenance operations over master, history, plug-in/out and data
 * change records. Each takes a raw HashMap whose entries the mapped statements read. List queries
 * return a raw ArrayList, and every update method returns the affected-row count.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefDataManageDao {
	public void insertCyrPlugInOut(HashMap domain);
	public int updateCyrPlugInOut(HashMap hm);
	/**
	 * Returns a single String value, or null when no row matches.
	 */
	public String selectCyrMasterChkContno(HashMap domain);
	public int update_CyrMaster(HashMap domain);
	public void insert_CyrMaster(HashMap domain);
	
	public int updateRfBillChk(HashMap hm);
	
	public void  insert_CycDataChange(HashMap hm);
	
	public void deleteCyrMaster(HashMap hm);
	
	public ArrayList selectCyrMasterToRemak(HashMap hm);
	
	public void deleteCyrHistory(HashMap hm);
	
	public ArrayList selectCyrHistoryToRemak(HashMap hm);
	
	public void deleteCyrPlugInOut(HashMap hm);
	
	public void  insertCyrDataChange(HashMap hm);
	
	public ArrayList selectCyrPlugInOutToRemak(HashMap hm);
	
	public ArrayList selectCyrPlugInOutInYard(HashMap hm);
	
	public ArrayList selectCyrHistoryInYard(HashMap hm);
	
	public ArrayList selectCyrDatachangeInYard(HashMap hm);
	
	public ArrayList selectCyrMasterInYard(HashMap hm);
	
	public ArrayList selectCyrMaster(HashMap hm);
	
	public ArrayList selectCyrPlugInOut(HashMap hm);
	
	public ArrayList selectCyrHistory(HashMap hm);

	public ArrayList selectCyrDatachange(HashMap hm);
}
