/*
 * Implements RefDataManageDao with one SqlMapClientTemplate call per method against the
 * RefDataManage namespace, passing the caller's HashMap straight through as the statement
 * parameter. Updates return the template's affected-row count, inserts and deletes discard their
 * result, and list queries return an ArrayList of HashMap rows. The class holds no state besides
 * the injected SqlMapClient, so any ordering or transaction across several calls is up to the
 * caller.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Extends SqlMapClientDaoSupport, which supplies getSqlMapClientTemplate once a SqlMapClient has
 * been set.
 */
public class RefDataManageDaoImpl extends SqlMapClientDaoSupport implements RefDataManageDao {

	public void insertCyrPlugInOut(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("RefDataManage.insertCyrPlugInOut", hm);
	}
	
	public int updateCyrPlugInOut(HashMap hm) throws DataAccessException {
		// Returns the number of rows the update touched. Zero means no row matched the map's keys.
		return getSqlMapClientTemplate().update("RefDataManage.updateCyrPlugInOut", hm);
	}
	
	public String selectCyrMasterChkContno(HashMap hm) throws DataAccessException {
		// The statement must yield a single string value. No match gives null, and several rows
		// make iBATIS raise an error, which arrives wrapped as a DataAccessException.
		return (String)getSqlMapClientTemplate().queryForObject("RefDataManage.selectCyrMasterChkContno", hm);
	}
	
	public int update_CyrMaster(HashMap hm) throws DataAccessException{
		// Follows the same row-count contract as updateCyrPlugInOut.
		return getSqlMapClientTemplate().update("RefDataManage.update_CyrMaster", hm);
		
	}

	public void insert_CyrMaster(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().insert("RefDataManage.insert_CyrMaster", hm);
		
	}
	
	/**
	 * Returns the row count so callers can see whether anything matched.
	 */
	public int updateRfBillChk(HashMap hm) throws DataAccessException{
		return getSqlMapClientTemplate().update("RefDataManage.updateRfBillChk", hm);
	}
	
	public void  insert_CycDataChange(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().insert("RefDataManage.insert_CycDataChange", hm);
	}
	
	public void deleteCyrMaster(HashMap hm)throws DataAccessException{
		getSqlMapClientTemplate().delete("RefDataManage.deleteCyrMaster", hm);
	}
	
	/**
	 * Returns ArrayList<HashMap> where the interface declares a raw ArrayList. The cast is
	 * unchecked, hence the suppressed warning, and each element is one result row as a map.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrMasterToRemak(HashMap hm)throws DataAccessException {
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrMasterToRemak", hm);
	}
	
	public void deleteCyrHistory(HashMap hm)throws DataAccessException{
		getSqlMapClientTemplate().delete("RefDataManage.deleteCyrHistory", hm);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap>  selectCyrHistoryToRemak(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap> )getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrHistoryToRemak", hm);
	}
	
	public void deleteCyrPlugInOut(HashMap hm)throws DataAccessException{
		getSqlMapClientTemplate().delete("RefDataManage.deleteCyrPlugInOut", hm);
	}
	
	/**
	 * The statement id insertCyrDataChange is a different statement from insert_CycDataChange
	 * above, despite the similar names.
	 */
	public void  insertCyrDataChange(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().insert("RefDataManage.insertCyrDataChange", hm);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrPlugInOutToRemak(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrPlugInOutToRemak", hm);
	}
	
	/**
	 * The InYard queries cover the same master, plug-in/out, history and data change records as
	 * the selects below, but each runs its own statement.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrPlugInOutInYard(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrPlugInOutInYard", hm);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap>  selectCyrHistoryInYard(HashMap hm) throws DataAccessException {
		return (ArrayList<HashMap> )getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrHistoryInYard", hm);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrDatachangeInYard(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrDatachangeInYard", hm);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrMasterInYard(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrMasterInYard", hm);
	}
	
	
	/**
	 * These plain selects cover the same four record kinds. Each returns an empty list, not null,
	 * when nothing matches.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrMaster(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrMaster", hm);
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrPlugInOut(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrPlugInOut", hm);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrHistory(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrHistory", hm);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectCyrDatachange(HashMap hm) throws DataAccessException{
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefDataManage.selectCyrDatachange", hm);
	}

}
