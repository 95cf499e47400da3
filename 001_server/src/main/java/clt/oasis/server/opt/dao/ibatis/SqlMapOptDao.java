/*
 * Implements OptDao over iBATIS: each method runs one mapped statement named after the method and
 * passes its argument as the parameter object. The two optimize-metrics methods are the exception
 * and run getOptimizebyVolume and getOptimizebyWeight. Reads use queryForList or queryForObject,
 * writes use insert, update or delete, and the merge statements run through update. The template
 * comes from the SqlMapClient set on SqlMapClientDaoSupport, and SQL errors surface as Spring
 * DataAccessException. No state is kept between calls, so the caller decides the order, such as
 * clearing a run's rows before inserting new ones.
 */
package clt.oasis.server.opt.dao.ibatis;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.opt.dao.OptDao;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapOptDao extends SqlMapClientDaoSupport implements OptDao {

	/**
	 * Copies the schedule's vessel, voyage, direction and port into a fresh map under the keys the
	 * statement reads (vslCode, voyNo, direction, port); a null sked throws NullPointerException.
	 */
	public List getOptimizeMetrics(VslSchedule sked) throws DataAccessException {
		// A raw Map is built on each call, and no field of sked is checked, so a null field
		// reaches the statement as null.
		Map map = new HashMap();
		map.put("vslCode", sked.getVslCode());
		map.put("voyNo", sked.getVoyNo());
		map.put("direction", sked.getDirection());
		map.put("port", sked.getPort());
		return getSqlMapClientTemplate().queryForList("getOptimizebyVolume",map);
	}
	
	/**
	 * Uses the same four keys as the volume query, so one schedule serves both; only the statement
	 * id differs.
	 */
	public List getWgtOptimizeMetrics(VslSchedule sked) throws DataAccessException {
		Map map = new HashMap();
		map.put("vslCode", sked.getVslCode());
		map.put("voyNo", sked.getVoyNo());
		map.put("direction", sked.getDirection());
		map.put("port", sked.getPort());
		return getSqlMapClientTemplate().queryForList("getOptimizebyWeight",map);
	}

	/**
	 * The prefix is the whole parameter object. The service passes "R" for model versions and "S"
	 * for simulation plans, so the two kinds draw ids through the same statement.
	 */
	public String selectNewModelVersionId(String prefix) throws DataAccessException {
		// The cast expects a single string value. queryForObject fails when the statement returns
		// more than one row and gives null when it returns none.
		return (String) getSqlMapClientTemplate().queryForObject("selectNewModelVersionId", prefix);
	}

	/**
	 * Runs after selectNewModelVersionId, because the service puts the new id under mdlVerId in
	 * this same map before calling it.
	 */
	public void insertModelVersion(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelVersion", map);
	}

	public void updateModelVersion(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateModelVersion", map);
	}

	/**
	 * Returns raw rows, which the service wraps in a typed ArrayList. creatSimulationPlan takes
	 * element 0 of this list, so that path needs at least one row back.
	 */
	public List selectModelVersionList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelVersionList", map);
	}

	/**
	 * Run through update(), whose count of changed rows is dropped, so the caller cannot tell
	 * whether any version had no initial call.
	 */
	public void updateInitialVvd(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateInitialVvd", map);
	}

	/**
	 * Single-value query returned as is; when no row matches, queryForObject gives null rather
	 * than a flag.
	 */
	public String selectEmptyVesselFlag(HashMap map) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("selectEmptyVesselFlag", map);
	}

	public List selectTargetPortScheduleList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectTargetPortScheduleList", map);
	}

	/**
	 * The service keeps only the first row of this list and returns null when the list is empty.
	 */
	public List selectScheduleHasSameEtd(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectScheduleHasSameEtd", map);
	}

	public List selectTargetScheduleList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectTargetScheduleList", map);
	}

	public List selectModelTargetList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelTargetList", map);
	}

	/**
	 * Insert, update and delete of a model target all take the same map; the service picks one of
	 * them from dvnCd.
	 */
	public void insertModelTarget(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelTarget", map);
	}

	public void updateModelTarget(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateModelTarget", map);
	}

	public void deleteModelTarget(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteModelTarget", map);
	}

	public List selectModelInitialPort(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelInitialPort", map);
	}

	/**
	 * The five restriction families here (option, bay, position, bay-POD, tier-POD) have a select,
	 * insert and delete each, with no update, so changing a restriction means deleting and
	 * inserting it.
	 */
	public List selectRestrictionOption(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionOption", map);
	}

	public void insertRestrictionOption(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionOption", map);
	}

	public void deleteRestrictionOption(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionOption", map);
	}

	public List selectRestrictionBay(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionBay", map);
	}

	public void insertRestrictionBay(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionBay", map);
	}

	public void deleteRestrictionBay(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionBay", map);
	}

	public List selectRestrictionPsn(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionPsn", map);
	}

	public void insertRestrictionPsn(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionPsn", map);
	}

	public void deleteRestrictionPsn(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionPsn", map);
	}

	public List selectRestrictionBayPod(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionBayPod", map);
	}

	public void insertRestrictionBayPod(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionBayPod", map);
	}

	public void deleteRestrictionBayPod(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionBayPod", map);
	}

	public List selectRestrictionTierPod(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionTierPod", map);
	}

	public void insertRestrictionTierPod(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionTierPod", map);
	}

	public void deleteRestrictionTierPod(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionTierPod", map);
	}

	/**
	 * The service runs this before insertModelTankOfInitialVvd, and before re-adding tanks row by
	 * row, so the version's tanks are replaced.
	 */
	public void deleteModelTank(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteModelTank", map);
	}

	public void insertModelTankOfInitialVvd(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelTankOfInitialVvd", map);
	}

	/**
	 * Called once per tank row. inputTankData numbers the rows through seq starting at 1, so the
	 * first tank carries seq 1.
	 */
	public void insertModelTank(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelTank", map);
	}

	public List selectModelTankList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelTankList", map);
	}

	public List selectEngineStep(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectEngineStep", map);
	}

	public List selectModelHistoryList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelHistoryList", map);
	}

	/**
	 * The group code string is the whole parameter object.
	 */
	public List selectOptionCodeList(String optGrp) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectOptionCodeList", optGrp);
	}

	/**
	 * Unboxes the statement's Integer through intValue, so the statement has to yield exactly one
	 * count row.
	 */
	public int selectOptionCodeCount(String optCd) throws DataAccessException {
		return ((Integer) getSqlMapClientTemplate().queryForObject("selectOptionCodeCount", optCd)).intValue();
	}

	public void insertOptionCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertOptionCode", map);
	}

	public void updateOptionCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateOptionCode", map);
	}

	public List selectUserOptionCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectUserOptionCodeList", map);
	}

	public List selectRunsInterfaceList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRunsInterfaceList", map);
	}

	/**
	 * The same statement both hands a run in and takes it back. The service puts status, planType
	 * and userGroup for "C" and leaves them out otherwise, so the statement then reads them as
	 * null.
	 */
	public void updateRunRequest(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateRunRequest", map);
	}

	/**
	 * The service copies id into mdlVerId when mdlVerId is missing, so the statement only needs
	 * mdlVerId.
	 */
	public void updateEngineStatus(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateEngineStatus", map);
	}

	/**
	 * CBF volume, DG and awkward-cargo rows follow one pattern: a select for the engine step, then
	 * a delete of the run's rows, then one insert per row.
	 */
	public List selectCbfVolumeInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfVolumeInterface", map);
	}

	public void deleteCbfVolumeInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCbfVolumeInterface", map);
	}

	public void insertCbfVolumeInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCbfVolumeInterface", map);
	}

	public List selectCbfDgInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfDgInterface", map);
	}

	public void deleteCbfDgInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCbfDgInterface", map);
	}

	public void insertCbfDgInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCbfDgInterface", map);
	}

	public List selectCbfAwkInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfAwkInterface", map);
	}

	public void deleteCbfAwkInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCbfAwkInterface", map);
	}

	public void insertCbfAwkInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCbfAwkInterface", map);
	}

	public List selectContainerTypeCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectContainerTypeCodeList", map);
	}

	public void deleteContainerTypeInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteContainerTypeInterface", map);
	}

	public void insertContainerTypeInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertContainerTypeInterface", map);
	}

	public List selectPortGcInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPortGcInterface", map);
	}

	/**
	 * Clears rather than deletes the crane values of the version's target ports, so the rows stay
	 * for mergePortGc to fill again port by port.
	 */
	public void updatePortGcClear(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updatePortGcClear", map);
	}

	/**
	 * Run through update() because the template has no merge call. Its row count is dropped, as it
	 * is for the other merges.
	 */
	public void mergePortGc(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("mergePortGc", map);
	}

	public List selectShipScheduleInterface1(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectShipScheduleInterface1", map);
	}

	/**
	 * Second schedule query, for an empty vessel's calls between the initial call and the target
	 * call; the service wraps both variants in the same ShipScheduleInterface1Domain list type.
	 */
	public List selectShipScheduleInterface2(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectShipScheduleInterface2", map);
	}

	public void deleteShipScheduleInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteShipScheduleInterface", map);
	}

	public void insertShipScheduleInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertShipScheduleInterface", map);
	}

	/**
	 * Marks rows among the ship schedule rows of id, so it only has an effect once
	 * insertShipScheduleInterface has added them.
	 */
	public void updateInitialPortIndicator(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateInitialPortIndicator", map);
	}

	public List selectMoveInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectMoveInterface", map);
	}

	/**
	 * Move rows are keyed by id, not mdlVerId. ThroughCargoInterface copies mdlVerId into id
	 * before it runs this delete and the initial-call insert.
	 */
	public void deleteMoveInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteMoveInterface", map);
	}

	public void insertMoveInterfaceOfInitialVvd(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertMoveInterfaceOfInitialVvd", map);
	}

	public void insertMoveInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertMoveInterface", map);
	}

	public List selectVvdTrstaInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectVvdTrstaInterface", map);
	}

	public void updateVvdTrstaClear(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateVvdTrstaClear", map);
	}

	/**
	 * Same merge-through-update pattern as mergePortGc, with updateVvdTrstaClear run first for the
	 * "D" step.
	 */
	public void mergeVvdTrsta(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("mergeVvdTrsta", map);
	}

	public List selectUserOptionInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectUserOptionInterface", map);
	}

	public void deleteUserOptionInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteUserOptionInterface", map);
	}

	public void insertUserOptionInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertUserOptionInterface", map);
	}

	/**
	 * Backs the "U" case of the user-option step, the only write of that interface that is neither
	 * an insert nor a delete.
	 */
	public void updateUserOptionSimFlag(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateUserOptionSimFlag", map);
	}

	/**
	 * The port-option statements back the service's bay/position working-restriction step,
	 * although the names differ.
	 */
	public List selectPortOptionInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPortOptionInterface", map);
	}

	public void deletePortOptionInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deletePortOptionInterface", map);
	}

	public void insertPortOptionInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPortOptionInterface", map);
	}

	/**
	 * Block, position and bay interface rows repeat the select, delete and insert triple over the
	 * run's map.
	 */
	public List selectRestrictionBlockInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionBlockInterface", map);
	}

	public void deleteRestrictionBlockInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionBlockInterface", map);
	}

	public void insertRestrictionBlockInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionBlockInterface", map);
	}

	public List selectRestrictionPosInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionPosInterface", map);
	}

	public void deleteRestrictionPosInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionPosInterface", map);
	}

	public void insertRestrictionPosInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionPosInterface", map);
	}

	public List selectRestrictionBayInterface(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectRestrictionBayInterface", map);
	}

	public void deleteRestrictionBayInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteRestrictionBayInterface", map);
	}

	public void insertRestrictionBayInterface(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRestrictionBayInterface", map);
	}

	/**
	 * Read by the service's getTankData, which puts the schedule's code under mdlVerId.
	 */
	public List selectModelTankOpti(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelTankOpti", map);
	}

	public List selectSimulationPlanList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectSimulationPlanList", map);
	}

	/**
	 * The parameter is the SimulationPlanDomain bean itself, so the statement reads bean
	 * properties rather than map keys; it is run through update as a merge.
	 */
	public void mergeSimulationPlan(SimulationPlanDomain plan) throws DataAccessException {
		getSqlMapClientTemplate().update("mergeSimulationPlan", plan);
	}

	/**
	 * Takes the same bean parameter as mergeSimulationPlan; the service calls it once per edited
	 * pattern.
	 */
	public void mergeSimulationPlanHistory(SimulationPlanDomain plan) throws DataAccessException {
		getSqlMapClientTemplate().update("mergeSimulationPlanHistory", plan);
	}

	public void deleteSimulationPlanHistory(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteSimulationPlanHistory", map);
	}

	/**
	 * Adds a new simulation plan; the service reads it back at once through selectModelVersionList
	 * with the same map.
	 */
	public void insertSimulationVersion(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertSimulationVersion", map);
	}

	public List selectSimulationVvdList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectSimulationVvdList", map);
	}

	public List selectSimulationData(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectSimulationData", map);
	}

	/**
	 * Called once per pattern row after deleteSimulationData, with seq numbered from 1 in list
	 * order.
	 */
	public void insertSimulationData(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertSimulationData", map);
	}

	public void deleteSimulationData(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteSimulationData", map);
	}

	public void deleteSimulationVersion(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteSimulationVersion", map);
	}

	/**
	 * Copies rows between versions inside the database, reading simId as the source and mdlVerId
	 * as the target.
	 */
	public void insertSimulationDataCopy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertSimulationDataCopy", map);
	}

	/**
	 * The version id string is the whole parameter object.
	 */
	public List selectAnalysisReportData(String mdlVerId) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectAnalysisReportData", mdlVerId);
	}

	/**
	 * Manual directions and port info have no update, so the service deletes and then inserts to
	 * change them.
	 */
	public List selectManualDirList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectManualDirList", map);
	}

	public void deleteManualDirList(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteManualDirList", map);
	}

	public void insertManualDir(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertManualDir", map);
	}

	public List selectPortInfoList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPortInfoList", map);
	}

	public void deletePortInfoList(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deletePortInfoList", map);
	}

	/**
	 * One insert per crane row, with seqNo numbered from 1 in the order the rows were given.
	 */
	public void insertPortInfo(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPortInfo", map);
	}

	/**
	 * Runs before insertModelCbfOfForecast so that the port's cargo is replaced rather than added
	 * to.
	 */
	public void deleteModelCbf(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteModelCbf", map);
	}

	public void insertModelCbfOfForecast(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelCbfOfForecast", map);
	}

	/**
	 * Insert only; no delete runs before it in the service, so it fills only ports that have no
	 * cargo yet.
	 */
	public void insertModelCbfOfTargetPorts(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelCbfOfTargetPorts", map);
	}

	public List selectModelCbfDetail(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelCbfDetail", map);
	}

	public List selectModelCbfList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelCbfList", map);
	}

	/**
	 * Returns the boxed Integer unchanged, unlike selectOptionCodeCount, which unboxes its count.
	 */
	public Integer selectForecastWeightCount(String bkgFcastNo) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("selectForecastWeightCount", bkgFcastNo);
	}

	public List selectModelCbfWeightDetail(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelCbfWeightDetail", map);
	}

	/**
	 * Raw list; the service returns it in an untyped ArrayList.
	 */
	public List selectModelCargoKinds(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelCargoKinds", map);
	}
}
