/*
 * Implements GateInOutReportDao by passing each argument through the Spring iBATIS template to a
 * mapped statement in the EDIGateInOutReport namespace, or to the caller's statement id. No state
 * is kept between calls.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.CodecoCoarriDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GateInOutReportDaoImpl extends SqlMapClientDaoSupport implements GateInOutReportDao {

	public ArrayList<CodecoCoarriDomain> getListGateInOutReport(CodecoCoarriDomain codecoCoarriDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("EDIGateInOutReport.selectListGateInOutReport",codecoCoarriDomain);
	}

	public String getGateInOutReportReSend(HashMap hm) throws DataAccessException {
		// queryForObject allows at most one result row, and returns null when there is none.
		return (String) getSqlMapClientTemplate().queryForObject("EDIGateInOutReport.ediCallProCodecoReSend", hm);
	}

	public int saveGateInOutReportMultiReSend(HashMap hm) throws DataAccessException {
		// The row count from update is returned as is, so 0 means nothing was resent.
		return getSqlMapClientTemplate().update("EDIGateInOutReport.saveMultiReSend", hm);
	}
	
	// queryId is the id of the mapped statement to run
	public void deleteCodeco(HashMap hm,String queryId) throws DataAccessException{
		// The row count from update is dropped, so callers cannot tell whether the delete matched
		// anything.
		getSqlMapClientTemplate().update(queryId, hm);
	}

}
