/*
 * Reads and writes machine operation, work-time and work-stop records by handing each call to a
 * named statement in the MachineOperation namespace of an iBATIS SQL map, through the template
 * that SqlMapClientDaoSupport provides once a SqlMapClient is injected. Parameters arrive either
 * as domain objects or as HashMaps whose keys the mapped statements read. Results come back cast
 * to maps, strings, domain objects, lists or row counts. No state is kept between calls, so the
 * methods can be called in any order, and failures reach the caller as Spring DataAccessException.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.MachineOperationDomain;
import com.evratia.domain.onestop.MachineWorkstopDomain;
import com.evratia.domain.onestop.MachineWorktimeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Each method is one statement call, and the statement id string must match an id in the SQL map
 * or the call fails at run time.
 */
public class MachineOperationDaoImpl extends SqlMapClientDaoSupport implements MachineOperationDao {

	@Override
	public void updateMachineStatus(HashMap paramMap) throws DataAccessException {
		getSqlMapClientTemplate().update("MachineOperation.updateMachineStatus", paramMap);
	}
	@Override
	public void insertMchOperation(MachineOperationDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().insert("MachineOperation.insertMchOperation", domain);
	}
	@Override
	public void deleteMchWorktime(MachineWorktimeDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().delete("MachineOperation.deleteWorktime", domain);
	}
	@Override
	public HashMap getUserGroup(String userid, String machine) throws DataAccessException {
		// Wraps the two arguments in a map under the keys userid and machine, which
		// selectUserGroup must reference by exactly those names; a missing row gives null.
		HashMap paramMap = new HashMap();
		paramMap.put("userid", userid);
		paramMap.put("machine", machine);
		return (HashMap)getSqlMapClientTemplate().queryForObject("MachineOperation.selectUserGroup", paramMap);
	}
	@Override
	public HashMap getMachineStatus(HashMap paramMap) throws DataAccessException {
		// queryForObject yields null when no row matches, so callers must handle a missing status
		// row.
		return (HashMap)getSqlMapClientTemplate().queryForObject("MachineOperation.selectMachineStatus", paramMap);
	}
	@Override
	public ArrayList getMachineWorktime(MachineWorktimeDomain domain) throws DataAccessException {
		// queryForList gives an empty list rather than null when no rows match; the cast relies on
		// the returned list being an ArrayList.
		return (ArrayList) getSqlMapClientTemplate().queryForList("MachineOperation.selectListMchWorktime", domain);
	}
	@Override
	public MachineWorktimeDomain getOneMachineWorktime(MachineWorktimeDomain domain) throws DataAccessException {
		return (MachineWorktimeDomain) getSqlMapClientTemplate().queryForObject("MachineOperation.selectOneMchWorktime",domain);
	}
	@Override
	public void insertMchWorktime(MachineWorktimeDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().insert("MachineOperation.insertMchWorktime", domain);
	}
	@Override
	public void updateWorktimeForLogout(MachineWorktimeDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().update("MachineOperation.updateWorktimeForLogout", domain);
	}
	@Override
	public String getMaxMachineWorktime(HashMap paramMap) throws DataAccessException {
		// The cast requires the statement's result class to be a String, otherwise a
		// ClassCastException is thrown at run time.
		return (String)getSqlMapClientTemplate().queryForObject("MachineOperation.selectMaxWorktime", paramMap);
	}
	@Override
	public HashMap getMaxMachineOperation(HashMap paramMap) throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("MachineOperation.selectMaxOperation", paramMap);
	}
	@Override
	public ArrayList getMachineWorkstop(MachineWorkstopDomain domain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("MachineOperation.selectListWorkstop", domain);
	}
	@Override
	public String getMaxMachineWorkstop(HashMap paramMap) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("MachineOperation.selectMaxWorkstop", paramMap);
	}
	@Override
	public void insertMchWorkstop(MachineWorkstopDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().insert("MachineOperation.insertMchWorkstop", domain);
	}
	@Override
	public void updateWorkstop(MachineWorkstopDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().update("MachineOperation.updateMchWorkstop", domain);
	}
	@Override
	public String getDefaltDelay(String stopcode) throws DataAccessException {
		// The stop code string itself is the parameter object, so the statement must take a simple
		// value rather than a map or bean.
		return (String)getSqlMapClientTemplate().queryForObject("MachineOperation.selectKeyJobStopCode", stopcode);
	}
	@Override
	public String getRotateFlagForArmgc(String armgc) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("MachineOperation.selectRotateFlagForArmgc", armgc);
	}
	@Override
	public String getStatusFieldForMachine(String machine) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("MachineOperation.selectCdyMchnStatus", machine);
	}
	@Override
	public ArrayList<MachineOperationDomain> getMchOperationForOrder(MachineOperationDomain domain) throws DataAccessException {
		return (ArrayList<MachineOperationDomain>)getSqlMapClientTemplate().queryForList("MachineOperation.selectMchOperationForOrder",domain);
	}
	@Override
	public int updateWorkstopTime(HashMap<String,String> paramMap) throws DataAccessException {
		// update returns the number of affected rows; Integer.valueOf boxes it and the return
		// unboxes it again, so the caller receives the plain count, for example 0 when no
		// work-stop row matched.
		return  Integer.valueOf(getSqlMapClientTemplate().update("MachineOperation.updateMchWorkstopTime",paramMap));
	}
	@Override
	public HashMap<String, String> getJobStopTime(HashMap paramMap) throws DataAccessException {
	    return (HashMap)getSqlMapClientTemplate().queryForObject("MachineOperation.selectJobStopTime", paramMap);
	}
	@Override
	public ArrayList<HashMap<String,String>> getMchStopCodeList(HashMap<String,String> paramMap) {
	    ArrayList<HashMap<String,String>> list = null;
		try{
			  list = (ArrayList<HashMap<String, String>>) getSqlMapClientTemplate().queryForList("MachineOperation.selectMchStopCodeList", paramMap);
			}catch (DataAccessException e) {
			    // The stack trace is printed and the same exception rethrown, so the caller still
			    // sees the failure and the null starting value is never returned.
			    e.printStackTrace();
			    throw e;
			}
			return list;
	}
	@Override
	public HashMap<String, String> selectUncompletedMchWorkTime(HashMap<String, String> paramMap) {
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("MachineOperation.selectUncompletedMchWorkTime", paramMap);
	}
	@Override
	public int updateMchEndWorkTimeByTally(HashMap<String, String> paramMap) throws DataAccessException {
		// Returns the affected row count so callers can check whether any row was changed, 0
		// meaning none matched.
		return getSqlMapClientTemplate().update("MachineOperation.updateMchEndWorkTimeByTally", paramMap);
	}
	@Override
	public int updateMchEndWorkTimeByLogOut(HashMap<String, String> paramMap) throws DataAccessException {
		return getSqlMapClientTemplate().update("MachineOperation.updateMchEndWorkTimeByLogOut", paramMap);
	}
}
