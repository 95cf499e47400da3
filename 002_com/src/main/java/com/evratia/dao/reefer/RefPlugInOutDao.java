/*
 * Declares the plug-in/out job operations on reefer records. Each takes a raw HashMap whose keys
 * the implementing statements read. String methods return a single looked-up value, and ArrayList
 * methods return a list of rows.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefPlugInOutDao {
	
	public void insert_CycDataChange(HashMap hm);
	
	public String selectCycContRfBillChk(HashMap hm);
	
	public int update_CyrMaster_jobchange(HashMap hm);
	
	public void insert_CyrDataChange_UpdateCyrPlugInOut(HashMap hm);
	
	public String selectCyrPlugInOut(HashMap hm);
	
	public void insert_CyrDataChange_InsertCyrPlugInOut(HashMap hm);
	
	public void insert_CyrDataChange_UpdateCyrMasterJobCode(HashMap hm);
	
	public void insert_CyrDataChange_DeleteCyrPlugInOut(HashMap hm);
	
	/**
	 * The jobcancel group is declared together: a master update, a plug-in/out delete and update,
	 * and a data change insert.
	 */
	public int update_CyrMaster_jobcancel(HashMap hm);
	
	public void delete_CyrPlugInOut_jobcancel(HashMap hm);
	
	public void update_CyrPlugInOut_jobcancel(HashMap hm);
	
	public void insert_CyrDataChange_jobcancel(HashMap hm);
	
	public ArrayList selectPlugInOut_Cancel(HashMap hm);
	
	public ArrayList selectPlugInOut(HashMap hm);
	
	public ArrayList selectPlugInOut_Loading(HashMap hm);
	
	public ArrayList selectPlugInOut_PtiOut(HashMap hm);    
	
	public void insert_CyrPluginout(HashMap hm);
	
	public int update_CyrMaster(HashMap hm);
	
	public int update_CycContainer(HashMap hm);
	
	public void update_CyrPluginout(HashMap hm);
	
	public void insert_CyrHistory(HashMap hm);
	
	public void updateMon_CyrMaster(HashMap hm);
	
	public int updateRehandle_ROW(HashMap hm);
}
