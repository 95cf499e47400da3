/*
 * Reads yard data for automatic rehandling through iBATIS mapped statements in the
 * AlgorAutoRehandling namespace, and runs one stored procedure. Each method builds a new HashMap
 * of String parameters, passes it with a statement id to the SqlMapClientTemplate inherited from
 * SqlMapClientDaoSupport, and casts the result to the declared return type. Single-row lookups use
 * queryForObject and multi-row lookups use queryForList. Apart from that template, whose
 * SqlMapClient must be set before any method runs, the class keeps no state between calls. Integer
 * inputs are turned into Strings so that every map holds only String values.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorAutoRehandleBayDomain;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanBayDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Class DaoImpl
 * @Comment : the DAO interface implement class of AlgorAutoRehandling
 */
public class AlgorAutoRehandlingDaoImpl  extends SqlMapClientDaoSupport implements AlgorAutoRehandlingDao {
	
	/**
	 * Returns one row from selectListStackRule as a column-to-value map, keyed by stackClass and
	 * planBa. With iBATIS, queryForObject gives null when no row matches, so callers must check
	 * for null before reading any scores.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getStackingScoreRule(String stackClass, String planBa) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("stackClass", stackClass);
		p_hmParam.put("planBa", planBa);
		
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListStackRule", p_hmParam);
	}
	
	/**
	 * Uses the same single-row pattern on selectListStackingPolicy with bayRowType and classType.
	 * The house-keeping DAO calls this statement id with only bayRowType set and reads the result
	 * as a list.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getStackingMixedPolicy(String bayRowType, String classType) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("bayRowType", bayRowType);
		p_hmParam.put("classType", classType);	
		
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListStackingPolicy", p_hmParam);
	}

	/**
	 * Penalty factors come back as one map per terminal, with every value still a String, so any
	 * numeric use needs parsing by the caller. A missing row yields null.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getPenaltyFactor(String terminalCode) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("terminalCode", terminalCode);
		
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListRehandlingPenalty", p_hmParam);
	}
	
	public AlgorAutoRehandleBayDomain getStackingBayInfo(String blockCode, int bayNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("bayNo", String.valueOf(bayNo));
		
		return (AlgorAutoRehandleBayDomain)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListStackBayInfo", p_hmParam);
	}

	/**
	 * Returns the no-work-zone rows for one block and bay as a list of maps. The cast to ArrayList
	 * works only when iBATIS returns an ArrayList; otherwise a ClassCastException is thrown here.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getRowNoWorkZone(String blockCode, int bayNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("bayNo", String.valueOf(bayNo));
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListRowNoWorkZone", p_hmParam);
	}

	/**
	 * Takes the same block and bay keys as getRowNoWorkZone but reads selectListRowNoWorkTier.
	 * When nothing matches, iBATIS returns an empty list rather than null.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getNoWorkTier(String blockCode, int bayNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("bayNo", String.valueOf(bayNo));
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListRowNoWorkTier", p_hmParam);
	}

	/**
	 * cOddBay and cEvenBay are passed as separate String keys. The mapped statement's result
	 * setup, not this method, turns each row into an AlgorAutoRehandleContDomain.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<AlgorAutoRehandleContDomain> getStackingContainer(String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		return (ArrayList<AlgorAutoRehandleContDomain>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListStackBayContainer", p_hmParam);
	}

	/**
	 * Sends three bay keys (beforeEvenBay, afterOddBay, afterEvenBay) with the block.
	 * getPlannedPreAfterContainer and getCurrentPreAfterContainer build the same keys for their
	 * own statements, so these names must match all three mapped statements.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getPreAfterContainer(String blockCode, String beforeEvenBay, String afterOddBay, String afterEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("beforeEvenBay", beforeEvenBay);
		p_hmParam.put("afterOddBay", afterOddBay);
		p_hmParam.put("afterEvenBay", afterEvenBay);
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListBayPreAfterCont", p_hmParam);
	}

	/**
	 * Read with queryForList, so every matching location row for the container is returned, and an
	 * empty list means no row matched.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getContainerLocation(String containerNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("containerNo", containerNo);
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListContainerLocation", p_hmParam);
	}

	/**
	 * A single-row lookup per terminal. As with every queryForObject call here, a result with more
	 * than one row makes the call fail rather than pick one of the rows.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getRehandlingJobSecond(String terminalCode) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("terminalCode", terminalCode);
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListJobRhSecond", p_hmParam);
	}

	/**
	 * containerNo is the only key. The result is null when the statement finds no row for that
	 * container.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getRehandlingJobPreOrder(String containerNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("containerNo", containerNo);
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListJobRhPreOrder", p_hmParam);
	}

	/**
	 * The map keys differ from the parameter names: blockRow is sent as cLocationRow and blockTier
	 * as cLocationTier, which are the names the mapped statement reads.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getAboveTierLocation(String blockRow, String blockTier) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("cLocationRow", blockRow);
		p_hmParam.put("cLocationTier", blockTier);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListAboveTierLocation", p_hmParam);
	}

	/**
	 * Same shape as getPenaltyFactor, but the key is tmlId and the statement is
	 * selectListAllocationPenalty.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getAllocPenaltyFactor(String tmlId) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("tmlId", tmlId);
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListAllocationPenalty", p_hmParam);
	}

	/**
	 * Uses the same blockCode and bayNo keys as getStackingBayInfo but reads a different statement
	 * and maps the row to AlgorYardPlanBayDomain. The result is null when no bay row exists.
	 */
	public AlgorYardPlanBayDomain getAllocStackingBayInfo(String blockCode, int bayNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("bayNo", String.valueOf(bayNo));
		
		return (AlgorYardPlanBayDomain)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListStackBayPlanInfo", p_hmParam);
	}

	/**
	 * Looks up load ("L") plan allocations of the given vessel and voyage.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getAllocPlanContainer(String vessel, String voyage, String containerNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("vessel", vessel);
		p_hmParam.put("voyage", voyage);
		// disLoad is fixed to "L" here, whereas getInboundFuturePlan takes it from the caller as
		// planType.
		p_hmParam.put("disLoad", "L");
		p_hmParam.put("containerNo", containerNo);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListPlanAllocCont", p_hmParam);
	}

	/**
	 * containerNo is the only key. Rows map to AlgorAutoRehandleContDomain, the same element type
	 * that getStackingContainer returns.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<AlgorAutoRehandleContDomain> getPlanStackContainer(String containerNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("containerNo", containerNo);
		
		return (ArrayList<AlgorAutoRehandleContDomain>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListPlanContainer", p_hmParam);
	}

	/**
	 * planContainerNo is sent under the key containerNo, and contPoint is turned into text, so 3
	 * becomes "3".
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getYardPlanBayInfo(String planContainerNo, int contPoint, String jobType) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("containerNo", planContainerNo);
		p_hmParam.put("contPoint", String.valueOf(contPoint));
		p_hmParam.put("jobType", jobType);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListYardPlanBayInfo", p_hmParam);
	}

	/**
	 * Builds the same bay keys as getPreAfterContainer, adds rowNo under the key blockRow, and
	 * reads selectListFinalStackContainer.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getCurrentPreAfterContainer(String blockCode, String beforeEvenBay, String afterOddBay, String afterEvenBay, String rowNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("beforeEvenBay", beforeEvenBay);
		p_hmParam.put("afterOddBay", afterOddBay);
		p_hmParam.put("afterEvenBay", afterEvenBay);
		p_hmParam.put("blockRow", rowNo);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListFinalStackContainer", p_hmParam);
	}

	/**
	 * rowNo is sent as cLocationRow, the same key getAboveTierLocation uses. One row comes back as
	 * a map, or null if there is none.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getCurrentStackContainer(String rowNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("cLocationRow", rowNo);
		
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListLastStackTier", p_hmParam);
	}

	/**
	 * Takes the same parameters and keys as getStackingContainer but reads
	 * selectListStackedPlanBayContainer.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<AlgorAutoRehandleContDomain> getStackedPlanContainer(String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		return (ArrayList<AlgorAutoRehandleContDomain>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListStackedPlanBayContainer", p_hmParam);
	}

	/**
	 * Uses the same keys as getPreAfterContainer against selectListPlannedBayPreAfterCont.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getPlannedPreAfterContainer(String blockCode, String beforeEvenBay, String afterOddBay, String afterEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("beforeEvenBay", beforeEvenBay);
		p_hmParam.put("afterOddBay", afterOddBay);
		p_hmParam.put("afterEvenBay", afterEvenBay);
		
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListPlannedBayPreAfterCont", p_hmParam);
	}

	/**
	 * planType goes under disLoad, objectVvd under vessel and objectVoy under voyage, the same key
	 * names getAllocPlanContainer sets. The block and bay keys match getStackingContainer.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getInboundFuturePlan(String planType, String objectVvd, String objectVoy, String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("disLoad", planType);	
		p_hmParam.put("vessel", objectVvd);
		p_hmParam.put("voyage", objectVoy);
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListFuturePlan", p_hmParam);
	}

	/**
	 * planType is sent as yardType and orderCode as yardOrderCode. Unlike getInboundFuturePlan,
	 * this method sets no vessel, voyage or disLoad keys.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getYardFuturePlan(String planType, String orderCode, String blockCode, String cOddBay, String cEvenBay) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("yardType", planType);	
		p_hmParam.put("yardOrderCode", orderCode);
		p_hmParam.put("blockCode", blockCode);
		p_hmParam.put("cOddBay", cOddBay);
		p_hmParam.put("cEvenBay", cEvenBay);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListFutureYardPlan", p_hmParam);
	}

	/**
	 * Calls the yard active location procedure; the result is not used.
	 */
	public void callProYardActiveLocation(String jobType, String contNo, String oldLocation, String newLocation) throws DataAccessException {
		// Values go under the p-prefixed keys that the mapped procedure call reads. A database
		// failure reaches the caller as a DataAccessException.
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("pJobType", jobType);	
		p_hmParam.put("pContNo", contNo);
		p_hmParam.put("pOldLocation", oldLocation);
		p_hmParam.put("pNewLocation", newLocation);
		
		getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.proYardActiveLocation", p_hmParam);
	}

	/**
	 * Takes no parameters, so it uses the one-argument queryForList and returns every row the
	 * statement selects.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getRowMapping() throws DataAccessException {
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListRowMapping");
	}

	/**
	 * A single-row lookup keyed by terminalCode, like getRehandlingJobSecond. It returns null when
	 * no row matches.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getRehandlingOut(String terminalCode) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("terminalCode", terminalCode);
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListRehandlingOut", p_hmParam);
	}

	/**
	 * jobType and truckNo are the only keys. When nothing matches, the list comes back empty.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getRehanldingTruckIn(String jobType, String truckNo) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("jobType", jobType);
		p_hmParam.put("truckNo", truckNo);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListTruckIn", p_hmParam);		
	}

	/**
	 * Sends four keys, including armgc and locationRow. The result is one row as a map, or null
	 * when the statement finds none.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getArmgcIdleCheck(String jobType, String truckNo, String armgc, String locationRow) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("jobType", jobType);
		p_hmParam.put("truckNo", truckNo);
		p_hmParam.put("armgc", armgc);
		p_hmParam.put("locationRow", locationRow);
		
		return (HashMap<String,String>)getSqlMapClientTemplate().queryForObject("AlgorAutoRehandling.selectListIdleCheck", p_hmParam);		
	}

	/**
	 * Takes the same three keys as getTargetLoadContainer and differs only in reading
	 * selectListTargetCont.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getTargetContainer(String jobType, String truckNo, String locationRow) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("jobType", jobType);
		p_hmParam.put("truckNo", truckNo);
		p_hmParam.put("locationRow", locationRow);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListTargetCont", p_hmParam);		
	}

	/**
	 * Takes the same keys as getTargetContainer but reads selectListTargetLoadCont.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getTargetLoadContainer(String jobType, String truckNo, String locationRow) throws DataAccessException {
		HashMap<String, String> p_hmParam = new HashMap<String, String>();
		p_hmParam.put("jobType", jobType);
		p_hmParam.put("truckNo", truckNo);
		p_hmParam.put("locationRow", locationRow);
		
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorAutoRehandling.selectListTargetLoadCont", p_hmParam);		
	}
}
