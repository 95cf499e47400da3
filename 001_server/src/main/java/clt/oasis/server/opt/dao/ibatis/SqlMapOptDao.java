package clt.oasis.server.opt.dao.ibatis;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.opt.dao.OptDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapOptDao extends SqlMapClientDaoSupport implements OptDao {

	/**
	 * The four map keys must match the parameter names in the "getOptimizebyVolume" statement. A
	 * null sked throws NullPointerException.
	 */
	public List getOptimizeMetrics(VslSchedule sked) throws DataAccessException {
		Map map = new HashMap();
		map.put("vslCode", sked.getVslCode());
		map.put("voyNo", sked.getVoyNo());
		map.put("direction", sked.getDirection());
		map.put("port", sked.getPort());
		return getSqlMapClientTemplate().queryForList("getOptimizebyVolume",map);
	}
	
	/**
	 * Builds the same four keys as the volume query, so renaming one key means changing both
	 * statements.
	 */
	public List getWgtOptimizeMetrics(VslSchedule sked) throws DataAccessException {
		Map map = new HashMap();
		map.put("vslCode", sked.getVslCode());
		map.put("voyNo", sked.getVoyNo());
		map.put("direction", sked.getDirection());
		map.put("port", sked.getPort());
		return getSqlMapClientTemplate().queryForList("getOptimizebyWeight",map);
	}

	public String selectNewModelVersionId(String prefix) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("selectNewModelVersionId", prefix);
	}

	public void insertModelVersion(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelVersion", map);
	}

	public void updateModelVersion(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateModelVersion", map);
	}

	public List selectModelVersionList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelVersionList", map);
	}

	public void updateInitialVvd(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateInitialVvd", map);
	}

	public String selectEmptyVesselFlag(HashMap map) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("selectEmptyVesselFlag", map);
	}

	public List selectTargetPortScheduleList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectTargetPortScheduleList", map);
	}

	public List selectScheduleHasSameEtd(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectScheduleHasSameEtd", map);
	}

	public List selectTargetScheduleList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectTargetScheduleList", map);
	}

	public List selectModelTargetList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectModelTargetList", map);
	}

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

	public void deleteModelTank(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteModelTank", map);
	}

	public void insertModelTankOfInitialVvd(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertModelTankOfInitialVvd", map);
	}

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

	public List selectOptionCodeList(String optGrp) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectOptionCodeList", optGrp);
	}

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
}
