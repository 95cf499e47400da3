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
}
