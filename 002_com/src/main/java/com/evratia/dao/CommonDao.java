package com.evratia.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Each method takes the SQL statement id from the caller, so one DAO serves every mapped
 * statement. A misspelled id fails only at call time.
 */
public interface CommonDao {
	
	/*Object type - Detail : HashMap*/
	public HashMap getObjectData(HashMap vo, String queryId);
	/*list type - get list data*/
	public Collection getListData(HashMap vo, String queryId);
	/*Vessel code check - list data*/
	public Collection getVesselCodeCheckData(HashMap vo, String queryId);
	/*Clob Data Get*/
	public Collection getListClob(HashMap vo, String queryId);
	
	/*Insert*/
	int insertData(HashMap vo, String queryId);
	/*Insert - Batch*/
	int insertBatchData(ArrayList<HashMap> vo, String queryId);
	
	/*Update*/
	int updateData(HashMap vo, String queryId);
	/*Update - Batch*/
	int updateBatchData(ArrayList<HashMap> vo, String queryId);
	
	/*Delete*/
	int deleteData(HashMap vo, String queryId);
	int deleteBatchData(ArrayList<HashMap> vo, String queryId);
	
	HashMap setProcedure(HashMap vo, String queryId);
	
	/*zip code combo*/
	public ArrayList<HashMap> zipCodeCombo(HashMap vo, String queryId);
	
	
}
