/*
 * Implements DisLoadReportDao by passing each argument through the Spring iBATIS template to a
 * mapped statement in the EDIDisLoadReport namespace, or to a statement id the caller gives.
 * Nothing is kept between calls.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.CodecoCoarriDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DisLoadReportDaoImpl extends SqlMapClientDaoSupport implements DisLoadReportDao{

	public ArrayList<CodecoCoarriDomain> getListDisLoadReport(CodecoCoarriDomain codecoCoarriDomain) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("EDIDisLoadReport.selectListDisLoadReport",codecoCoarriDomain);
	}

	public String getDisLoadReportReSend(HashMap hm) throws DataAccessException {
		
		return (String) getSqlMapClientTemplate().queryForObject("EDIDisLoadReport.ediCallProCoarriReSend", hm);
	}

	public int saveDisLoadReportMultiReSend(HashMap hm) throws DataAccessException {
		
		// Returns the update's row count, so 0 means the multi resend statement touched no rows.
		return getSqlMapClientTemplate().update("EDIDisLoadReport.saveMultiReSend", hm);
	}

	// queryId is the id of the mapped statement to run
	public void deleteCoarri(HashMap hm,String queryId) throws DataAccessException{

		// Any statement id in the loaded map files is accepted, and the row count from update is
		// dropped.
		getSqlMapClientTemplate().update(queryId, hm);
	
	
	}

}
