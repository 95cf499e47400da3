/*
 * Reads and writes yard-planning data through iBATIS mapped statements run by Spring's
 * SqlMapClientTemplate, with exactly one statement per method. Each method packs its arguments
 * into a new parameter object and returns the statement's result cast to the declared type. That
 * object is a HashMap<String,String> with int values turned into decimal strings, a domain object
 * with one key field set, or the caller's AlgorYardPlanParamDomain passed through unchanged. The
 * class keeps no fields of its own, so calls share no state and need no fixed order; any
 * sequencing, such as clearing future locations before inserting new ones, is left to callers.
 * Most statements sit in the AlgorYardPlanAllocation namespace, while block, bay, no-work, rule,
 * strategy and job-time reads reuse statements from other namespaces, so edits to those shared
 * statements change this DAO too.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanScatterDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanUserDomain;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;
import com.evratia.rmi.domain.yard.YardNWRowDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Gets its template from SqlMapClientDaoSupport, so a SqlMapClient (or template) must be injected
 * before any method runs. SQL errors reach callers as Spring's unchecked DataAccessException
 * rather than SQLException.
 */
public class AlgorYardPlanDaoImpl extends SqlMapClientDaoSupport implements AlgorYardPlanDao {

	/**
	 * Single-row lookup keyed by terminal code. iBATIS queryForObject returns null when no row
	 * matches, so callers must handle a null map.
	 */
	public HashMap<String, String> getTerminalAreaCode(String terminalCode) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("terminalCode", terminalCode);

		// The map key "terminalCode" must match the property name the mapped statement reads;
		// renaming either side makes the statement see no value rather than fail at compile time.
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListTerminalCode", hashMap);
	}

	/**
	 * Same single-key pattern as getTerminalAreaCode. A null argument is stored as a null map
	 * value, not rejected, and the statement decides what a null block means.
	 */
	public HashMap<String, String> getInterchangeBlock(String interchangeBlock) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("interchangeBlock", interchangeBlock);

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListInterchangeBlock", hashMap);
	}

	/**
	 * Passes the caller's domain object straight to the statement, so whichever of its properties
	 * the SQL reads must be set beforehand. Other domain-based lookups below follow the same rule.
	 */
	public HashMap<String, String> getOutServiceLaneBerth(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListServiceLane", algorYardPlanParamDomain);
	}

	public HashMap<String, String> getInboundBerthNo(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListBerthNo", algorYardPlanParamDomain);
	}

	/**
	 * Returns at most one row as a column-to-value map, or null when nothing matches.
	 */
	public HashMap<String, String> getDummyVesel(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListDummyVessel", algorYardPlanParamDomain);
	}

	public HashMap<String, String> getPreAdvicePlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListPreLocation", algorYardPlanParamDomain);
	}

	/**
	 * Unlike the preceding domain-based lookups, this one runs the statement with id
	 * selectListCllDirectPlanLoc, so the same parameter object can yield a different location
	 * source.
	 */
	@Override
	public HashMap<String, String> getNonArrivedPlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListCllDirectPlanLoc", algorYardPlanParamDomain);
	}

	/**
	 * The caller picks the special category through specialType. The value goes to the SQL
	 * untouched, with no check here.
	 */
	@Override
	public HashMap<String, String> getSpecialPlanLocation(String specialType) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("specialType", specialType);

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListSpecialPlanLoc", hashMap);
	}

	/**
	 * Both arguments go into one map, so the statement can filter on receive mode and container
	 * number together.
	 */
	@Override
	public HashMap<String, String> getHazaConfirmLocation(String hazaRcvMode, String containerNo) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("hazaRcvMode", hazaRcvMode);
		hashMap.put("containerNo", containerNo);

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListhazaPlanLoc", hashMap);
	}

	/**
	 * contPoint is an int but the map holds only strings, so it is converted first. For example, 3
	 * becomes "3" and -1 becomes "-1"; any type conversion back happens in the SQL.
	 */
	@Override
	public HashMap<String, String> getHazaInYardConfirmLocation(String containerNo, int contPoint) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("containerNo", containerNo);
		hashMap.put("contPoint", String.valueOf(contPoint));

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListhazaInYardPlanLoc", hashMap);
	}

	/**
	 * Unlike the single-row lookups above, this returns every matching row, each as a
	 * column-to-value map. An empty result is an empty list, not null.
	 */
	public ArrayList<HashMap<String, String>> getInboundPlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListInboundPlanLoc", algorYardPlanParamDomain);
	}

	/**
	 * Single-row lookup keyed by wait block; null when no row matches.
	 */
	public HashMap<String, String> getWaitBlock(String waitBlock) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("waitBlock", waitBlock);

		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectListWaitBlock", hashMap);
	}

	/**
	 * The caller supplies autoMode here. getVirtualMachineCoverage instead fixes its automation
	 * flag.
	 */
	@Override
	public ArrayList<HashMap<String, String>> getVirtualEquipment(String eqType, String autoMode) throws DataAccessException {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("eqType", eqType);
		hashMap.put("autoMode", autoMode);

		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListVirtualEquipment", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardBlockDomain
	 *****************************************************************************/
	public YardBlockDomain getBlockInformation(String blockCode) throws DataAccessException {

		// Only the block code is set on a new domain, so every other property keeps its default
		// and the statement filters on the block alone.
		YardBlockDomain yardBlockDomain = new YardBlockDomain();
		yardBlockDomain.setCdyYblkBlock(blockCode);

		// Reuses a statement from the YardBlock namespace instead of AlgorYardPlanAllocation.
		return (YardBlockDomain)getSqlMapClientTemplate().queryForObject("YardBlock.selectOneCdyYardBlock", yardBlockDomain);
	}

	/*****************************************************************************
	 * bayNo 가 0 이하이면 블록의 전체 베이 조회
	 * return 타입(변수)    : YardBayDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardBayDomain> getBayInformation(String blockCode, int bayNo) throws DataAccessException {

		// Builds a map rather than a domain, because bayNo must be able to be absent altogether.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cdyYbayBlock", blockCode);

		// The key is added only for positive bay numbers. With bayNo 5 the map holds cdyYbayBlock
		// and "5". With bayNo 0 or -2 it holds only cdyYbayBlock, so the statement receives no bay
		// filter.
		if(bayNo > 0) hashMap.put("bayNo", String.valueOf(bayNo));

		// The cast to ArrayList requires the List returned by queryForList to be an ArrayList at
		// runtime; any other List type would throw ClassCastException. The same holds for every
		// list-returning method here.
		return (ArrayList<YardBayDomain>)getSqlMapClientTemplate().queryForList("YardBay.selectListCdyYardBay", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardBlockDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardBlockDomain> getBlockTmlIdInformation(String tmlId) throws DataAccessException {

		// Lists blocks by terminal id. Only that field is set on the probe domain, which goes to a
		// YardBlock statement.
		YardBlockDomain yardBlockDomain = new YardBlockDomain();
		yardBlockDomain.setCdyYblkTmlid(tmlId);

		return (ArrayList<YardBlockDomain>)getSqlMapClientTemplate().queryForList("YardBlock.selectListTmlIdYardBlock", yardBlockDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanJobStatInfoDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanJobStatInfoDomain> getVirtualMachineCoverage(String eqType) throws DataAccessException {

		// Takes only the equipment type; the automation flag is fixed below instead of coming from
		// the caller.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("eqType", eqType);
		// The literal "V" is always sent as autoType, so callers cannot widen or change this
		// filter without editing the method.
		hashMap.put("autoType", "V");

		return (ArrayList<AlgorYardPlanJobStatInfoDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListVirtualMachine", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanJobStatInfoDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanJobStatInfoDomain> getMachineCoverage(String virtual, String blockCode, String bayName) throws DataAccessException{

		// All three filters are strings and pass through as given, including nulls.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("virtual", virtual);
		hashMap.put("blockCode", blockCode);
		hashMap.put("bayName", bayName);

		return (ArrayList<AlgorYardPlanJobStatInfoDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListMachineCoverage", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanJobStatInfoDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanJobStatInfoDomain> getAllocMachineCoverage(String virtual, String blockCode, String fromBayName, String toBayName) throws DataAccessException {

		// The bay range is passed as two names, fromBayName and toBayName. How the range is
		// bounded is left to the statement; no ordering of the two is checked here.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("virtual", virtual);
		hashMap.put("blockCode", blockCode);
		hashMap.put("fromBayName", fromBayName);
		hashMap.put("toBayName", toBayName);

		return (ArrayList<AlgorYardPlanJobStatInfoDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListAllocMachineCoverage", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardMachineInfoDomain
	 *****************************************************************************/
	public YardMachineInfoDomain getMachineInfo(String machineCode, String loadingBlock) throws DataAccessException {

		// Combines machine code and loading block in one map for a single-row read.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("machineCode", machineCode);
		hashMap.put("loadingBlock", loadingBlock);
		
		// Returns a typed YardMachineInfoDomain rather than a raw map, so the statement's result
		// mapping must produce that class.
		return (YardMachineInfoDomain)getSqlMapClientTemplate().queryForObject("AlgorYardPlanAllocation.selectYardMachineInfo", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// The same five keys (blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow) are built
		// identically by each row-count method below. Those methods differ only in the statement
		// they run, plus the extra keys the future-count variants add.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		// Each int bound becomes a decimal string. For example, beforeEvenBay 10 and afterEvenBay
		// 14 are sent as "10" and "14". No check is made that before is at most after, or fromRow
		// at most toRow.
		hashMap.put("beforeEvenBay", String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay", String.valueOf(afterEvenBay));
		hashMap.put("fromRow", String.valueOf(fromRow));
		hashMap.put("toRow", String.valueOf(toRow));

		// One AlgorYardPlanRowAllocDomain per row the statement returns; an empty list when none
		// match.
		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowAllocCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocMiyRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// Same parameters as getYardAllocRowCount; only the statement id differs.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		hashMap.put("beforeEvenBay", String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay", String.valueOf(afterEvenBay));
		hashMap.put("fromRow", String.valueOf(fromRow));
		hashMap.put("toRow", String.valueOf(toRow));

		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowMiyCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocNonArrRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// Same parameters again, run against the statement with id selectListRowNonArrCount.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		hashMap.put("beforeEvenBay", String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay", String.valueOf(afterEvenBay));
		hashMap.put("fromRow", String.valueOf(fromRow));
		hashMap.put("toRow", String.valueOf(toRow));

		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowNonArrCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocDischargeRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// Same five-key map; result rows come from the statement with id
		// selectListRowDischargeCount.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		hashMap.put("beforeEvenBay", String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay", String.valueOf(afterEvenBay));
		hashMap.put("fromRow", String.valueOf(fromRow));
		hashMap.put("toRow", String.valueOf(toRow));

		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowDischargeCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFutureDischargeRowCount(String userMode, String inVessel, String inVoyage, String blockCode,
																				int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// Extends the five-key map with userMode, inVessel and inVoyage ahead of the block and
		// range keys. Key order in a HashMap does not matter to the statement.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("userMode", userMode);
		hashMap.put("inVessel", inVessel);
		hashMap.put("inVoyage", inVoyage);
		hashMap.put("blockCode", blockCode);
		hashMap.put("beforeEvenBay", String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay", String.valueOf(afterEvenBay));
		hashMap.put("fromRow", String.valueOf(fromRow));
		hashMap.put("toRow", String.valueOf(toRow));

		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowFutureDischargeCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFutureYardRowCount(String yardType, String yardOrderCode, String blockCode,
																		int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// Adds yardType and yardOrderCode to the shared block and range keys.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("yardType",yardType);
		hashMap.put("yardOrderCode",yardOrderCode);
		hashMap.put("blockCode",blockCode);
		hashMap.put("beforeEvenBay",String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay",String.valueOf(afterEvenBay));
		hashMap.put("fromRow",String.valueOf(fromRow));
		hashMap.put("toRow",String.valueOf(toRow));

		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowFutureYardCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanRowAllocDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFuturePreadviceRowCount(String yardType, String yardOrderCode, String blockCode,
																			int beforeEvenBay, int afterEvenBay, int fromRow, int toRow) throws DataAccessException {

		// Builds exactly the same seven keys as getYardAllocFutureYardRowCount; only the statement
		// differs.
		HashMap<String, String> hashMap = new HashMap<String, String>();

		hashMap.put("yardType",yardType);
		hashMap.put("yardOrderCode",yardOrderCode);
		hashMap.put("blockCode",blockCode);
		hashMap.put("beforeEvenBay",String.valueOf(beforeEvenBay));
		hashMap.put("afterEvenBay",String.valueOf(afterEvenBay));
		hashMap.put("fromRow",String.valueOf(fromRow));
		hashMap.put("toRow",String.valueOf(toRow));

		return (ArrayList<AlgorYardPlanRowAllocDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowFuturePreadviceCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void deleteResetFutureLocation(DataDomain dataDomain) throws DataAccessException {

		// The row count that delete returns is discarded, so callers cannot tell whether any
		// future location was removed.
		getSqlMapClientTemplate().delete("AlgorYardPlanAllocation.deleteDischargeFuture", dataDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void insertFutureLocation(DataDomain dataDomain) throws DataAccessException {

		// The insert's return value is dropped. Nothing here deletes first, so repeated calls
		// without deleteResetFutureLocation may add rows again, depending on the table's
		// constraints.
		getSqlMapClientTemplate().insert("AlgorYardPlanAllocation.insertDischargeFuture", dataDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void deleteResetFutureYard(AlgorYardPlanUserDomain algorYardPlanUserDomain) throws DataAccessException {

		// Clears future yard data for the given user domain; the affected row count is discarded.
		getSqlMapClientTemplate().delete("AlgorYardPlanAllocation.deleteYardFuture", algorYardPlanUserDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void deleteResetFutureYardContainer(AlgorYardPlanUserDomain algorYardPlanUserDomain) throws DataAccessException {

		// Runs a separate delete from deleteResetFutureYard on the same kind of parameter. The two
		// calls are independent, and running one does not run the other.
		getSqlMapClientTemplate().delete("AlgorYardPlanAllocation.deleteYardFutureContainer", algorYardPlanUserDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void insertFutureYard(AlgorYardPlanUserDomain algorYardPlanUserDomain) throws DataAccessException {

		// Insert counterpart of the future-yard deletes. Any needed reset must be called
		// separately by the caller.
		getSqlMapClientTemplate().insert("AlgorYardPlanAllocation.insertYardFuture", algorYardPlanUserDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanScatterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanScatterDomain> getYardAllocBayScatterCount(String blockCode, String fullEmpty) throws DataAccessException {

		// Each scatter count takes a block and a full/empty flag. fullEmpty passes through
		// unchecked, so an unexpected value simply reaches the SQL.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		hashMap.put("fullEmpty", fullEmpty);

		return (ArrayList<AlgorYardPlanScatterDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListBayAllocScatterCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanScatterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanScatterDomain> getYardAllocMiyScatterCount(String blockCode, String fullEmpty) throws DataAccessException {

		// Same two keys as getYardAllocBayScatterCount, run against the statement with id
		// selectListBayMiyScatterCount.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		hashMap.put("fullEmpty", fullEmpty);

		return (ArrayList<AlgorYardPlanScatterDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListBayMiyScatterCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanScatterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanScatterDomain> getYardAllocNonArrScatterCount(String blockCode, String fullEmpty) throws DataAccessException {

		// Same two keys, run against the statement with id selectListBayNonArrScatterCount.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("blockCode", blockCode);
		hashMap.put("fullEmpty", fullEmpty);

		return (ArrayList<AlgorYardPlanScatterDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListBayNonArrScatterCount", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : AlgorYardPlanScatterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<AlgorYardPlanScatterDomain> getYardAllocDischargeScatterCount(String blockCode, String fullEmpty) throws DataAccessException {

		// Same two keys, run against the statement with id selectListBayDischargeScatterCount.
		HashMap<String, String> hashMap = new HashMap<String, String>();

		hashMap.put("blockCode", blockCode);
		hashMap.put("fullEmpty", fullEmpty);

		return (ArrayList<AlgorYardPlanScatterDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListBayDischargeScatterCount", hashMap);
	}

	/*****************************************************************************
	 * 미작업 베이 로우
	 * return 타입(변수)    : YardNWBayDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardNWBayDomain> getNoWorkBayRowZone(String blockCode) throws DataAccessException {

		// Sets only the bay-block property on a fresh YardNWBayDomain and runs a YardNWBay
		// statement, so results are filtered by block alone.
		YardNWBayDomain yardNWBayDomain = new YardNWBayDomain();
		yardNWBayDomain.setCdyYbayBlock(blockCode);

		return (ArrayList<YardNWBayDomain>)getSqlMapClientTemplate().queryForList("YardNWBay.selectListNoWorkBayRow", yardNWBayDomain);
	}

	/*****************************************************************************
	 * 미작업 로우 티어
	 * return 타입(변수)    : YardNWRowDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardNWRowDomain> getNoWorkRowTier(String blockCode) throws DataAccessException {

		// Row-level counterpart of getNoWorkBayRowZone, keyed through the row-block property of
		// YardNWRowDomain.
		YardNWRowDomain yardNWRowDomain = new YardNWRowDomain();
		yardNWRowDomain.setCdyYrowBlock(blockCode);

		return (ArrayList<YardNWRowDomain>)getSqlMapClientTemplate().queryForList("YardNWRow.selectListNoWorkRowTier", yardNWRowDomain);
	}

	/*****************************************************************************
	 * 작업계획 row 매핑
	 * return 타입(변수)    : HashMap ArrayList
	 *****************************************************************************/
	public ArrayList<HashMap<String, String>> getPlanRowMapping() throws DataAccessException {

		// The only statement here run with no parameter object, so its result cannot be narrowed
		// by terminal or block from this method.
		return (ArrayList<HashMap<String, String>>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListRowMapping");
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardAllocationRuleDomain
	 *****************************************************************************/
	public YardAllocationRuleDomain getYardAllocationRule(String contClass) throws DataAccessException {

		// Returns a single rule for the given class, through queryForObject on a statement whose
		// id begins with selectList. That call returns null when nothing matches, and fails if the
		// statement returns more than one row.
		YardAllocationRuleDomain yardAllocationRuleDomain = new YardAllocationRuleDomain();
		yardAllocationRuleDomain.setCypAruleClass(contClass);

		return (YardAllocationRuleDomain)getSqlMapClientTemplate().queryForObject("YardAllocationRule.selectListCypAllocRule", yardAllocationRuleDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardAllocationStrategyDomain
	 *****************************************************************************/
	public YardAllocationStrategyDomain getYardAllocationStrategy(String terminalId) throws DataAccessException {

		// The terminal id is stored in the strategy domain's terminal-code property before the
		// single-row read.
		YardAllocationStrategyDomain yardAllocationStrategyDomain = new YardAllocationStrategyDomain();
		yardAllocationStrategyDomain.setCypAplanTmlcode(terminalId);

		return (YardAllocationStrategyDomain)getSqlMapClientTemplate().queryForObject("YardAllocationStrategy.selectListAllocationStrategy", yardAllocationStrategyDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : JobTimeDomain
	 *****************************************************************************/
	public JobTimeDomain getYardArmgcJobTime(String tmlCode) throws DataAccessException {

		// Sets only the terminal code on a new JobTimeDomain.
		JobTimeDomain jobTimeDomain = new JobTimeDomain();
		jobTimeDomain.setTmlCode(tmlCode);

		// Reads from the RfidInterface namespace, so a change to that shared statement also
		// changes what this method returns.
		return (JobTimeDomain)getSqlMapClientTemplate().queryForObject("RfidInterface.selectListTmlArmgcJobTime", jobTimeDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardGrpFactorDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardGrpFactorDomain> getYardPlanGroupFactor(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws DataAccessException {

		// Passes the whole parameter domain and returns one YardGrpFactorDomain per group row.
		return (ArrayList<YardGrpFactorDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListPlanGroup", algorYardPlanParamDomain);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardCypBayDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardCypBayDomain> getYardPlanBayInfo(String planClass, String planSeq, String tmlId) throws DataAccessException {

		// planSeq arrives as a String here, unlike the int bay and row values elsewhere, so no
		// conversion is done.
		HashMap<String, String> hashMap = new HashMap<String, String>(); 

		hashMap.put("planClass",planClass);
		hashMap.put("planSeq",planSeq);
		hashMap.put("tmlId",tmlId);

		return (ArrayList<YardCypBayDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListPlanBay", hashMap);
	}

	/*****************************************************************************
	 * return 타입(변수)    : YardCypBayDomain ArrayList
	 *****************************************************************************/
	public ArrayList<YardCypBayDomain> getYardPlanSecondBayInfo(String planClass, String planSeq, String tmlId, String blockCode, int bayName, int rowNo) throws DataAccessException {

		// Adds block, bay and row to the three plan keys used by getYardPlanBayInfo.
		HashMap<String, String> hashMap = new HashMap<String, String>();

		hashMap.put("planClass",planClass);
		hashMap.put("planSeq",planSeq);
		hashMap.put("tmlId",tmlId);
		hashMap.put("blockCode",blockCode);
		// bayName and rowNo are ints converted to strings; for example, bay 22 and row 4 become
		// "22" and "4" before reaching the statement.
		hashMap.put("bayName",String.valueOf(bayName));
		hashMap.put("rowNo",String.valueOf(rowNo));

		return (ArrayList<YardCypBayDomain>)getSqlMapClientTemplate().queryForList("AlgorYardPlanAllocation.selectListSecondPlanBay", hashMap);
	}
}
