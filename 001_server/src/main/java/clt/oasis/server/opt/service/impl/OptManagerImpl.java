package clt.oasis.server.opt.service.impl;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.opt.dao.OptDao;
import clt.oasis.server.opt.service.OptManager;

import com.evratia.server.opti.domain.EngineStepInfomationDomain;
import com.evratia.server.opti.domain.ModelHistoryListDomain;
import com.evratia.server.opti.domain.ModelInitialPortListDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayListDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayPodListDomain;
import com.evratia.server.opti.domain.ModelRestrictionOptionListDomain;
import com.evratia.server.opti.domain.ModelRestrictionPsnListDomain;
import com.evratia.server.opti.domain.ModelRestrictionTierPodListDomain;
import com.evratia.server.opti.domain.ModelTargetListDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.OptionCodeListDomain;
import com.evratia.server.opti.domain.TankInfoRdoListDomain;
import com.evratia.server.opti.domain.UserOptionCodeDomain;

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
}
