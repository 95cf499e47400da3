/*
 * Gives the auto-gate code database access through Spring's iBATIS template. Each method names one
 * mapped statement in the AutoGate, Gate or CdsUser namespace and hands it a single key or a
 * parameter map. Lookups return lists or single strings. The truck-in and truck-out calls run
 * procedure-style statements and read their answer back from the parameter map.
 */
package com.evratia.dao.gate;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class AutoGateDaoImpl  extends SqlMapClientDaoSupport implements AutoGateDao {
	
	
	public ArrayList getPreAdviceSummary(String etgPreRegono) {

		return (ArrayList) getSqlMapClientTemplate().queryForList("AutoGate.selectPreAdviceSummary", etgPreRegono);
	}
	
	
	public ArrayList<PreAdviceDomain> getPreAdvice(String etgPreRegono) {
		HashMap<String,String> pmap = new HashMap<String,String>();	 
		
		pmap.put("etgPreRegono", etgPreRegono);
		return (ArrayList) getSqlMapClientTemplate().queryForList("Gate.selectPreAdviceVO", pmap);
	}
	
	
	/**
	 * The caller's map must carry the inputs that Gate.proTruckInInBound expects. The answer is
	 * not the call's return value but whatever ends up under resultOutParam in that same map, so a
	 * map without that key gives null.
	 */
	public String doTruckInForInBound(HashMap paramMap) throws DataAccessException {
		getSqlMapClientTemplate().queryForObject("Gate.proTruckInInBound", paramMap);
		
		return (String)paramMap.get("resultOutParam");
	}
	

	
	public String doTruckInForOutBound(HashMap paramMap) throws DataAccessException {
		getSqlMapClientTemplate().queryForObject("Gate.proTruckInOutBound", paramMap);
		return (String)paramMap.get("resultOutParam");
	}
	
	
	public String doTruckOut(String contNo, String outTime, String laneId, String userId, String process) throws DataAccessException {
		HashMap paramMap = new HashMap();
		// Seeds the output key with null so the map holds it before the statement runs; if nothing
		// is written back, null is returned.
		paramMap.put("resultOutParam", null);

		paramMap.put("vCONTNO", contNo);
		paramMap.put("vOUTTIME", outTime);
		paramMap.put("vLANEID", laneId);
		paramMap.put("vUSERID", userId);
		paramMap.put("vPROCESS", process);
		
		getSqlMapClientTemplate().queryForObject("Gate.proTruckOut", paramMap);
		return (String)paramMap.get("resultOutParam");
	}
	
	public ArrayList<YardInContainerDomain> selectTruckOutList(String regoNo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("AutoGate.selectTruckOutList", regoNo);
	}
	
	
	public String getRegoNoByBarcode(String barcode) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("AutoGate.selectRegoNoByBarcode", barcode);
	}
	
	public String getBarcodeByRegoNo(String regoNo) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("AutoGate.selectBarcodeByRegoNo", regoNo);
	}
	
	/**
	 * Registration is judged only by whether a row comes back: any non-null string counts as
	 * registered, even an empty one, and no row gives false.
	 */
	public boolean isRegoRegisted(String regoNo) throws DataAccessException {
		String s = "";
		boolean isRegisted = false;
		s = (String)getSqlMapClientTemplate().queryForObject("AutoGate.selectRegistedRegoNo", regoNo) ;
		
		if ( s != null ) 
			isRegisted = true;
		else 
			isRegisted = false;
		
		return isRegisted;
	}

	public ArrayList getLoginInfo(String userId) throws DataAccessException {
		
		return (ArrayList)getSqlMapClientTemplate().queryForList("CdsUser.selectOneUser", userId);
	}	
	
}
