/*
 * Runs the yard trailer SQL through Spring's iBATIS template, one mapped statement per method,
 * with ids prefixed by the "YardTrailer." namespace. Queries and plain updates pass the domain
 * object straight through as the parameter, so the SQL map reads its properties by name. The
 * login, logout and job-complete calls instead build a String map holding inputs plus an "rtnMsg"
 * slot and return that slot once the statement has filled it. Failures surface as Spring's
 * unchecked DataAccessException.
 */
package com.evratia.rmi.dao.yt;

import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardTrailerDaoImpl extends SqlMapClientDaoSupport implements YardTrailerDao {
	/**
	 * queryForObject yields null when no row matches, so callers must handle a null user.
	 */
	public YardTrailerDomain selectYtUser(YardTrailerDomain pr) throws DataAccessException {
		return (YardTrailerDomain) getSqlMapClientTemplate().queryForObject("YardTrailer.selectYtUser", pr);
	}

	public ArrayList<YardTrailerDomain> getYtOrderList(YardTrailerDomain ytDomain) throws DataAccessException {
		// The cast assumes the template hands back an ArrayList. The statement id is
		// selectYtOrderList, not the method name.
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardTrailer.selectYtOrderList", ytDomain);
	}

	public ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain vspDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardTrailer.selectVspShipPlanList", vspDomain);
	}

	public ArrayList<VspShipDomain> getVsbVoyageList() throws DataAccessException {
		// Runs without a parameter object, so the statement has no inputs.
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardTrailer.selectVsbVoyageList");
	}

	public void updateInitCdyMachineOnOff(YardTrailerDomain ytDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.updateInitCdyMachineOnOff",ytDomain);
	}

	public void setYtOrderActiveStatus(YardTrailerDomain ytDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.setYtOrderActiveStatus",ytDomain);
	}

	public void setCdyMachineOnOff(YardTrailerDomain ytDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.setCdyMachineOnOff",ytDomain);
	}
	
	public void setYtOrderStatus(YardTrailerDomain ytDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.setYtOrderStatus",ytDomain);
	}

	public void updateCyyContainer(YardTrailerDomain ytDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.updateCyyContainer",ytDomain);
	}
	
	public void setYtLDOrderToposition(YardTrailerDomain ytDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.setYtLDOrderToposition",ytDomain);
	}

	public YardTrailerDomain selectCyyPlocation(YardTrailerDomain pr) throws DataAccessException {
		return (YardTrailerDomain) getSqlMapClientTemplate().queryForObject("YardTrailer.selectCyyPlocation", pr);
	}
	
	public int selectYtMiOrderCnt(YardTrailerDomain pr) throws DataAccessException {
		// The result is unboxed to int, so a null result would throw NullPointerException. The
		// statement must always return a row, e.g. a COUNT.
		return (Integer) getSqlMapClientTemplate().queryForObject("YardTrailer.selectYtMiOrderCnt", pr);
	}

	public void setYtMiJobOrder(YardTrailerDomain pr) throws DataAccessException {
		// Despite the set prefix this is an insert, mapped to insertYtMiJobOrder. The same applies
		// to setMchOperation and insertMchOperation.
		getSqlMapClientTemplate().insert("YardTrailer.insertYtMiJobOrder", pr);
	}

	public void setMchOperation(YardTrailerDomain pr) throws DataAccessException {
		getSqlMapClientTemplate().insert("YardTrailer.insertMchOperation", pr);
	}

	public String setYTLogIn(YardTrailerDomain ytDomain) throws DataAccessException {
		// Parameters go in a map rather than the domain object so the statement can write its
		// reply into the same map.
		Map<String,String> map = new HashMap<String,String>();

		// Seeds the output key with "" so the key exists before the call. If the statement never
		// writes it, the caller gets "" rather than null.
		map.put("rtnMsg", "");
		map.put("mchNo", ytDomain.getCdyMchnCode());
		map.put("userId", ytDomain.getUserId());
		map.put("mchTeam", ytDomain.getMchTmdrCode());

		// the mapped statement writes its result back into "rtnMsg"
		getSqlMapClientTemplate().queryForObject("YardTrailer.funYTLogin", map);

		return map.get("rtnMsg");
	}

	/**YT 해당작업종료
	 * @param pr
	 */
	public String setYTLogOut (YardTrailerDomain pr) throws DataAccessException {
		// Follows the same map-in, rtnMsg-out pattern as setYTLogIn. This call adds startDateTime
		// and drops mchTeam.
		Map<String,String> map = new HashMap<String,String>();
		
		map.put("rtnMsg", "");
		map.put("mchNo", pr.getCdyMchnCode());
		map.put("userId", pr.getUserId());
		map.put("startDateTime", pr.getStartDateTime());
		// lastblockbay is seeded empty alongside rtnMsg, but only rtnMsg is read back.
		map.put("lastblockbay", "");
		
		getSqlMapClientTemplate().queryForObject("YardTrailer.funYTLogout", map);
		
		return map.get("rtnMsg");
	}

	/**YT JOB 완료
	 * @param ytDomain
	 */
	public String funJobcomplete (YardTrailerDomain ytDomain) throws DataAccessException {
		// The map is built from job-order fields rather than the login fields used by the other
		// two calls.
		Map<String,String> map = new HashMap<String,String>();
		
		map.put("rtnMsg", "");
		map.put("contno", ytDomain.getJobOdrContno());
		// The stcode value is fixed to "OYY" for every completion.
		map.put("stcode", "OYY");
		map.put("block", ytDomain.getBlock());
		map.put("bay", ytDomain.getBay());
		// Unlike login and logout, mchNo here comes from the job order's yt number, and mchTeam
		// comes from cdsUserGroup instead of mchTmdrCode.
		map.put("mchNo", ytDomain.getJobOdrYtno());
		map.put("userId", ytDomain.getUserId());
		map.put("jobOdrSeqno", ytDomain.getJobOdrSeqno());
		map.put("location", ytDomain.getJobOdrLocation());
		map.put("mchTeam", ytDomain.getCdsUserGroup());
		map.put("armgc", ytDomain.getArmgc());
		
		getSqlMapClientTemplate().queryForObject("YardTrailer.funJobcomplete", map);
		
		return map.get("rtnMsg");
	}

	public void updateMachineCompleteTime(YardTrailerDomain ytDomain) throws DataAccessException {
		// Maps to the completeYtStatus statement; search the SQL map by that id.
		getSqlMapClientTemplate().update("YardTrailer.completeYtStatus",ytDomain);
	}
	
	public void updateDoorDirection(YardTrailerDomain ytDomain ) throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.updateDoorDirection",ytDomain);
	}

	public String selectChassisNo(YardTrailerDomain ytDomain) throws DataAccessException {
		// Returns null when no chassis row matches.
		return (String) getSqlMapClientTemplate().queryForObject("YardTrailer.selectChassisNo", ytDomain);
	}

	public void updateChassisNo(YardTrailerDomain ytDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.updateChassisNo",ytDomain);
	}

	public void insertChassisHistory(YardTrailerDomain ytDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("YardTrailer.insertChassisHistory",ytDomain);
	}
	
	
	public void updateChassisRelease(YardTrailerDomain ytDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("YardTrailer.updateChassisRelease",ytDomain);
	}
	
	public ArrayList selectDSPlanSeqList(YardTrailerDomain ytDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardTrailer.selectDSPlanSeqList",ytDomain);
	}

	public ArrayList selectLDPlanSeqList(YardTrailerDomain ytDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardTrailer.selectLDPlanSeqList",ytDomain);
	}
}
