/*
 * Passes the caller's PreadviceSummaryDomain unchanged to one of two PreadviceSummary mapped
 * statements and returns the rows as an ArrayList.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.PreadviceSummaryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PreadviceSummaryDaoImpl extends SqlMapClientDaoSupport implements PreadviceSummaryDao {

	public ArrayList<PreadviceSummaryDomain> getListPreadviceSummary(PreadviceSummaryDomain preadviceSummaryDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PreadviceSummary.selectListPreadviceSummary", preadviceSummaryDomain);
	}

	/**
	 * Runs grouping_factor_list with the same parameter type as the summary query, so one
	 * filled-in object can be passed to both in turn.
	 */
	public ArrayList<PreadviceSummaryDomain> getGroupingList(PreadviceSummaryDomain preadviceSummaryDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("PreadviceSummary.grouping_factor_list", preadviceSummaryDomain);
	}
	
	
}
