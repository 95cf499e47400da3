/*
 * Forwards lane code calls to named LaneCode statements through Spring's iBATIS template, each
 * with the caller's map as the parameter. The operator-code methods run the statement whose name
 * the caller passes. The three lane-group link writers work differently: each runs inside a
 * template callback that opens a batch on the callback's executor, runs the statement once per
 * list item through the template, and then executes the batch.
 */
package com.evratia.dao.code;

import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class LaneCodeDaoImpl extends SqlMapClientDaoSupport implements LaneCodeDao{
	
	public void insertLaneCode (HashMap arg) throws DataAccessException{
		getSqlMapClientTemplate().insert("LaneCode.insertLanePort", arg);
	}
	
	public void updateLaneCode (HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("LaneCode.updateLanePort", arg);
	}
	
	public void updateRoutindexLanePort (HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("LaneCode.updateRoutindexLanePort", arg);
	}
	
	public void deleteLaneCode (HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("LaneCode.deleteLanePort", arg);
	}
	
	public void deleteLaneOperCode (HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("LaneCode.deleteLaneOper", arg);
	}
	
	public void copyLaneOper (HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("LaneCode.insertLaneOperCopy", arg);
	}
	
	public void copyLanePort (HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("LaneCode.insertLanePortCopy", arg);
	}
	
	public void insertOperCode (HashMap arg, String sqlMap) throws DataAccessException {
		getSqlMapClientTemplate().insert(sqlMap, arg);
	}
	
	public void updateOperCode (HashMap arg, String sqlMap) throws DataAccessException {
		getSqlMapClientTemplate().update(sqlMap, arg);
	}
	
	public void deleteOperCode (HashMap arg, String sqlMap) throws DataAccessException {
		getSqlMapClientTemplate().delete(sqlMap, arg);
	}
	
	public void deleteLaneGroup(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("LaneCode.deleteLaneGroup", arg);
	}
	public void insertLaneGroup(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("LaneCode.insertLaneGroup", arg);
	}
	
	public ArrayList searchLaneGroup(HashMap arg) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("LaneCode.searchLaneGroup", arg);
	}

	public void updateLaneGroup(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("LaneCode.updateLaneGroup", arg);
	}
	
	/**
	 * Returns the single string the duplicate check selects, or null when no row is selected.
	 */
	public String duplicationLaneCode(HashMap map) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("LaneCode.duplicationLaneCode", map);
	}
	
	/**
	 * The list is final so the anonymous callback can read it.
	 */
	public void insertLaneGroupLaneCode(final ArrayList<HashMap> list) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				// Opens a batch on the executor handed to the callback; the executeBatch call
				// below closes it.
				excutor.startBatch();
				for (int i = 0; i<list.size(); i++){
					// Runs the statement once per map, in list order.
					getSqlMapClientTemplate().update("LaneCode.insertLaneGroupLaneCode", list.get(i));
				}
				// executeBatch returns a row count, which is discarded; the callback returns null
				// because nothing is read.
				excutor.executeBatch();
				return null;
			}
		});
	}

	/**
	 * Same callback pattern as insertLaneGroupLaneCode, using the update statement; an empty list
	 * still opens and executes an empty batch.
	 */
	public void updateLaneGroupLaneCode(final ArrayList<HashMap> list) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for (int i = 0; i<list.size(); i++){
					getSqlMapClientTemplate().update("LaneCode.updateLaneGroupLaneCode", list.get(i));
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * Same callback pattern again, running the delete-link statement once per map.
	 */
	public void deleteLaneGroupLaneCode(final ArrayList<HashMap> list) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for (int i = 0; i<list.size(); i++){
					getSqlMapClientTemplate().update("LaneCode.deleteLaneGroupLaneCode", list.get(i));
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
}
