/*
 * Implements AlgorHouseKeepingDao with iBATIS mapped statements. Each method builds a parameter
 * map, passes it with a statement id to the inherited SqlMapClientTemplate, and casts the result.
 * getStackingMixedPolicy, getPenaltyFactor and getStackingBayInfo call statements in the
 * AlgorAutoRehandling namespace, so edits to those statements also reach
 * AlgorAutoRehandlingDaoImpl. The other methods use the AlgorHouseKeeping namespace. Array
 * parameters are passed whole under the key outVvd, and the class keeps no state besides the
 * template.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorHouseKeepingBayDomain;
import com.evratia.rmi.domain.yard.AlgorHouseKeepingContDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class AlgorHouseKeepingDaoImpl extends SqlMapClientDaoSupport implements AlgorHouseKeepingDao  {
	
	/**
	 * Uses the same statement id as AlgorAutoRehandlingDaoImpl.getStackingMixedPolicy but sets no
	 * classType key and reads every row with queryForList instead of a single row.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String,String>> getStackingMixedPolicy(String bayRowType) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("bayRowType", bayRowType);
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListStackingPolicy", p_hmParam);		
	}
	
	@SuppressWarnings("unchecked")
	public HashMap<String,String> getPenaltyFactor(String terminalCode) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("terminalCode", terminalCode);
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListRehandlingPenalty", p_hmParam);
	}
	
	/**
	 * Stays in the AlgorAutoRehandling namespace but reads selectListHouseKeepingBayInfo and maps
	 * the row to AlgorHouseKeepingBayDomain. The result is null when no bay row exists.
	 */
	public AlgorHouseKeepingBayDomain getStackingBayInfo(String blockCode, int bayNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("bayNo", String.valueOf(bayNo));
		
		return (AlgorHouseKeepingBayDomain)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListHouseKeepingBayInfo", p_hmParam);
	}

	/**
	 * bayNo is turned into text, so 4 becomes "4". The bay and row data come back as one map, or
	 * null if no row matches.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String,String> getBlockBayRowInfo(String blockCode, int bayNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("bayNo", String.valueOf(bayNo));
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorHouseKeeping.selectListBayRow", p_hmParam);
	}	
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String,String>> getLoadPlanBaHouseSummary(String[] arrOutVvds) throws DataAccessException {
		// The map is typed String[] because its only value is the whole array, which is passed on
		// unchanged, whether it is empty or null.
		HashMap<String, String[]> p_hmParam = new HashMap<String, String[]>();
		p_hmParam.put("outVvd", arrOutVvds);
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorHouseKeeping.selectListLoadPlanSummary", p_hmParam);
	}	

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String,String>> getBlockHouseSummary(String blockCode) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorHouseKeeping.selectListBlockSummary", p_hmParam);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getDeliveryHouseSummary() throws DataAccessException {
		// Takes no parameters, so it uses the one-argument queryForList.
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorHouseKeeping.selectListDeliverySummary");		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<AlgorHouseKeepingContDomain>	getHousePlanContainer(String[] arrOutVvds, String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		// holds both the String[] of outbound VVDs and plain String values
		HashMap<String, Object> p_hmParam = new HashMap<String, Object>();
		// Uses the same outVvd key as getLoadPlanBaHouseSummary, so both statements read the array
		// under one name.
		p_hmParam.put("outVvd", arrOutVvds);
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		return (ArrayList<AlgorHouseKeepingContDomain>)getSqlMapClientTemplate().queryForList("AlgorHouseKeeping.selectListLoadingPlanContainer", p_hmParam);
	}	
	
	@SuppressWarnings("unchecked")
	public ArrayList<AlgorHouseKeepingContDomain>	getHouseBlockContainer(String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		// Takes the same block and bay keys as getHouseDeliveryContainer and differs only in
		// reading selectListBlockContainer.
		return (ArrayList<AlgorHouseKeepingContDomain>)getSqlMapClientTemplate().queryForList("AlgorHouseKeeping.selectListBlockContainer", p_hmParam);
	}	

	@SuppressWarnings("unchecked")
	public ArrayList<AlgorHouseKeepingContDomain>	getHouseDeliveryContainer(String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		// The rows map to AlgorHouseKeepingContDomain, as in the other two container lookups.
		return (ArrayList<AlgorHouseKeepingContDomain>)getSqlMapClientTemplate().queryForList("AlgorHouseKeeping.selectListDeliveryContainer", p_hmParam);		
	}	
}
