package com.evratia.dao.statistics;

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
 * <pre>
 * 1. ClassName   : GateCommonTurnTimeDaoImpl
 * 2. FileName    : GateCommonTurnTimeDaoImpl.java
 * 3. Package     : com.evratia.dao.statistics
 * 4. Comment     :  Dao Implement Class
 * </pre>
 */
public class GateCommonTurnTimeDaoImpl extends SqlMapClientDaoSupport implements GateCommonTurnTimeDao{


	/**
	 * <pre>
	 * 1. MethodName: getObjectData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 특정 데이터를 조회한다.
	 * </pre>
	 * @return HashMap
	 * @param hm : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public HashMap getObjectData(HashMap hm, String statement) throws DataAccessException {
        // Returns null when the statement finds no row. More than one row raises a
        // DataAccessException.
        return (HashMap)getSqlMapClientTemplate().queryForObject(statement, hm);
    }

	/**
	 * <pre>
	 * 1. MethodName: getListData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 다수 데이터를 조회한다.
	 * </pre>
	 * @return List
	 * @param hm : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public Collection getListData(HashMap hm, String statement) throws DataAccessException {
        ArrayList arrResult = null;

        arrResult = (ArrayList)getSqlMapClientTemplate().queryForList(statement, hm);

        return arrResult;
    }
    
	/**
	 * <pre>
	 * 1. MethodName: getListClob
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : CLOB 다수 데이터를 조회한다.
	 * </pre>
	 * @return List
	 * @param hm : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public Collection getListClob(HashMap hm, String statement) throws DataAccessException {
        ArrayList arrResult = null;
        
        // Every row must come back as a HashMap, or the cast below fails. An empty result skips
        // the loop and returns an empty list.
        arrResult = (ArrayList)getSqlMapClientTemplate().queryForList(statement, hm);
        
        int size = arrResult.size();
        for(int i=0; i<size; i++){
        	// Reuses hm to hold each row. The caller's parameter map is not read after the query.
        	hm = (HashMap)arrResult.get(i);
        	
            Iterator iter = hm.entrySet().iterator();
            while (iter.hasNext()) {
            	Map.Entry entry = (Map.Entry) iter.next();
            	
            	if(entry.getValue() != null && entry.getValue() instanceof java.sql.Clob){
            		// setValue replaces the value without changing the map's structure, so it is
            		// allowed during iteration. Clob values leave here as Strings, so callers
            		// never hold a Clob handle.
            		entry.setValue(getStringForClob((java.sql.Clob)entry.getValue()));
            	}

            }
        }        
        return arrResult;
    }   

	/**
	 * <pre>
	 * 1. MethodName: insertData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 데이터를 삽입한다.
	 * </pre>
	 * @return int
	 * @param hm : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public int insertData(HashMap hm, String statement) throws DataAccessException {
        int resultNum = 0;

        // insert returns the selectKey value, or null when the statement defines none. A null
        // counts as one inserted row. A key that is not an Integer fails the cast.
        Integer result = (Integer)getSqlMapClientTemplate().insert(statement, hm);
        if(result == null){
            resultNum = 1;
        }else{
            resultNum = result.intValue();
        }
        return resultNum;
    }    
    
	/**
	 * <pre>
	 * 1. MethodName: insertBatchData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 데이터를 삽입한다.(Batch)
	 * </pre>
	 * @return int 삽입된 Row 갯수
	 * @param commAry : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public int insertBatchData(ArrayList<HashMap> commAry, String statement) throws DataAccessException {
    	// commAry and statement are read inside the callback, so they must stay unassigned in this
    	// method. The result is the sum of the per-map counts.
    	int resultNum = (Integer)getSqlMapClientTemplate().execute(
            new SqlMapClientCallback() {
                public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
                    
                    excutor.startBatch();
                    int num=0;
                    
                    // An empty list runs no statement and returns 0.
                    for(HashMap hm : commAry ){
                        num += insertData(hm,statement);
                    }
                    
                    excutor.executeBatch();
                    
                    return num;
                }
            }
        );
    	
    	return resultNum;
    }
    
	
	/**
	 * <pre>
	 * 1. MethodName: updateData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 특정 데이터를 변경한다.
	 * </pre>
	 * @return int 변경된 Row 갯수
	 * @param hm : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public int updateData(HashMap hm, String statement) throws DataAccessException {
        return getSqlMapClientTemplate().update(statement, hm);
    }
    
	/**
	 * <pre>
	 * 1. MethodName: updateBatchData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 데이터를 변경한다.(Batch)
	 * </pre>
	 * @return int 변경된 Row 갯수
	 * @param commAry : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public int updateBatchData(ArrayList<HashMap> commAry, String statement) throws DataAccessException {
    	// Same pattern as insertBatchData. The result is the sum of the update counts, and an
    	// empty list gives 0.
    	int resultNum = (Integer)getSqlMapClientTemplate().execute(
            new SqlMapClientCallback() {
                public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
                    
                    excutor.startBatch();
                    
                    int num=0;
                    
                    for(HashMap hm : commAry ){
                        num += updateData(hm,statement);
                    }
                    
                    excutor.executeBatch();
                    
                    return num;
                }
            }
        );
    	
    	return resultNum;
    }
    
	/**
	 * <pre>
	 * 1. MethodName: deleteData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 특정 데이터를 삭제한다.
	 * </pre>
	 * @return int 삭제된 Row 갯수
	 * @param hm : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public int deleteData(HashMap hm, String statement) throws DataAccessException {
        return getSqlMapClientTemplate().delete(statement, hm);
    }

	/**
	 * <pre>
	 * 1. MethodName: deleteBatchData
	 * 2. ClassName	: GateCommonTurnTimeDaoImpl
	 * 3. Comment   : 특정 데이터를 삭제한다.(Batch)
	 * </pre>
	 * @return int 삭제된 Row 갯수
	 * @param commAry : 쿼리에 사용될 key value
	 * @param statement : sql ID
	 */
    public int deleteBatchData(ArrayList<HashMap> commAry, String statement) throws DataAccessException {
    	// Same pattern as insertBatchData. The result is the sum of the delete counts, and an
    	// empty list gives 0.
    	int resultNum = (Integer)getSqlMapClientTemplate().execute(
            new SqlMapClientCallback() {
                public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
                    
                    excutor.startBatch();
                    int num=0;
                    
                    for(HashMap hm : commAry ){
                        num += deleteData(hm,statement);
                    }
                    
                    excutor.executeBatch();
                    
                    return num;
                }
            }
        );
    	
    	return resultNum;
    }

    /**
     * <pre>
     * 1. MethodName: setProcedure
     * 2. ClassName : GateCommonTurnTimeDaoImpl
     * 3. Comment   : Procedure를 Return으로 받음.
     * </pre>
     * @return HashMap Procedure parameter 반환
     * @param hm : 쿼리에 사용될 key value
     * @param statement : sql ID
     */ 
    public HashMap setProcedure(HashMap hm, String statement) throws DataAccessException {
    	
    	HashMap hmResult = new HashMap();
    	
    	// The procedure hands back its OUT values by writing them into hm. The query's own return
    	// value is ignored.
    	getSqlMapClientTemplate().queryForObject(statement, hm);
    	// Only these six keys are copied, spelled exactly as in the statement's parameter map. A
    	// key the procedure doesn't set is stored as null.
    	hmResult.put("p_rowcount", hm.get("p_rowcount"));
    	hmResult.put("p_tempmsg", hm.get("p_tempmsg"));
    	hmResult.put("p_errcode", hm.get("p_errcode"));
    	hmResult.put("p_errmsg", hm.get("p_errmsg"));
    	hmResult.put("as_errocde", hm.get("as_errocde"));
    	hmResult.put("as_message", hm.get("as_message"));
    	
    	return hmResult;
    }

   /**
    * <pre>
    * 1. MethodName : getStringForClob
    * 2. ClassName  : GateCommonTurnTimeDaoImpl
    * 3. Comment    : CLOB 데이터관련 메서드
    * </pre>
    *   @param clob : 읽을 CLOB
    *   @return CLOB 내용 문자열
    */
    public String getStringForClob(Clob clob) {
        StringBuffer sbf = new StringBuffer();
        Reader br = null;
        // Reads in 1024-char chunks. For example, a 2,500-char CLOB takes reads of 1024, 1024 and
        // 452, then gets -1.
        char[] buf = new char[ 1024 ];

        try {
            br = clob.getCharacterStream();
            int readcnt = br.read( buf, 0, 1024 );

            while( readcnt!=-1 ) {
                sbf.append( buf, 0, readcnt );
                readcnt = br.read( buf, 0, 1024 );
            }
        } catch (Exception e) {
        	// On a read error the text read so far is returned, possibly "", and nothing is
        	// thrown.
        	LogWriter.errorTracking(this.getClass(), "CommonDaoImpl.getStringForClob error", e);
        }finally{
        	if(br != null){
        		try {
					br.close();
				} catch (IOException e) {
		        	LogWriter.errorTracking(this.getClass(), "CommonDaoImpl.getStringForClob error", e);
				}
        	}
        }

        return sbf.toString();
    }    
 
}
