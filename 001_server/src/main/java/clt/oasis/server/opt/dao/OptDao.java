package clt.oasis.server.opt.dao;

import clt.oasis.server.code.model.VslSchedule;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Both queries take the same schedule and differ only in volume or weight.
 */
public interface OptDao {

	public List getOptimizeMetrics(VslSchedule sked) throws DataAccessException;
	
	public List getWgtOptimizeMetrics(VslSchedule sked) throws DataAccessException;
	

	/**
	 * A new model version id: prefix, the day (yyMMdd) and the day's number (R101124009).
	 */
	public String selectNewModelVersionId(String prefix) throws DataAccessException;

	public void insertModelVersion(HashMap map) throws DataAccessException;

	public void updateModelVersion(HashMap map) throws DataAccessException;

	/**
	 * Model versions: the one of mdlVerId, else those of vessel and process where given.
	 */
	public List selectModelVersionList(HashMap map) throws DataAccessException;

	/**
	 * Sets the initial call of a model version that has none: the last call of its target vessel up to
	 * the target call that has a final plan.
	 */
	public void updateInitialVvd(HashMap map) throws DataAccessException;

	public String selectEmptyVesselFlag(HashMap map) throws DataAccessException;

	/**
	 * Calls of vslCd (every vessel when empty) with ETA from strtDt to endDt.
	 */
	public List selectTargetPortScheduleList(HashMap map) throws DataAccessException;

	/**
	 * Another call of the vessel whose ETD is the ETD of the call given.
	 */
	public List selectScheduleHasSameEtd(HashMap map) throws DataAccessException;

	/**
	 * The ports of a model: yn Y the target call and the vessel's later calls (a new model), else the
	 * model version's target ports.
	 */
	public List selectTargetScheduleList(HashMap map) throws DataAccessException;

	public List selectModelTargetList(HashMap map) throws DataAccessException;

	public void insertModelTarget(HashMap map) throws DataAccessException;

	public void updateModelTarget(HashMap map) throws DataAccessException;

	public void deleteModelTarget(HashMap map) throws DataAccessException;

	/**
	 * Calls that a model can start from: vessel, lane, port, plan type and ETA range.
	 */
	public List selectModelInitialPort(HashMap map) throws DataAccessException;

	public List selectRestrictionOption(HashMap map) throws DataAccessException;

	public void insertRestrictionOption(HashMap map) throws DataAccessException;

	public void deleteRestrictionOption(HashMap map) throws DataAccessException;

	public List selectRestrictionBay(HashMap map) throws DataAccessException;

	public void insertRestrictionBay(HashMap map) throws DataAccessException;

	public void deleteRestrictionBay(HashMap map) throws DataAccessException;

	public List selectRestrictionPsn(HashMap map) throws DataAccessException;

	public void insertRestrictionPsn(HashMap map) throws DataAccessException;

	public void deleteRestrictionPsn(HashMap map) throws DataAccessException;

	public List selectRestrictionBayPod(HashMap map) throws DataAccessException;

	public void insertRestrictionBayPod(HashMap map) throws DataAccessException;

	public void deleteRestrictionBayPod(HashMap map) throws DataAccessException;

	public List selectRestrictionTierPod(HashMap map) throws DataAccessException;

	public void insertRestrictionTierPod(HashMap map) throws DataAccessException;

	public void deleteRestrictionTierPod(HashMap map) throws DataAccessException;

	public void deleteModelTank(HashMap map) throws DataAccessException;

	/**
	 * The tank conditions of the model version's initial call and plan type.
	 */
	public void insertModelTankOfInitialVvd(HashMap map) throws DataAccessException;

	public void insertModelTank(HashMap map) throws DataAccessException;

	public List selectModelTankList(HashMap map) throws DataAccessException;

	public List selectEngineStep(HashMap map) throws DataAccessException;

	public List selectModelHistoryList(HashMap map) throws DataAccessException;

	public List selectOptionCodeList(String optGrp) throws DataAccessException;

	public int selectOptionCodeCount(String optCd) throws DataAccessException;

	public void insertOptionCode(HashMap map) throws DataAccessException;

	public void updateOptionCode(HashMap map) throws DataAccessException;

	/**
	 * The value type and value of each option code of a group.
	 */
	public List selectUserOptionCodeList(HashMap map) throws DataAccessException;


	/*
	 * The engine run's interface steps: the model's rows the engine takes (select...Interface) and the
	 * engine's input tables (OPT_IF_*) they are written to, keyed by the model version (id).
	 */

	public List selectRunsInterfaceList(HashMap map) throws DataAccessException;

	/**
	 * The run request the engine takes (status, plan type, user group of the version); null values clear it.
	 */
	public void updateRunRequest(HashMap map) throws DataAccessException;

	/**
	 * The engine status a stop, restart or step run asks for.
	 */
	public void updateEngineStatus(HashMap map) throws DataAccessException;

	public List selectCbfVolumeInterface(HashMap map) throws DataAccessException;

	public void deleteCbfVolumeInterface(HashMap map) throws DataAccessException;

	public void insertCbfVolumeInterface(HashMap map) throws DataAccessException;

	public List selectCbfDgInterface(HashMap map) throws DataAccessException;

	public void deleteCbfDgInterface(HashMap map) throws DataAccessException;

	public void insertCbfDgInterface(HashMap map) throws DataAccessException;

	public List selectCbfAwkInterface(HashMap map) throws DataAccessException;

	public void deleteCbfAwkInterface(HashMap map) throws DataAccessException;

	public void insertCbfAwkInterface(HashMap map) throws DataAccessException;

	public List selectContainerTypeCodeList(HashMap map) throws DataAccessException;

	public void deleteContainerTypeInterface(HashMap map) throws DataAccessException;

	public void insertContainerTypeInterface(HashMap map) throws DataAccessException;

	public List selectPortGcInterface(HashMap map) throws DataAccessException;

	/**
	 * Clears the crane values of the model version's target ports (id).
	 */
	public void updatePortGcClear(HashMap map) throws DataAccessException;

	/**
	 * The crane values of one target port (added when the port is not there yet).
	 */
	public void mergePortGc(HashMap map) throws DataAccessException;

	public List selectShipScheduleInterface1(HashMap map) throws DataAccessException;

	/**
	 * The calls an empty vessel makes between the initial call and the target call.
	 */
	public List selectShipScheduleInterface2(HashMap map) throws DataAccessException;

	public void deleteShipScheduleInterface(HashMap map) throws DataAccessException;

	public void insertShipScheduleInterface(HashMap map) throws DataAccessException;

	/**
	 * Marks the initial call among the ship schedule rows of id (status I).
	 */
	public void updateInitialPortIndicator(HashMap map) throws DataAccessException;

	public List selectMoveInterface(HashMap map) throws DataAccessException;

	public void deleteMoveInterface(HashMap map) throws DataAccessException;

	/**
	 * The containers the initial call's final plan keeps on board (not discharged there).
	 */
	public void insertMoveInterfaceOfInitialVvd(HashMap map) throws DataAccessException;

	public void insertMoveInterface(HashMap map) throws DataAccessException;

	public List selectVvdTrstaInterface(HashMap map) throws DataAccessException;

	/**
	 * Clears the GM, draft and trim values of the model version's target ports (id).
	 */
	public void updateVvdTrstaClear(HashMap map) throws DataAccessException;

	/**
	 * The GM, draft and trim values given for one target port (added when the port is not there yet).
	 */
	public void mergeVvdTrsta(HashMap map) throws DataAccessException;

	/**
	 * The engine options: each option code's default under its column.
	 */
	public List selectUserOptionInterface(HashMap map) throws DataAccessException;

	public void deleteUserOptionInterface(HashMap map) throws DataAccessException;

	public void insertUserOptionInterface(HashMap map) throws DataAccessException;

	public void updateUserOptionSimFlag(HashMap map) throws DataAccessException;

	public List selectPortOptionInterface(HashMap map) throws DataAccessException;

	public void deletePortOptionInterface(HashMap map) throws DataAccessException;

	public void insertPortOptionInterface(HashMap map) throws DataAccessException;

	public List selectRestrictionBlockInterface(HashMap map) throws DataAccessException;

	public void deleteRestrictionBlockInterface(HashMap map) throws DataAccessException;

	public void insertRestrictionBlockInterface(HashMap map) throws DataAccessException;

	public List selectRestrictionPosInterface(HashMap map) throws DataAccessException;

	public void deleteRestrictionPosInterface(HashMap map) throws DataAccessException;

	public void insertRestrictionPosInterface(HashMap map) throws DataAccessException;

	public List selectRestrictionBayInterface(HashMap map) throws DataAccessException;

	public void deleteRestrictionBayInterface(HashMap map) throws DataAccessException;

	public void insertRestrictionBayInterface(HashMap map) throws DataAccessException;

	/**
	 * The tanks of a model version as the plan reads them.
	 */
	public List selectModelTankOpti(HashMap map) throws DataAccessException;


	/**
	 * The patterns of a model version (the engine's result) with the planner's edits over them.
	 */
	public List selectSimulationPlanList(HashMap map) throws DataAccessException;

	/**
	 * A pattern as the planner placed it (POD, POL, bay, hatch, cover, position), found by its version, cargo kind and
	 * first position (its position when it has none).
	 */
	public void mergeSimulationPlan(SimulationPlanDomain plan) throws DataAccessException;

	/**
	 * Keeps the planner's edit of a pattern (replacing an earlier one).
	 */
	public void mergeSimulationPlanHistory(SimulationPlanDomain plan) throws DataAccessException;

	public void deleteSimulationPlanHistory(HashMap map) throws DataAccessException;

	public void insertSimulationVersion(HashMap map) throws DataAccessException;

	/**
	 * The simulation plans (process M) of vessel and lane: a row (gbn P) per vessel, voyage, direction and
	 * lane, then one row (gbn C) per plan.
	 */
	public List selectSimulationVvdList(HashMap map) throws DataAccessException;

	public List selectSimulationData(HashMap map) throws DataAccessException;

	public void insertSimulationData(HashMap map) throws DataAccessException;

	public void deleteSimulationData(HashMap map) throws DataAccessException;

	public void deleteSimulationVersion(HashMap map) throws DataAccessException;

	/**
	 * The pattern rows of the simulation plan simId become those of the model version mdlId.
	 */
	public void insertSimulationDataCopy(HashMap map) throws DataAccessException;

	public List selectAnalysisReportData(String mdlVerId) throws DataAccessException;

	public List selectManualDirList(HashMap map) throws DataAccessException;

	public void deleteManualDirList(HashMap map) throws DataAccessException;

	public void insertManualDir(HashMap map) throws DataAccessException;

	public List selectPortInfoList(HashMap map) throws DataAccessException;

	public void deletePortInfoList(HashMap map) throws DataAccessException;

	public void insertPortInfo(HashMap map) throws DataAccessException;


	/*
	 * The cargo forecast (CBF) of a model's ports.
	 */

	public void deleteModelCbf(HashMap map) throws DataAccessException;

	/**
	 * The cargo of a forecast (dvnCd T: bkgFcastNo; N: the latest forecast of the vessel's call at polCd, of the
	 * voyage given or with its ETA in the range) becomes the model version's cargo at polCd.
	 */
	public void insertModelCbfOfForecast(HashMap map) throws DataAccessException;

	/**
	 * Chosen target ports without cargo yet take the latest forecast of their call.
	 */
	public void insertModelCbfOfTargetPorts(HashMap map) throws DataAccessException;

	/**
	 * The model's cargo at polCd by operator and POD, in the quantities of the CBF grid's columns.
	 */
	public List selectModelCbfDetail(HashMap map) throws DataAccessException;

	public List selectModelCbfList(HashMap map) throws DataAccessException;

	/**
	 * How many cargo rows of a forecast carry their own weight (no weight group).
	 */
	public Integer selectForecastWeightCount(String bkgFcastNo) throws DataAccessException;

	/**
	 * Quantity and weight by weight group (and handling code) of one CBF grid cell.
	 */
	public List selectModelCbfWeightDetail(HashMap map) throws DataAccessException;

	/**
	 * The special cargo kinds (AK, RF, DG, and D7 for 45') the model's cargo holds.
	 */
	public List selectModelCargoKinds(HashMap map) throws DataAccessException;

}
