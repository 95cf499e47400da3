/*
 * Spring/iBATIS implementation of CbfDao. Each method hands its parameter object to the
 * SqlMapClientTemplate under a mapped statement id and returns or casts the result, so the SQL and
 * the map keys it reads live in the SQL map. Most ids equal the method name; the two VslSchedule
 * reads and selectModelCbfList use other ids. The template comes from SqlMapClientDaoSupport,
 * which needs its SqlMapClient set before any call.
 */
package clt.oasis.server.cbf.dao.ibatis;

import clt.oasis.server.cbf.dao.CbfDao;
import clt.oasis.server.code.model.VslSchedule;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapCbfDao extends SqlMapClientDaoSupport implements CbfDao {

	public List getCbfSpecial(VslSchedule vslSchedule) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getCbfSpecials", vslSchedule);
    }

	public List getCbfVolumn(VslSchedule vslSchedule)  throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getCbfVolumns", vslSchedule);
    }


	public List selectOpenSchedule(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectOpenSchedule", map);
	}

	public int nextFcastSeq(HashMap map) throws DataAccessException {
		// queryForObject yields the statement's single result. The cast and intValue need a
		// non-null Integer, so the statement must always return a row.
		return ((Integer) getSqlMapClientTemplate().queryForObject("nextFcastSeq", map)).intValue();
	}

	public int countCbfOfCall(HashMap map) throws DataAccessException {
		return ((Integer) getSqlMapClientTemplate().queryForObject("countCbfOfCall", map)).intValue();
	}

	public String selectLatestFcastNo(HashMap map) throws DataAccessException {
		// Null when the statement finds no row; CbfManagerImpl.ModelCbfView then returns an empty
		// summary.
		return (String) getSqlMapClientTemplate().queryForObject("selectLatestFcastNo", map);
	}

	public void insertCbf(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCbf", map);
	}

	public String selectBkgNm(HashMap map) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("selectBkgNm", map);
	}

	public void updateCbfBaseInfo(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateCbfBaseInfo", map);
	}

	public void updateCbfRemark(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateCbfRemark", map);
	}

	public void deleteCbf(HashMap map) throws DataAccessException {
		// the forecast's rows first, then the forecast
		getSqlMapClientTemplate().delete("deleteCbfSpecial", map);
		// The one map feeds all three statements, so it must carry every key they read, and each
		// runs as its own template call.
		getSqlMapClientTemplate().delete("deleteCbfVolume", map);
		getSqlMapClientTemplate().delete("deleteCbf", map);
	}

	public void deleteCbfVolume(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCbfVolume", map);
	}

	public void insertCbfVolume(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCbfVolume", map);
	}

	public List selectCbfVolume(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfVolume", map);
	}

	public List selectCbfSpecial(String statement, HashMap map) throws DataAccessException {
		// statement: the select of the kind's class (selectCbfReefer, selectCbfDg, selectCbfAwk, selectCbfNormal)
		return getSqlMapClientTemplate().queryForList(statement, map);
	}

	public void deleteCbfSpecial(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCbfSpecial", map);
	}

	public void insertCbfSpecial(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCbfSpecial", map);
	}

	public void copyCbfSpecial(HashMap map) throws DataAccessException {
		// Run through insert() because the copy statement writes rows; the caller's map supplies
		// the new bkgFcastNo.
		getSqlMapClientTemplate().insert("copyCbfSpecial", map);
	}

	public void copyCbfVolume(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("copyCbfVolume", map);
	}

	public List selectCbfSchedule(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfSchedule", map);
	}

	public List selectCbfFavorite(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfFavorite", map);
	}

	public List selectModelCbfList(HashMap map) throws DataAccessException {
		// The statement id here is selectModelSelectCbfList, not the method's name.
		return getSqlMapClientTemplate().queryForList("selectModelSelectCbfList", map);
	}

	public List selectCbfCargoRows(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCbfCargoRows", map);
	}

	public List selectDetailWeightOfCbf(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectDetailWeightOfCbf", map);
	}

}
