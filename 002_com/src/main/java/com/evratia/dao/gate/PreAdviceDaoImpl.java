/*
 * Maps pre-advice, EDI-status, truck-hold, yard and validation lookups onto named iBATIS
 * statements in the Gate namespace through Spring's SqlMapClientTemplate. Most methods pack their
 * arguments into a HashMap whose keys must match the parameter names in the mapped statement, run
 * it, and cast the result. The three validate methods instead call stored procedures and read the
 * outcome back from the same map under resultOutParam, so the caller's map is changed by the call.
 * Database errors reach callers as Spring's unchecked DataAccessException.
 */
package com.evratia.dao.gate;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PreAdviceDaoImpl extends SqlMapClientDaoSupport implements PreAdviceDao {

	
	/**
	 * getPreAdvice
	 * @throws DataAccessException
	 */
	
	public ArrayList<PreAdviceDomain> getPreAdvice(HashMap hm) throws DataAccessException {
		return (ArrayList<PreAdviceDomain>) getSqlMapClientTemplate().queryForList("Gate.selectPreAdviceVO", hm);
	}

	
	/**
	 * getPreAdviceInfo
	 * @throws DataAccessException
	 */
	
	public PreAdviceDomain getPreAdviceInfo(HashMap hm) throws DataAccessException {
		// queryForObject returns null when no row matches, so callers must handle a missing
		// pre-advice.
		return (PreAdviceDomain) getSqlMapClientTemplate().queryForObject("Gate.selectPreAdviceInfo", hm);
	}

	
	/**
	 * getPreAdviceInquiry
	 * @throws DataAccessException
	 */
	
	public ArrayList<PreAdviceDomain> getPreAdviceInquiry(String contNo, String regoNo, String ioMode, String directRegend) throws DataAccessException {
		// Keys are camelCase here and must match the names Gate.selectPreAdviceInquiryIN reads; a
		// null argument is stored as a null value rather than left out.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("contNo", contNo);
		hm.put("regoNo", regoNo);
		hm.put("ioMode", ioMode);
		hm.put("directRegend", directRegend);
		
		return (ArrayList<PreAdviceDomain>) getSqlMapClientTemplate().queryForList("Gate.selectPreAdviceInquiryIN", hm);		
	}


	/**
	 * getPreAdviceAndXrayInquiry
	 * @throws DataAccessException
	 */
	public ArrayList<PreAdviceDomain> getPreAdviceAndXrayInquiry(String contNo, String regoNo)  throws DataAccessException {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("contNo", contNo);
		hm.put("regoNo", regoNo);
		
		return (ArrayList<PreAdviceDomain>) getSqlMapClientTemplate().queryForList("Gate.selectPreAdviceAndXrayInquiryIN", hm);
	}

	/**
	 * getCurrentSituation
	 * @throws DataAccessException
	 */
	public String getCurrentSituation(String contNo)  throws DataAccessException {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("contNo", contNo);
		
		// Yields the statement's single result as a String, or null when nothing matches the
		// container number.
		return (String) getSqlMapClientTemplate().queryForObject("Gate.selectCurrentSituation", hm);
	}

	
	/**
	 * deletePreAdvice
	 * @throws DataAccessException
	 */
	
	public void deletePreAdvice(String contNo, String regoNo, String ioMode) throws DataAccessException {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("contNo", contNo);
		hm.put("regoNo", regoNo);
		hm.put("ioMode", ioMode);
		getSqlMapClientTemplate().delete("Gate.deletePreAdvice", hm);
	}

	
	/**
	 * insertPreAdvice
	 * @throws DataAccessException
	 */
	
	public void insertPreAdvice(PreAdviceDomain preAdviceDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("Gate.insertPreAdviceVO", preAdviceDomain);
	}

	
	/**
	 * updatePreAdvice
	 * @throws DataAccessException
	 */
	
	public void updatePreAdvice(PreAdviceDomain preAdviceDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("Gate.updatePreAdviceVO", preAdviceDomain);
	}

	
	/**
	 * doInBoundValidate
	 * @throws DataAccessException
	 */
	
	public String doInBoundValidate(HashMap paramMap) throws DataAccessException {
		String resultVal = null;
		// The procedure's result comes back through paramMap, not the return value: iBATIS writes
		// the OUT parameter into the map under resultOutParam, which is read on the next line.
		// TruckInOutDaoImpl.doTruckInForInBound runs this same statement.
		getSqlMapClientTemplate().queryForObject("Gate.proTruckInInBound", paramMap);
		resultVal = (String) paramMap.get("resultOutParam");
		return resultVal;
	}


	/**
	 * doOutBoundValidate
	 * @throws DataAccessException
	 */
	
	public String doOutBoundValidate(HashMap paramMap) throws DataAccessException {
		String resultVal = null;
		// Same pattern as doInBoundValidate with Gate.proTruckInOutBound; HashMap.get returns null
		// if resultOutParam was never set.
		getSqlMapClientTemplate().queryForObject("Gate.proTruckInOutBound", paramMap);
		resultVal = (String) paramMap.get("resultOutParam");
		return resultVal;
	}


	/**
	 * doMtyOutBoundValidate
	 * @throws DataAccessException
	 */
	
	public String doMtyOutBoundValidate(HashMap paramMap) throws DataAccessException {
		String resultVal = null;
		// Same OUT-parameter pattern with Gate.proTruckInMtyOutBound.
		getSqlMapClientTemplate().queryForObject("Gate.proTruckInMtyOutBound", paramMap);
		resultVal = (String) paramMap.get("resultOutParam");
		return resultVal;
	}
	
	public String getTruckHold(String regoNo){
		// The rego number is passed directly as the parameter object rather than wrapped in a map.
		return (String) getSqlMapClientTemplate().queryForObject("Gate.selectTruckHold", regoNo);
	}


	
	/**
	 * getExistEdiStatus
	 * @throws DataAccessException
	 */
	
	public String getExistEdiStatus(String contNo, String ioMode, String regoNo) throws DataAccessException {
		// These keys are lower-case (contno, iomode, regono) and must match
		// Gate.selectEdiStatusExist exactly, since map keys are case-sensitive.
		HashMap paramMap = new HashMap();
		paramMap.put("contno", contNo);
		paramMap.put("iomode", ioMode);
		paramMap.put("regono", regoNo);
		
		return (String) getSqlMapClientTemplate().queryForObject("Gate.selectEdiStatusExist", paramMap);
	}

	public int updateEdiStatus(EdiStatusDomain ediStatusDomain) throws DataAccessException{
		// Returns the number of rows changed, so 0 means no EDI status row matched.
		return getSqlMapClientTemplate().update("Gate.updateEdiStatus", ediStatusDomain);
	}


	
	/**
	 * insertEdiStatus
	 * @throws DataAccessException
	 */	
	public void insertEdiStatus(EdiStatusDomain ediStatusDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("Gate.insertEdiStatus", ediStatusDomain);
	}


	
	/**
	 * getYardInContainer
	 * @throws DataAccessException
	 */	
	public YardInContainerDomain getYardInContainer(String contNo) throws DataAccessException {
		// contNo is passed as the bare parameter; null is returned when no matching yard-in row
		// exists.
		return (YardInContainerDomain) getSqlMapClientTemplate().queryForObject("Gate.selectYardInContainer", contNo);
	}

	
	/**
	 * getRecentlyCont
	 * @throws DataAccessException
	 */	
	public String getRecentlyCont(String contNo) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("Gate.selectRecentlyCont", contNo);
	}


	
	/**
	 * getColdlt
	 * @throws DataAccessException
	 */	
	public ArrayList<ColdltDomain> getColdlt(String contNo) throws DataAccessException {
		return (ArrayList<ColdltDomain>) getSqlMapClientTemplate().queryForList("Gate.selectCOLDLTforPreAdvice", contNo);
	}

	
	/**
	 * deleteEdiStatus
	 * @throws DataAccessException
	 */	
	public void deleteEdiStatus(String contNo, String ioMode, String regoNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("ioMode", ioMode);
		paramMap.put("regoNo", regoNo);
		
		// The delete statement is run via queryForObject and its result ignored; the keys here are
		// camelCase, not the lower-case ones getExistEdiStatus uses.
		getSqlMapClientTemplate().queryForObject("Gate.deleteEdiStatus", paramMap);
	}


	public int updatePlanLocOfEtgPreadvice(HashMap hm)
			throws DataAccessException {
		// Returns the affected row count; the map is passed through unchanged.
		return getSqlMapClientTemplate().update("Gate.updatePlanLocOfEtgPreadvice", hm);
	}

}
