/*
 * Carries out the generic statement-id contract on the inherited Spring iBatis template. Reads
 * pass through directly, except getListClob, which replaces every Clob value in the returned rows
 * with its text using getStringForClob. Each batch method opens a batch on the callback's
 * executor, runs the matching single-row method for every map, executes the batch, and returns the
 * sum of the per-row results. setProcedure relies on the procedure call writing its output
 * parameters back into the caller's map, then copies a fixed set of keys out.
 */
package com.evratia.dao.report;

import com.evratia.util.log.LogWriter;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 *
 * ClassName:YardCommonDaoImpl.java
 *
 */
@SuppressWarnings("unchecked")
public class YardCommonDaoImpl extends SqlMapClientDaoSupport implements YardCommonDao {

	public HashMap getObjectData(HashMap paramMap, String statementId) throws DataAccessException {
		return 	(HashMap) getSqlMapClientTemplate().queryForObject(statementId, paramMap);	
	}
	
	/**
	 * The statement must produce a java.util.ArrayList, because the cast fails for any other list
	 * type.
	 */
	public Collection getListData(HashMap paramMap, String statementId) throws DataAccessException {
		
		ArrayList arrResult = null;
		
		arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(statementId, paramMap);
		
		return arrResult;		
	}
	
	
	/**
	 * Each row must be a HashMap. An empty result skips the loop and is returned as is.
	 */
	public Collection getListClob(HashMap paramMap, String statementId) throws DataAccessException {
		ArrayList arrResult = null;
		HashMap hmTemp = null;
		Iterator iter = null;
		Map.Entry entry = null;
		
		arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(statementId, paramMap);
		
		for(int i=0, size=arrResult.size(); i< size; i++) {
			hmTemp = (HashMap) arrResult.get(i);
			
			for(iter = hmTemp.entrySet().iterator(); iter.hasNext();) {
				entry = (Map.Entry) iter.next();
				// setValue on an entry only swaps the value and leaves the map's structure alone,
				// so it is allowed while iterating. The rows are changed in place and returned.
				if((entry.getValue() != null) && ((entry.getValue() instanceof Clob)))
					entry.setValue(getStringForClob((Clob) entry.getValue()));
			}
		}
		
		return arrResult;
	}
	
	/**
	 * The template's insert returns the selectKey value, or null when the statement defines none.
	 * Null counts as one inserted row.
	 */
	public int insertData(HashMap paramMap, String statementId) throws DataAccessException {
		
		Integer result = null;
		int resultNum = 0;
		
		result = (Integer) getSqlMapClientTemplate().insert(statementId, paramMap);
		
		if(result == null) {
			resultNum = 1;
		} else {
			resultNum = result.intValue();
		}
		
		return resultNum;		
	}
	
	/**
	 * Worked example: three maps whose statement has no selectKey each add 1 through insertData,
	 * so the method returns 3.
	 */
	public int insertBatchData(ArrayList<HashMap> paramList, String statementId) throws DataAccessException {
		
		
		Integer result = (Integer) getSqlMapClientTemplate().execute(
						new SqlMapClientCallback() {
							public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
								
								HashMap hm = null;
								
								int num  = 0 ;
								excutor.startBatch();
								for(Iterator iter = paramList.iterator(); iter.hasNext();) {
									hm = (HashMap) iter.next();
									// The running total comes from insertData's return values. The
									// count reported by executeBatch is ignored.
									num += (Integer) insertData(hm,statementId);
								}
								
								excutor.executeBatch();
								
								return num;
							}
						}
					);
	// The callback always returns an int, so unboxing the result here cannot meet a null.
	return result.intValue();
	}
	
	public int updateData(HashMap paramMap, String statementId) throws DataAccessException {
		
		return getSqlMapClientTemplate().update(statementId, paramMap);
		
	}
	
	/**
	 * Sums the affected-row counts that updateData returns for each map. Two maps updating 2 and 0
	 * rows return 2.
	 */
	public int updateBatchData(ArrayList<HashMap> paramList, String statementId) throws DataAccessException {
		Integer result = (Integer) getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
						
						HashMap hm = null;
						
						int num = 0;
						excutor.startBatch();
						for(Iterator iter = paramList.iterator(); iter.hasNext();) {
							hm = (HashMap) iter.next();
							num += (Integer) updateData(hm,statementId);
						}
						
						excutor.executeBatch();
						
						return num;
					}
				}
			);
		return result.intValue();
	}
	
	public int deleteData(HashMap paramMap, String statementId) throws DataAccessException {
		return getSqlMapClientTemplate().delete(statementId, paramMap);		
	}
	
	/**
	 * Sums the row counts that deleteData returns, in the same way as updateBatchData.
	 */
	public int deleteBatchData(ArrayList<HashMap> paramList, String statementId) throws DataAccessException {
		Integer result = (Integer) getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
						
						HashMap hm = null;
						
						int num = 0;
						excutor.startBatch();
						for(Iterator iter = paramList.iterator(); iter.hasNext();) {
							hm = (HashMap) iter.next();
							num += (Integer) deleteData(hm,statementId);
						}
						
						excutor.executeBatch();
						
						return num;
					}
				}
			);
		return result.intValue();
	}
	
	/**
	 * The statement's result is ignored. Output parameters are read back from paramMap after the
	 * call, so the caller's map must be mutable and must carry the output keys the statement
	 * writes to.
	 */
	public HashMap setProcedure(HashMap paramMap, String statementId) throws DataAccessException {
		HashMap hmResult = new HashMap();
		
		getSqlMapClientTemplate().queryForObject(statementId, paramMap);
		
		// Keys the procedure did not set are copied as null, so the result always holds these six
		// keys.
		hmResult.put("p_rowcount", paramMap.get("p_rowcount"));
		hmResult.put("p_tempmsg", paramMap.get("p_tempmsg"));
		hmResult.put("p_errcode", paramMap.get("p_errcode"));
		hmResult.put("p_errmsg", paramMap.get("p_errmsg"));
		hmResult.put("as_errocde", paramMap.get("as_errocde"));
		hmResult.put("as_message", paramMap.get("as_message"));																										
		
		return hmResult;
	}
	
	/**
	 * Reads the CLOB's character stream in blocks of 1024 characters until read returns -1. A
	 * 2500-character value is read as 1024, 1024 and then 452 characters.
	 */
	public String getStringForClob(Clob clob) {
    	StringBuffer sbf = new StringBuffer();
        Reader reader = null;
        char[] buffer = new char[1024];
        try
        {
        	reader = clob.getCharacterStream();
            int readCount = reader.read(buffer, 0, 1024);
            while(readCount != -1) {
            	sbf.append(buffer, 0, readCount);
            	readCount = reader.read(buffer, 0, 1024);
            }
        } catch (Exception e) { 
        	LogWriter.errorTracking(getClass(), "CommonDaoImpl.getStringForClob error", e);
        } finally {
            // The reader is closed even after a failure. A failure to close is logged and does not
            // throw.
            try {
                if(reader != null) {
                	reader.close();
                }
            } catch (IOException e) {
            	LogWriter.errorTracking(getClass(), "CommonDaoImpl.getStringForClob error", e);
            }
        }
    	return sbf.toString();
    }
}
