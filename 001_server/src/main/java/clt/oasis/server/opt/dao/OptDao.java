package clt.oasis.server.opt.dao;

import clt.oasis.server.code.model.VslSchedule;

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

}
