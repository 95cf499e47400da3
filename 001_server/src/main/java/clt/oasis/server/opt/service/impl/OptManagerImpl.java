package clt.oasis.server.opt.service.impl;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.opt.dao.OptDao;
import clt.oasis.server.opt.service.OptManager;

import clt.oasis.server.plan.model.StbTank;
import clt.oasis.server.plan.model.VContainer;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.opti.domain.AnalysisReportDataDomain;
import com.evratia.server.opti.domain.AwkwardCbfInterfaceListDomain;
import com.evratia.server.opti.domain.CBFDetailModel;
import com.evratia.server.opti.domain.ContainerTypeCodeListDomain;
import com.evratia.server.opti.domain.EngineStepInfomationDomain;
import com.evratia.server.opti.domain.FinalBayPlanStowageInterfaceListDomain;
import com.evratia.server.opti.domain.ManualDirDomain;
import com.evratia.server.opti.domain.ModelCbfListDomain;
import com.evratia.server.opti.domain.ModelHistoryListDomain;
import com.evratia.server.opti.domain.ModelInitialPortListDomain;
import com.evratia.server.opti.domain.ModelPortInfoDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayListDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayPodListDomain;
import com.evratia.server.opti.domain.ModelRestrictionOptionListDomain;
import com.evratia.server.opti.domain.ModelRestrictionPsnListDomain;
import com.evratia.server.opti.domain.ModelRestrictionTierPodListDomain;
import com.evratia.server.opti.domain.ModelTargetListDomain;
import com.evratia.server.opti.domain.NextPortCbfDetailDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.OptionCodeListDomain;
import com.evratia.server.opti.domain.PolPortCallCbfDgListDomain;
import com.evratia.server.opti.domain.PolPortCallCbfVolumeListDomain;
import com.evratia.server.opti.domain.PortGcInterfaceListDomain;
import com.evratia.server.opti.domain.RunsInterfaceListDomain;
import com.evratia.server.opti.domain.ShipScheduleInterface1Domain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.SimulationPlanHistoryDomain;
import com.evratia.server.opti.domain.StbTankOpti;
import com.evratia.server.opti.domain.TankInfoRdoListDomain;
import com.evratia.server.opti.domain.UserOptionCodeDomain;
import com.evratia.server.opti.domain.UserOptionInterfaceDomain;
import com.evratia.server.opti.domain.VvdTrstaInterfaceDomain;
import com.evratia.server.opti.domain.WorkingRestrictionBayPsnInterfaceDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Forwards to OptDao without changes. setOptDao must run first, or calls throw
 * NullPointerException.
 */
public class OptManagerImpl implements OptManager {

	private OptDao dao;
	
	
	
	/**
	 * @param dao the dao to set
	 */
	public void setOptDao(OptDao dao) {
		this.dao = dao;
	}
	
	public List getOptimizeResult(VslSchedule sked) {
		return dao.getOptimizeMetrics(sked);
	}

	public List getWgtOptimizeResult(VslSchedule sked) {
		return dao.getWgtOptimizeMetrics(sked);
	}
	
	

	/*
	 * The model and engine API of the optimization program (IModelManager, IOptiManager). Calls that
	 * take a dvnCd read with "" or "R", create with "C", update with "U" and delete with "D".
	 */

	/**
	 * Creates ("C": a new id), updates ("U") or reads the model versions: the one of mdlVerId, else
	 * those of vessel and process.
	 */
	public ArrayList<ModelVersionListDomain> ModelVersionList(HashMap<String, Object> map) {
		if ("C".equals(map.get("dvnCd"))) {
			map.put("mdlVerId", dao.selectNewModelVersionId("R"));
			dao.insertModelVersion(map);
		} else if ("U".equals(map.get("dvnCd"))) {
			dao.updateModelVersion(map);
		}
		return new ArrayList<ModelVersionListDomain>(dao.selectModelVersionList(map));
	}

	/**
	 * Gives a model version without an initial call the last call of its vessel with a final plan.
	 */
	public void InitialVVD(HashMap<String, Object> map) {
		dao.updateInitialVvd(map);
	}

	/**
	 * "Y" when the model version runs on an empty vessel.
	 */
	public String CheckEmptyVesselFlag(HashMap<String, Object> map) {
		return dao.selectEmptyVesselFlag(map);
	}

	public ArrayList<ModelTargetPortScheduleListDomain> ModelTargetPortScheduleList(HashMap<String, Object> map) {
		return new ArrayList<ModelTargetPortScheduleListDomain>(dao.selectTargetPortScheduleList(map));
	}

	/**
	 * Another call of the vessel with the same ETD as the call given, or null.
	 */
	public ModelTargetPortScheduleListDomain getScheduleHasSameETD(HashMap<String, String> map) {
		List list = dao.selectScheduleHasSameEtd(new HashMap<String, Object>(map));
		return list.isEmpty() ? null : (ModelTargetPortScheduleListDomain) list.get(0);
	}

	public ArrayList<ModelTargetScheduleListDomain> ModelTargetScheduleList(HashMap<String, Object> map) {
		return new ArrayList<ModelTargetScheduleListDomain>(dao.selectTargetScheduleList(map));
	}

	public ArrayList<ModelTargetScheduleListDomain> ModelTargetScheduleList2(HashMap<String, Object> map) {
		return ModelTargetScheduleList(map);
	}

	/**
	 * The target ports of a model version: "C" adds one, "U" changes one, "D" deletes the one given
	 * (all without a port), else reads them (the one given with "R").
	 */
	public ArrayList<ModelTargetListDomain> ModelTargetList(HashMap<String, Object> map) {
		String dvnCd = (String) map.get("dvnCd");
		if ("C".equals(dvnCd)) {
			dao.insertModelTarget(map);
		} else if ("U".equals(dvnCd)) {
			dao.updateModelTarget(map);
		} else if ("D".equals(dvnCd)) {
			dao.deleteModelTarget(map);
		} else {
			return new ArrayList<ModelTargetListDomain>(dao.selectModelTargetList(map));
		}
		return new ArrayList<ModelTargetListDomain>();
	}

	public ArrayList<ModelInitialPortListDomain> ModelInitialPort(HashMap<String, Object> map) {
		return new ArrayList<ModelInitialPortListDomain>(dao.selectModelInitialPort(map));
	}

	public ArrayList<ModelRestrictionOptionListDomain> ModelRestrictionOption(HashMap<String, Object> map) {
		if ("C".equals(map.get("dvnCd"))) {
			dao.insertRestrictionOption(map);
		} else if ("D".equals(map.get("dvnCd"))) {
			dao.deleteRestrictionOption(map);
		} else {
			return new ArrayList<ModelRestrictionOptionListDomain>(dao.selectRestrictionOption(map));
		}
		return new ArrayList<ModelRestrictionOptionListDomain>();
	}

	public ArrayList<ModelRestrictionBayListDomain> ModelRestrictionBay(HashMap<String, Object> map) {
		if ("C".equals(map.get("dvnCd"))) {
			dao.insertRestrictionBay(map);
		} else if ("D".equals(map.get("dvnCd"))) {
			dao.deleteRestrictionBay(map);
		} else {
			return new ArrayList<ModelRestrictionBayListDomain>(dao.selectRestrictionBay(map));
		}
		return new ArrayList<ModelRestrictionBayListDomain>();
	}

	public ArrayList<ModelRestrictionPsnListDomain> ModelRestrictionPsn(HashMap<String, Object> map) {
		if ("C".equals(map.get("dvnCd"))) {
			dao.insertRestrictionPsn(map);
		} else if ("D".equals(map.get("dvnCd"))) {
			dao.deleteRestrictionPsn(map);
		} else {
			return new ArrayList<ModelRestrictionPsnListDomain>(dao.selectRestrictionPsn(map));
		}
		return new ArrayList<ModelRestrictionPsnListDomain>();
	}

	public ArrayList<ModelRestrictionBayPodListDomain> ModelRestrictionBayPod(HashMap<String, Object> map) {
		if ("C".equals(map.get("dvnCd"))) {
			dao.insertRestrictionBayPod(map);
		} else if ("D".equals(map.get("dvnCd"))) {
			dao.deleteRestrictionBayPod(map);
		} else {
			return new ArrayList<ModelRestrictionBayPodListDomain>(dao.selectRestrictionBayPod(map));
		}
		return new ArrayList<ModelRestrictionBayPodListDomain>();
	}

	public ArrayList<ModelRestrictionTierPodListDomain> ModelRestrictionTierPod(HashMap<String, Object> map) {
		if ("C".equals(map.get("dvnCd"))) {
			dao.insertRestrictionTierPod(map);
		} else if ("D".equals(map.get("dvnCd"))) {
			dao.deleteRestrictionTierPod(map);
		} else {
			return new ArrayList<ModelRestrictionTierPodListDomain>(dao.selectRestrictionTierPod(map));
		}
		return new ArrayList<ModelRestrictionTierPodListDomain>();
	}

	/**
	 * The model version's tanks become those of its initial call's plan.
	 */
	public void InsertTankData(HashMap<String, Object> map) {
		dao.deleteModelTank(map);
		dao.insertModelTankOfInitialVvd(map);
	}

	public ArrayList<TankInfoRdoListDomain> SelectTankInterface(HashMap<String, Object> map) {
		return new ArrayList<TankInfoRdoListDomain>(dao.selectModelTankList(map));
	}

	/**
	 * Where the engine is in its steps for mdlVerId; empty before it has written any.
	 */
	public ArrayList<EngineStepInfomationDomain> EngineStepInfomation(HashMap<String, Object> map) {
		return new ArrayList<EngineStepInfomationDomain>(dao.selectEngineStep(map));
	}

	public ArrayList<ModelHistoryListDomain> ModelHistoryList(HashMap<String, Object> map) {
		return new ArrayList<ModelHistoryListDomain>(dao.selectModelHistoryList(map));
	}

	public ArrayList<OptionCodeListDomain> selectOptionCodeList(String optGrp) {
		return new ArrayList<OptionCodeListDomain>(dao.selectOptionCodeList(optGrp));
	}

	/**
	 * How many option codes are registered under optCd.
	 */
	public int selectOptionCodeCheck(String optCd) {
		return dao.selectOptionCodeCount(optCd);
	}

	public void insertOptionCode(HashMap<String, Object> map) {
		dao.insertOptionCode(map);
	}

	public void updateOptionCode(HashMap<String, Object> map) {
		dao.updateOptionCode(map);
	}

	public ArrayList<UserOptionCodeDomain> selectUserOptionCodeList(HashMap<String, Object> map) {
		return new ArrayList<UserOptionCodeDomain>(dao.selectUserOptionCodeList(map));
	}

	/*
	 * The engine run's interface steps (EngineQueryJob): each Select...Interface reads what the model
	 * holds for the run, and the IOptiManager call of the same step writes it to the engine's input:
	 * "D" deletes the run's rows (id), "C" adds one. Runs, tanks, GM/trim and crane values go to the
	 * model's own tables, the rest to the OPT_IF_* tables.
	 */

	/**
	 * The run request of the model version (mdlVerId): the version, plan type, vessel, voyage +
	 * direction + port, lane and user group.
	 */
	public ArrayList<RunsInterfaceListDomain> RunsInterfaceList(HashMap<String, Object> map) {
		return new ArrayList<RunsInterfaceListDomain>(dao.selectRunsInterfaceList(map));
	}

	/**
	 * "C" hands the run to the engine (its status, plan type and user group on the version), "D"
	 * takes it back.
	 */
	public void RunsInterface(RunsInterfaceListDomain run, String dvnCd) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", run.getVersion());
		if ("C".equals(dvnCd)) {
			map.put("status", run.getStatus());
			map.put("planType", run.getPlanType());
			map.put("userGroup", run.getUserGroup());
		}
		dao.updateRunRequest(map);
	}

	/**
	 * Stop, restart or step run of the engine for the version (mdlVerId or id): the status and the
	 * engine status asked for.
	 */
	public void EngineStop(HashMap<String, Object> map) {
		if (map.get("mdlVerId") == null) map.put("mdlVerId", map.get("id"));
		dao.updateEngineStatus(map);
	}

	public ArrayList<PolPortCallCbfVolumeListDomain> SelectPolPortCallCbfVolume(HashMap<String, Object> map) {
		return new ArrayList<PolPortCallCbfVolumeListDomain>(dao.selectCbfVolumeInterface(map));
	}

	public void PolPortCallCbfVolume(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteCbfVolumeInterface(map);
		else dao.insertCbfVolumeInterface(map);
	}

	public ArrayList<PolPortCallCbfDgListDomain> SelectPolPortCallCbfDg(HashMap<String, Object> map) {
		return new ArrayList<PolPortCallCbfDgListDomain>(dao.selectCbfDgInterface(map));
	}

	public void PolPortCallCbfDg(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteCbfDgInterface(map);
		else dao.insertCbfDgInterface(map);
	}

	public ArrayList<AwkwardCbfInterfaceListDomain> SelectAwkwardCbfInterface(HashMap<String, Object> map) {
		return new ArrayList<AwkwardCbfInterfaceListDomain>(dao.selectCbfAwkInterface(map));
	}

	public void AwkwardCbfInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteCbfAwkInterface(map);
		else dao.insertCbfAwkInterface(map);
	}

	/**
	 * Tank step: the model version's tanks (id) are deleted ("D") and added back row by row ("C").
	 */
	public void TankInfoInterface(HashMap<String, Object> map) {
		HashMap<String, Object> row = new HashMap<String, Object>(map);
		row.put("mdlVerId", map.get("id"));
		if ("D".equals(map.get("dvnCd"))) {
			dao.deleteModelTank(row);
			return;
		}
		row.put("vslCd", map.get("vesselCode"));
		row.put("voyNo", map.get("voyageNumber"));
		row.put("dirCd", map.get("direction"));
		row.put("portCd", map.get("portCode"));
		dao.insertModelTank(row);
	}

	/**
	 * The plan's ballast run hands in its tanks: they become the version's (id) tanks.
	 */
	public void inputTankData(String id, ArrayList tanks) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", id);
		dao.deleteModelTank(map);
		for (int i = 0; i < tanks.size(); i++) {
			StbTank tank = (StbTank) tanks.get(i);
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("mdlVerId", id);
			row.put("tankId", tank.getTankId());
			row.put("vslCd", tank.getVslCd());
			row.put("voyNo", tank.getVoyNo());
			row.put("dirCd", tank.getDirCd());
			row.put("portCd", tank.getPortCd());
			row.put("callInd", tank.getCallInd());
			row.put("capacity", tank.getCapacity());
			row.put("volume", tank.getVolume());
			row.put("sg", tank.getSg());
			row.put("lcg", tank.getLcg());
			row.put("vcg", tank.getVcg());
			row.put("tcg", tank.getTcg());
			row.put("fsm", tank.getFsm());
			row.put("seq", Integer.valueOf(i + 1));
			dao.insertModelTank(row);
		}
	}

	/**
	 * The tanks of the model version given as the schedule's code.
	 */
	public List getTankData(VslSchedule sked) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", sked.getCode());
		return new ArrayList<StbTankOpti>(dao.selectModelTankOpti(map));
	}

	/**
	 * The size/type codes the engine knows.
	 */
	public ArrayList<ContainerTypeCodeListDomain> ContainerTypeCodeList(HashMap<String, Object> map) {
		return new ArrayList<ContainerTypeCodeListDomain>(dao.selectContainerTypeCodeList(map));
	}

	public void ContainerType(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteContainerTypeInterface(map);
		else dao.insertContainerTypeInterface(map);
	}

	public ArrayList<PortGcInterfaceListDomain> SelectPortGcInterface(HashMap<String, Object> map) {
		return new ArrayList<PortGcInterfaceListDomain>(dao.selectPortGcInterface(map));
	}

	/**
	 * Crane step: the crane values of the version's target ports are cleared ("D") and set again
	 * port by port ("C").
	 */
	public void PortGcInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.updatePortGcClear(map);
		else dao.mergePortGc(map);
	}

	public ArrayList<ShipScheduleInterface1Domain> SelectShipScheduleInterface1(HashMap<String, Object> map) {
		return new ArrayList<ShipScheduleInterface1Domain>(dao.selectShipScheduleInterface1(map));
	}

	public ArrayList<ShipScheduleInterface1Domain> SelectShipScheduleInterface2(HashMap<String, Object> map) {
		return new ArrayList<ShipScheduleInterface1Domain>(dao.selectShipScheduleInterface2(map));
	}

	public void ShipScheduleInterface_1(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteShipScheduleInterface(map);
		else dao.insertShipScheduleInterface(map);
	}

	public void ShipScheduleInterface_2(HashMap<String, Object> map) {
		ShipScheduleInterface_1(map);
	}

	public void InitialPortIndicator(HashMap<String, Object> map) {
		dao.updateInitialPortIndicator(map);
	}

	/**
	 * The containers the initial call's plan keeps on board become the run's move data.
	 */
	public void ThroughCargoInterface(HashMap<String, Object> map) {
		HashMap<String, Object> run = new HashMap<String, Object>(map);
		run.put("id", map.get("mdlVerId"));
		dao.deleteMoveInterface(run);
		dao.insertMoveInterfaceOfInitialVvd(run);
	}

	public ArrayList<FinalBayPlanStowageInterfaceListDomain> SelectFinalBayPlanStowageInterface(HashMap<String, Object> map) {
		return new ArrayList<FinalBayPlanStowageInterfaceListDomain>(dao.selectMoveInterface(map));
	}

	public void FinalBayPlanStowageInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteMoveInterface(map);
		else dao.insertMoveInterface(map);
	}

	/**
	 * The plan's ballast run hands in the containers on board: they become the run's (id) move data.
	 */
	public void inputInitalMove_Tank(String id, ArrayList containers) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		dao.deleteMoveInterface(map);
		for (int i = 0; i < containers.size(); i++) {
			VContainer c = (VContainer) containers.get(i);
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("id", id);
			row.put("vesselCode", c.vslCode);
			row.put("lvoyageNumber", c.voyNo);
			row.put("ldirection", c.direction);
			row.put("polCode", c.pol);
			row.put("porCode", c.por);
			row.put("podCode", c.pod);
			row.put("bayCode", c.bay);
			row.put("rowCode", c.row);
			row.put("tierCode", c.tier);
			row.put("conType", c.sztp);
			row.put("feCode", c.fe);
			row.put("weight", String.valueOf(c.weight));
			row.put("imdgCode", c.imdg);
			row.put("quantity", "1");
			row.put("containerNumber", c.container_no);
			row.put("ovh", c.over_h);
			row.put("ovp", c.over_p);
			row.put("ovs", c.over_s);
			row.put("ovf", c.over_f);
			row.put("ova", c.over_a);
			row.put("ovhSlot", c.over_sloth);
			row.put("ovpSlot", c.over_slotp);
			row.put("ovsSlot", c.over_slots);
			row.put("ovfSlot", c.over_slotf);
			row.put("ovaSlot", c.over_slota);
			dao.insertMoveInterface(row);
		}
	}

	public ArrayList<VvdTrstaInterfaceDomain> SelectVvdTrstaInterface(HashMap<String, Object> map) {
		return new ArrayList<VvdTrstaInterfaceDomain>(dao.selectVvdTrstaInterface(map));
	}

	/**
	 * GM, draft and trim of the version's target ports: "D" clears them, "C" and "U" set those given
	 * for one port.
	 */
	public void VvdTrstaInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.updateVvdTrstaClear(map);
		else dao.mergeVvdTrsta(map);
	}

	public ArrayList<UserOptionInterfaceDomain> SelectUserOptionInterface(HashMap<String, Object> map) {
		return new ArrayList<UserOptionInterfaceDomain>(dao.selectUserOptionInterface(map));
	}

	/**
	 * The run's engine options: "D" deletes, "C" adds them, "U" sets the simulation flag (simFlg).
	 */
	public void UserOptionInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteUserOptionInterface(map);
		else if ("U".equals(map.get("dvnCd"))) dao.updateUserOptionSimFlag(map);
		else dao.insertUserOptionInterface(map);
	}

	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionBayPsnInterface(HashMap<String, Object> map) {
		return new ArrayList<WorkingRestrictionBayPsnInterfaceDomain>(dao.selectPortOptionInterface(map));
	}

	public void WorkingRestrictionBayPsnInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deletePortOptionInterface(map);
		else dao.insertPortOptionInterface(map);
	}

	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionBlockInterface(HashMap<String, Object> map) {
		return new ArrayList<WorkingRestrictionBayPsnInterfaceDomain>(dao.selectRestrictionBlockInterface(map));
	}

	public void WorkingRestrictionBlockInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteRestrictionBlockInterface(map);
		else dao.insertRestrictionBlockInterface(map);
	}

	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionPodPositionInterface(HashMap<String, Object> map) {
		return new ArrayList<WorkingRestrictionBayPsnInterfaceDomain>(dao.selectRestrictionPosInterface(map));
	}

	public void WorkingRestrictionPositionInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteRestrictionPosInterface(map);
		else dao.insertRestrictionPosInterface(map);
	}

	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionBayPodInterface(HashMap<String, Object> map) {
		return new ArrayList<WorkingRestrictionBayPsnInterfaceDomain>(dao.selectRestrictionBayInterface(map));
	}

	public void WorkingRestrictionByPodInterface(HashMap<String, Object> map) {
		if ("D".equals(map.get("dvnCd"))) dao.deleteRestrictionBayInterface(map);
		else dao.insertRestrictionBayInterface(map);
	}

	/*
	 * Patterns and simulation plans (the plan's Pattern View, New/Open Simulation, the master
	 * simulation plan of a model), the analysis report, manual directions and crane port info.
	 */

	/**
	 * The patterns of mdlVerId by cargo kind (the planner's edits over the engine's result).
	 */
	public HashMap<String, ArrayList<SimulationPlanDomain>> SimulationPlanMap(HashMap map) {
		HashMap<String, ArrayList<SimulationPlanDomain>> plans = new HashMap<String, ArrayList<SimulationPlanDomain>>();
		for (Object row : dao.selectSimulationPlanList(map)) {
			SimulationPlanDomain plan = (SimulationPlanDomain) row;
			if (!plans.containsKey(plan.getCargoCd())) plans.put(plan.getCargoCd(), new ArrayList<SimulationPlanDomain>());
			plans.get(plan.getCargoCd()).add(plan);
		}
		return plans;
	}

	/**
	 * Saves the patterns the planner changed in the bay views.
	 */
	public void updateByBatchPlanList(ArrayList list) {
		for (Object plan : list) dao.mergeSimulationPlan((SimulationPlanDomain) plan);
	}

	/**
	 * Keeps the planner's edits of the patterns (Pattern View's save and step run).
	 */
	public void updateByBatchPlanHistoryList(ArrayList list) {
		for (Object plan : list) dao.mergeSimulationPlanHistory((SimulationPlanDomain) plan);
	}

	public void insertPlanHistoryList(ArrayList list) {
		updateByBatchPlanHistoryList(list);
	}

	/**
	 * Drops the planner's edits of mdlVerId (Pattern View's reset).
	 */
	public void deleteSimDataHistory(HashMap map) {
		dao.deleteSimulationPlanHistory(map);
	}

	/**
	 * A new simulation plan (process M) of the schedule's vessel, voyage, direction, port and lane.
	 */
	public ModelVersionListDomain creatSimulationPlan(VslSchedule sked) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", dao.selectNewModelVersionId("S"));
		map.put("tgtVslCd", sked.getVslCode());
		map.put("tgtVoyNo", sked.getVoyNo());
		map.put("tgtDirCd", sked.getDirection());
		map.put("tgtPortCd", sked.getPort());
		map.put("tgtLaneCd", sked.getLane());
		map.put("sysUser", sked.getUser());
		dao.insertSimulationVersion(map);
		return (ModelVersionListDomain) dao.selectModelVersionList(map).get(0);
	}

	/**
	 * The pattern rows of a simulation plan replace those it held.
	 */
	public void insertSimulationPlanData(ModelVersionListDomain version, ArrayList<SimulationPlanHistoryDomain> rows) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", version.getMdlVerId());
		dao.deleteSimulationData(map);
		for (int i = 0; i < rows.size(); i++) {
			SimulationPlanHistoryDomain row = rows.get(i);
			HashMap<String, Object> data = new HashMap<String, Object>(map);
			data.put("seq", Integer.valueOf(i + 1));
			data.put("fmBayCd", row.getFmBayCd());
			data.put("toBayCd", row.getToBayCd());
			data.put("fmHtchCvrCd", row.getFmHtchCvrCd());
			data.put("toHtchCvrCd", row.getToHtchCvrCd());
			data.put("toPlnPodCd", row.getToPlnPodCd());
			dao.insertSimulationData(data);
		}
	}

	public ArrayList<SimulationPlanHistoryDomain> selectSimulationData(ModelVersionListDomain version) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", version.getMdlVerId());
		return new ArrayList<SimulationPlanHistoryDomain>(dao.selectSimulationData(map));
	}

	/**
	 * Deletes a simulation plan and its pattern rows.
	 */
	public void deleteSimulationPlanData(String mdlVerId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", mdlVerId);
		dao.deleteSimulationData(map);
		dao.deleteSimulationVersion(map);
	}

	public ArrayList<VVDListDomain> selectSimulationVVDList(HashMap<String, Object> map) {
		return new ArrayList<VVDListDomain>(dao.selectSimulationVvdList(map));
	}

	/**
	 * The model version mdlId drops the master simulation plan it held ...
	 */
	public void deleteOptiMasterPlan(String mdlId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", mdlId);
		dao.deleteSimulationData(map);
	}

	/**
	 * ... and takes the pattern rows of the simulation plan simId.
	 */
	public void insertOptiMasterPlan(String simId, String mdlId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("simId", simId);
		map.put("mdlVerId", mdlId);
		dao.insertSimulationDataCopy(map);
	}

	/**
	 * The engine's analysis of the run mdlVerId.
	 */
	public ArrayList<AnalysisReportDataDomain> AnalysisReportDataList(String mdlVerId) {
		return new ArrayList<AnalysisReportDataDomain>(dao.selectAnalysisReportData(mdlVerId));
	}

	public ArrayList<ManualDirDomain> selectManualDirList(HashMap<String, Object> map) {
		return new ArrayList<ManualDirDomain>(dao.selectManualDirList(map));
	}

	public void deleteManualDirList(HashMap<String, Object> map) {
		dao.deleteManualDirList(map);
	}

	public void insertManualDirList(HashMap<String, Object> map) {
		dao.insertManualDir(map);
	}

	public ArrayList<ModelPortInfoDomain> slectPortInfoList(HashMap<String, Object> map) {
		return new ArrayList<ModelPortInfoDomain>(dao.selectPortInfoList(map));
	}

	public void deletePortInfoList(HashMap<String, Object> map) {
		dao.deletePortInfoList(map);
	}

	/**
	 * The crane rows in the order given.
	 */
	public void insertPortInfoList(ArrayList<ModelPortInfoDomain> rows) {
		for (int i = 0; i < rows.size(); i++) {
			ModelPortInfoDomain row = rows.get(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("seqNo", Integer.valueOf(i + 1));
			map.put("gcCount", Integer.valueOf(row.getGcCount()));
			map.put("gcInterval", Integer.valueOf(row.getGcInterval()));
			map.put("gcMaxTier", Integer.valueOf(row.getGcMaxTier()));
			map.put("gcMaxRow", Integer.valueOf(row.getGcMaxRow()));
			map.put("gcLHTp", row.getGcLHTp());
			map.put("alsdCd", row.getAlsdCd());
			map.put("twin", row.getTwin());
			dao.insertPortInfo(map);
		}
	}

	/*
	 * The cargo forecast (CBF) of the model's ports: a CBF applied to a port, the ports' cargo in the CBF
	 * grid and its weight detail.
	 */

	/**
	 * Applies a CBF to the model version's port polCd: "T" the forecast bkgFcastNo, "N" the latest
	 * forecast of the vessel's call there (the voyage given, or yn Y: the call with its ETA from
	 * vpsEtaDt to vpsEtdDt). The port's cargo is replaced.
	 */
	public void TargetPortVolumeCbf(HashMap<String, Object> map) {
		dao.deleteModelCbf(map);
		dao.insertModelCbfOfForecast(map);
	}

	/**
	 * At Run: chosen target ports that have no cargo take the latest forecast of their call.
	 */
	public void InsertTargetPortExceptSp(HashMap<String, Object> map) {
		dao.insertModelCbfOfTargetPorts(map);
	}

	public ArrayList<NextPortCbfDetailDomain> ApplyCbfDetail(HashMap<String, Object> map) {
		return new ArrayList<NextPortCbfDetailDomain>(dao.selectModelCbfDetail(map));
	}

	public ArrayList<ModelCbfListDomain> ModelCbfList(HashMap<String, Object> map) {
		return new ArrayList<ModelCbfListDomain>(dao.selectModelCbfList(map));
	}

	/**
	 * How many cargo rows of the forecast carry their own weight.
	 */
	public Integer selectCntrWeightOfCbf(String bkgFcastNo) {
		return dao.selectForecastWeightCount(bkgFcastNo);
	}

	public ArrayList<CBFDetailModel> selectDetailWeightOfCbf(HashMap<String, Object> map) {
		return new ArrayList<CBFDetailModel>(dao.selectModelCbfWeightDetail(map));
	}

	/**
	 * The special cargo kinds of the model version's cargo (the pattern view's cargo menu).
	 */
	public ArrayList selectCargoInCbf(HashMap map) {
		return new ArrayList(dao.selectModelCargoKinds(map));
	}
}
