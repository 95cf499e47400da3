/*
 * Reads lists of trucks whose truck-out is not complete and runs the truck-out stored procedure,
 * all through iBATIS statements on the inherited template. The two filtered lists default their
 * arguments the same way and differ only in the statement they run. doTruckOut passes its
 * arguments in a map and reads the result back from that map after the call.
 */
package com.evratia.dao.gate;

import com.evratia.domain.gate.NotCompleteTruckOutDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class NotCompleteTruckOutDaoImpl extends SqlMapClientDaoSupport implements NotCompleteTruckOutDao {

	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOut(){
		return (ArrayList<NotCompleteTruckOutDomain>) getSqlMapClientTemplate().queryForList("NotCompleteTruckOut.selectListTruckOut", null);
	}

	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgs(String time, String regoNo){
		HashMap paramMap = new HashMap();
		// A null or empty time becomes "1", so getListNotCompleteTruckOutByArgs(null, null)
		// queries with time "1" and regoNo ""; a null regoNo becomes the empty string.
		if(time==null || time.equals("")) time = "1";
		if(regoNo==null || regoNo.equals("")) regoNo = "";
		paramMap.put("time", time);
		paramMap.put("regoNo", regoNo);
		return (ArrayList<NotCompleteTruckOutDomain>) getSqlMapClientTemplate().queryForList("NotCompleteTruckOut.selectListTruckOutByArgs", paramMap);
	}
	
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgsPNC(String time, String regoNo){
		HashMap paramMap = new HashMap();
		if(time==null || time.equals("")) time = "1";
		if(regoNo==null || regoNo.equals("")) regoNo = "";
		paramMap.put("time", time);
		paramMap.put("regoNo", regoNo);
		return (ArrayList<NotCompleteTruckOutDomain>) getSqlMapClientTemplate().queryForList("NotCompleteTruckOut.selectListTruckOutByArgsPNC", paramMap);
	}

	public String doTruckOut(String contNo, String outTime, String laneId, String userId, String process) throws DataAccessException {
		HashMap paramMap = new HashMap();
		// The key is seeded so the map already holds the OUT slot that the procedure call fills;
		// the value returned by queryForObject is discarded.
		paramMap.put("resultOutParam", null);
		paramMap.put("vCONTNO", contNo);
		paramMap.put("vOUTTIME", outTime);
		paramMap.put("vLANEID", laneId);
		paramMap.put("vUSERID", userId);
		paramMap.put("vPROCESS", process);
		getSqlMapClientTemplate().queryForObject("Gate.proTruckOut", paramMap);
		
		// the procedure writes its result into the out parameter of the map
		return (String) paramMap.get("resultOutParam");
	}

}
