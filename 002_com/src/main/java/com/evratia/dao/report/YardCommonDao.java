/*
 * Generic data-access contract where the caller supplies both the parameter map and the SQL map
 * statement id. This lets one implementation serve any report statement. It offers single-row and
 * list reads, a list read that turns CLOB columns into text, single and batched insert, update and
 * delete, and a stored-procedure call.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 *
 * ClassName:YardCommonDao.java 
 *
 */
public interface YardCommonDao {
	
	public HashMap getObjectData(HashMap paramMap, String statementId);
	
	public Collection getListData(HashMap paramMap,String statementId);
	
	public Collection getListClob(HashMap paramMap,String statementId);
	
	public int insertData(HashMap paramMap, String statementId);
	
	public int insertBatchData(ArrayList<HashMap> paramList, String statementId);
	
	public int updateData(HashMap paramMap, String statementId);
	
	public int updateBatchData(ArrayList<HashMap> paramList, String statementId);
	
	public int deleteData(HashMap paramMap, String statementId);
	
	public int deleteBatchData(ArrayList<HashMap> paramList, String statementId);
	
	/**
	 * Returns the procedure's output values collected into a new map instead of the query result.
	 */
	public HashMap setProcedure(HashMap paramMap, String statementId);
}
