package clt.oasis.server.cbf.dao.ibatis;

import clt.oasis.server.cbf.dao.CbfDao;
import clt.oasis.server.code.model.VslSchedule;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapCbfDao extends SqlMapClientDaoSupport implements CbfDao {

	public List getCbfSpecial(VslSchedule vslSchedule) throws DataAccessException {
		// Runs the mapped statement named getCbfSpecials and returns its rows unchanged; SQL
		// errors surface as Spring DataAccessException.
		List list = getSqlMapClientTemplate().queryForList("getCbfSpecials", vslSchedule);
		return list;
    }

	public List getCbfVolumn(VslSchedule vslSchedule)  throws DataAccessException {
		// Uses the getCbfVolumns statement, so renaming it in the map breaks this lookup.
		List list = getSqlMapClientTemplate().queryForList("getCbfVolumns", vslSchedule);
		return list;
    }

}
