/*
 * Runs reefer plug-in/plug-out, billing and job-cancel statements from the RefPlugInOut iBATIS
 * namespace through the SqlMapClientTemplate inherited from Spring's SqlMapClientDaoSupport. Each
 * method passes the caller's HashMap straight through as the parameter object and runs one named
 * statement. The class keeps no state of its own: the template is the only shared resource, and it
 * needs a SqlMapClient set on the support class before any call. The caller decides transaction
 * scope and the order of calls across these methods, and iBATIS errors reach it as Spring
 * DataAccessException.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RefPlugInOutDaoImpl extends SqlMapClientDaoSupport implements RefPlugInOutDao {
	/**
	 * 리퍼 비용 Change 와 -Inf 의 변경시 CycDataChange Insert
	 * @param hm
	 * @throws DataAccessException
	 */
	public void insert_CycDataChange(HashMap hm) throws DataAccessException {
		// The generated key or other value returned by insert is discarded, so callers learn
		// nothing back from this write.
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CycDataChange", hm);
	}

	/**
	 * queryForObject yields null when the statement finds no row, and iBATIS fails when it finds
	 * more than one, so the statement must match at most one row. The cast to String requires the
	 * mapped result to be a String.
	 */
	public String selectCycContRfBillChk(HashMap hm) throws DataAccessException {
		return (String)super.getSqlMapClientTemplate().queryForObject("RefPlugInOut.selectCycContRfBillChk", hm);
	}
	
	/**
	 * Cyr_Master 의 JobCode 체크 / 초기화
	 * @param hm
	 * @throws DataAccessException
	 */
	public int update_CyrMaster_jobchange(HashMap hm) throws DataAccessException {
		// Returns the number of rows the update touched, so a caller can treat 0 as "nothing
		// matched" and skip dependent steps.
		return super.getSqlMapClientTemplate().update("RefPlugInOut.update_CyrMaster_jobchange", hm);
	}

	public void insert_CyrDataChange_UpdateCyrPlugInOut(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrDataChange_UpdateCyrPlugInOut", hm);
	}

	/**
	 * Same single-row contract as selectCycContRfBillChk: null on no match, and an error on
	 * several matches.
	 */
	public String selectCyrPlugInOut(HashMap hm) throws DataAccessException {
		return (String)super.getSqlMapClientTemplate().queryForObject("RefPlugInOut.selectCyrPlugInOut", hm);
	}

	/**
	 * The template's insert runs whatever SQL the mapped statement holds, so the
	 * Update/Insert/Delete words in these statement ids only pick the mapping; they do not change
	 * how the call is made.
	 */
	public void insert_CyrDataChange_InsertCyrPlugInOut(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrDataChange_InsertCyrPlugInOut", hm);
	}
	
	public void insert_CyrDataChange_UpdateCyrMasterJobCode(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrDataChange_UpdateCyrMasterJobCode", hm);
	}
	
	public void insert_CyrDataChange_DeleteCyrPlugInOut(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrDataChange_DeleteCyrPlugInOut", hm);
	}

	/**
	 * reefer Cyr_Master Job_Cancel
	 * 
	 * @param hm
	 * @throws DataAccessException
	 */
	public int update_CyrMaster_jobcancel(HashMap hm) throws DataAccessException {
		// Unlike the other job-cancel writes here, this one returns its affected-row count to the
		// caller.
		return super.getSqlMapClientTemplate().update("RefPlugInOut.update_CyrMaster_jobcancel", hm);
	}

	/**
	 * The deleted-row count from the template is dropped, so a cancel that removes nothing is
	 * silent here.
	 */
	public void delete_CyrPlugInOut_jobcancel(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().delete("RefPlugInOut.delete_CyrPlugInOut_jobcancel", hm);
	}

	/**
	 * Void like the delete above, so the caller cannot tell from this method whether any row
	 * changed.
	 */
	public void update_CyrPlugInOut_jobcancel(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().update("RefPlugInOut.update_CyrPlugInOut_jobcancel", hm);
	}
	/**
	 * cyr_data_change INSERT
	 * @param hm
	 * @throws DataAccessException
	 */
	public void insert_CyrDataChange_jobcancel(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrDataChange_jobcancel", hm);
	}
	/**
	 * reefer Job_Cancel
	 * @param hm
	 * @throws DataAccessException
	 */
	public ArrayList<HashMap> selectPlugInOut_Cancel(HashMap hm) throws DataAccessException {
		// The method suffix "Cancel" differs from the statement id "selectPlugInOut_JobCancel";
		// renaming either side must keep the pair matched. queryForList gives an empty list rather
		// than null when no row matches.
		return (ArrayList<HashMap>)super.getSqlMapClientTemplate().queryForList("RefPlugInOut.selectPlugInOut_JobCancel", hm);
	}
	
	public ArrayList<HashMap> selectPlugInOut(HashMap hm) throws DataAccessException {
		// Each row comes back as whatever the statement's result map builds. The
		// ArrayList<HashMap> cast is unchecked, so the element type is not verified at runtime.
		return (ArrayList<HashMap>)super.getSqlMapClientTemplate().queryForList("RefPlugInOut.selectPlugInOut", hm);
	}
	public ArrayList<HashMap> selectPlugInOut_Loading(HashMap hm) throws DataAccessException {
		return (ArrayList<HashMap>)super.getSqlMapClientTemplate().queryForList("RefPlugInOut.selectPlugInOut_Loading", hm);
	}

	public ArrayList<HashMap> selectPlugInOut_PtiOut(HashMap hm) throws DataAccessException {
		return (ArrayList<HashMap>)super.getSqlMapClientTemplate().queryForList("RefPlugInOut.selectPlugInOut_PtiOut", hm);
	}

	/**
	 * 리퍼 빌링 위한 CyrMaster 테이블 업데이트
	 * @param hm
	 * @throws DataAccessException
	 */
	public int update_CyrMaster(HashMap hm) throws DataAccessException {
		// Returns the updated-row count; 0 means the parameters matched no CyrMaster row.
		return super.getSqlMapClientTemplate().update("RefPlugInOut.update_CyrMaster", hm);
	}
	/**
	 * 리퍼 빌링 위한 CycContainer 테이블 업데이트
	 * @param hm
	 * @throws DataAccessException
	 */
	public int update_CycContainer(HashMap hm) throws DataAccessException {
		// Returns the updated-row count, like update_CyrMaster, so callers can check that the
		// CycContainer row existed.
		return super.getSqlMapClientTemplate().update("RefPlugInOut.update_CycContainer", hm);
	}
	
	/**
	 * Has no return value, unlike update_CyrMaster and update_CycContainer, so a miss goes
	 * unnoticed here.
	 */
	public void update_CyrPluginout(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().update("RefPlugInOut.update_CyrPluginout", hm);
	}
	
	/**
	 * 리퍼 빌링 Data PLUGINOUT 테이블 IN Insert
	 * @param hm
	 * @throws DataAccessException
	 */
	public void insert_CyrPluginout(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrPluginout", hm);
	}
	
	/**
	 * 리퍼 빌링 Data HISTORY 테이블 IN
	 * @param hm
	 * @throws DataAccessException
	 */
	public void insert_CyrHistory(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrHistory", hm);
	}
	
	
	/**
	 * Void, so the row count of this monthly update is not reported.
	 */
	public void updateMon_CyrMaster(HashMap hm) throws DataAccessException {
		super.getSqlMapClientTemplate().update("RefPlugInOut.updateMon_CyrMaster", hm);
	}
	public int updateRehandle_ROW(HashMap hm) throws DataAccessException {
		// Returns the affected-row count, letting the caller see whether the rehandle update hit
		// any row.
		return super.getSqlMapClientTemplate().update("RefPlugInOut.updateRehandle_ROW", hm);
	}

	

}
