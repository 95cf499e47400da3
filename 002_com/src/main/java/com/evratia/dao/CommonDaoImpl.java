package com.evratia.dao;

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
 * Service Implement Call to sqlMapDao.<br>
 *
 */
//-----------------------------------------------------
//파 일 명: CommonDaoImpl.java
//파일설명: Super type Class.
//          일반적인 default로 구현해야하 하는 Method Body들
//          유틸리지와 같이 작업을 해야한다.
//-----------------------------------------------------
public class CommonDaoImpl extends SqlMapClientDaoSupport implements CommonDao {

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Object를 리턴한다.
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public HashMap getObjectData(HashMap hm, String queryId) throws DataAccessException {
		// Returns null when the statement finds no row. The cast needs the statement's result
		// class to be a HashMap.
		return (HashMap) getSqlMapClientTemplate().queryForObject(queryId, hm);
	}

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Collection을 리턴한다.
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public Collection getListData(HashMap hm, String queryId) throws DataAccessException {
		ArrayList arrResult = null;
		// The cast needs the returned list to be an ArrayList. An empty result gives an empty
		// list.
		arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(queryId, hm);
		return arrResult;
	}

	/**
	 * Vessel Code Check Data
	 * @param hm HashMap
	 * @param queryId SqlMap id
	 * @return Collection
	 */
	public Collection getVesselCodeCheckData(HashMap hm, String queryId) throws DataAccessException {
		ArrayList arrResult = null;
		// Same query path as getListData.
		arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(queryId, hm);		
		return arrResult;
	}

	/**
	 * BCLOB 를 가진 <Code>CLOB</code> data를 java.lang.String 타입
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public Collection getListClob(HashMap hm, String queryId) throws DataAccessException {
		ArrayList arrResult = null;
		// hm is reused below as the row variable, so the caller's parameter map is never modified
		// here.
		arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(queryId, hm);
		int size = arrResult.size();
		for(int i=0;i<size;i++) {
			hm = (HashMap)arrResult.get(i);
			for (Iterator iter = hm.entrySet().iterator(); iter.hasNext(); ) {
			    Map.Entry entry = (Map.Entry) iter.next();
			    
			    // Values are replaced through the entry itself. This does not change the map's
			    // structure, so the iterator stays valid. Null and non-CLOB values are left as
			    // they are.
			    if(entry.getValue() != null && entry.getValue() instanceof Clob) {
			    	entry.setValue(getStringForClob((Clob)entry.getValue()));
			    }
			}
		}
		return arrResult;
	}

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Key Value를 리턴한다. <br>
	 * Table에 대한 Insert를 구현하기 위한 Method <br>
	 * 주의) Table에 Key value가 필요하고 그 값을 돌려받으려면 <selectKey></selectKey>
	 * 구문으로 code를 구현해야한다.<br>
	 * setKeyProperty()에 Key값에 맞는 Hashmap Key명을 적어야 된다. <br>
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public int insertData(HashMap hm, String queryId) throws DataAccessException {
		int resultNum = 0;
		
		Integer intObj = (Integer)getSqlMapClientTemplate().insert(queryId, hm);
		
		// Without a selectKey the insert returns null, and 1 is reported instead. Otherwise the
		// generated key is returned, and it must be an Integer.
		if( intObj == null ) resultNum = 1;
		else                 resultNum = intObj.intValue();
				
		return resultNum;
	}

	/**
	 * <code>SqlMapExecutor</code>의 실행절차을  유지한체 batch로 array가 가진 쿼리들을 
	 * 실행한다.
	 * @param commAry HashMap ArrayList
	 * @return int Update Cnt
	 */
	public int insertBatchData(final ArrayList<HashMap> commAry, final String queryId) throws DataAccessException {
		// Sums what insertData returns for each map. An empty list gives 0, and each row adds
		// either 1 or its generated key.
		int resultNum = (Integer)getSqlMapClientTemplate().execute(
			new SqlMapClientCallback() {
				public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
					excutor.startBatch();
					int num = 0;
					Iterator<HashMap> itr = commAry.iterator();
					while( itr.hasNext() ){
						HashMap hm = itr.next();
						num += insertData(hm, queryId);
					}
					excutor.executeBatch();
					return num;
				}
			}
		);
		return resultNum;		
	}


	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Update 건수를 리턴한다.
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public int updateData(HashMap hm, String queryId) throws DataAccessException {
		return getSqlMapClientTemplate().update(queryId, hm);
	}

	/**
	 * <code>SqlMapExecutor</code>의 실행절차을  유지한체 batch로 array가 가진 쿼리들을 
	 * 실행한다.
	 * @param commAry HashMap ArrayList
	 * @return int Update Cnt
	 */
	public int updateBatchData(final ArrayList<HashMap> commAry, final String queryId) throws DataAccessException {
		// Sums the updated-row counts over all maps; an empty list gives 0.
		int resultNum = (Integer)getSqlMapClientTemplate().execute(
			new SqlMapClientCallback() {
				public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
					excutor.startBatch();
					int num = 0;
					Iterator<HashMap> itr = commAry.iterator();
					while( itr.hasNext() ){
						HashMap hm = itr.next();
						num += updateData(hm, queryId);
					}
					excutor.executeBatch();
					return num;
				}
			}
		);
		return resultNum;		
	}

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Delete 건수를 리턴한다. <br>
	 * Table에 대한 Delete를 구현하기 위한 Method <br>
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public int deleteData(HashMap hm, String queryId) throws DataAccessException {
		return getSqlMapClientTemplate().delete(queryId, hm);
	}

	/**
	 * <code>SqlMapExecutor</code>의 실행절차을  유지한체 batch로 array가 가진 쿼리들을 
	 * 실행한다.
	 * @param commAry HashMap ArrayList
	 * @return int Update Cnt
	 */
	public int deleteBatchData(final ArrayList<HashMap> commAry, final String queryId) throws DataAccessException {
		// Sums the deleted-row counts over all maps; an empty list gives 0.
		int resultNum = (Integer)getSqlMapClientTemplate().execute(
			new SqlMapClientCallback() {
				public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
					excutor.startBatch();
					int num = 0;
					Iterator<HashMap> itr = commAry.iterator();
					while( itr.hasNext() ){
						HashMap hm = itr.next();
						num += deleteData(hm, queryId);
					}
					excutor.executeBatch();
					return num;
				}
			}
		);
		return resultNum;
	}

	/**
	 * 기본 SQL 작업에 사용될 PROCEDURE 사용시 결과값을 HasMap로 받아 처리한다.
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public HashMap setProcedure(HashMap hm, String queryId) throws DataAccessException {
		HashMap hmResult = new HashMap();

		// The procedure's OUT values are written back into hm. The call's own result is ignored,
		// and the values are read from hm afterwards.
		getSqlMapClientTemplate().queryForObject(queryId, hm);
		
		// Only these six keys are copied. A key the procedure did not set maps to null.
		hmResult.put("p_rowcount", hm.get("p_rowcount"));
		hmResult.put("p_tempmsg", hm.get("p_tempmsg"));
		hmResult.put("p_errcode", hm.get("p_errcode"));
		hmResult.put("p_errmsg", hm.get("p_errmsg"));
		hmResult.put("as_errocde", hm.get("as_errocde"));
		hmResult.put("as_message", hm.get("as_message"));
		
		return hmResult;
	}

	/**
	 * BCLOB 를 가진 <Code>CLOB</code> data를 java.lang.String 타입
	 * @param clob
	 * @return
	 */	
	public String getStringForClob  (Clob clob) {
		StringBuffer sbf = new StringBuffer();
		Reader br = null;
		char[] buf = new char[1024];
		try {
			br = clob.getCharacterStream();
			// Reads in 1024-char chunks until the stream returns -1. A 2500-char CLOB takes three
			// reads: 1024, 1024 and 452.
			int readcnt = br.read(buf, 0, 1024);
			while (readcnt != -1){
				sbf.append(buf, 0, readcnt);
				readcnt = br.read(buf, 0, 1024);
			}
		} catch (Exception e) {
			// On a read error the text read so far is returned, and the error is only logged.
			LogWriter.errorTracking(this.getClass(), "CommonDaoImpl.getStringForClob error", e);
		} finally{
			// br stays null if getCharacterStream failed, so close is skipped in that case.
			if (br != null) {
				try {
				br.close();	
				} catch (IOException e) {
					LogWriter.errorTracking(this.getClass(), "CommonDaoImpl.getStringForClob error", e);
				}							
			}
		}
		return sbf.toString();
	}

	/**
	 * zipCodeCombo 
	 * @param hm
	 * @param queryId
	 * @return
	 */
	public ArrayList<HashMap> zipCodeCombo(HashMap hm, String queryId) {
		// Unchecked cast: the statement's rows are expected to be HashMaps.
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList(queryId, hm);
	}
}
