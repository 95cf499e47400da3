/*
 * Serves each customs report by running one query from the CustomsReport namespace with the
 * caller's filter map and returning the rows as a list. Every method is the same one-line
 * delegation to Spring's SqlMapClientTemplate. Report logic, columns and filter keys are therefore
 * defined in the SQL map, not here. SQL errors surface as DataAccessException.
 */
package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CustomRpxDaoImpl extends  SqlMapClientDaoSupport implements CustomRpxDao {

	@Override
	public List<String> getBondListData(HashMap<?,?> param) throws DataAccessException {
		// The List<String> cast is unchecked at runtime, so element types come from the
		// statement's result mapping and are not verified here.
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.selectBondList", param);
	}

	@Override
	public List<String> getBondCNTRData(HashMap<?, ?> param) throws DataAccessException {
		// Uses the selectCNTRNo statement, whose name differs from this method's.
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.selectCNTRNo", param);
	}

	@Override
	public List<String> getCargoListData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.selectCargoList", param);
	}

	@Override
	public List<String> getStatisticsData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getStatisticsData", param);
	}

	@Override
	public List<String> getStockListData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getStockListData", param);
	}

	@Override
	public List<String> getCongestionListCusData(HashMap<?, ?> param)  throws DataAccessException {
		// The customs-requested and system-generated congestion lists run separate statements, so
		// changing one list's SQL leaves the other untouched.
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getCongestionListCusData", param);
	}
	
	@Override
	public List<String> getCongestionListSysData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getCongestionListSysData", param);
	}
	
	@Override
	public List<String> getCongestionNoticeData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getCongestionNoticeData", param);
	}

	@Override
	public List<String> getManifestListRevisionData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getManifestListRevisionData", param);
	}

	@Override
	public List<String> getBondAreaChangeData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getBondAreaChangeData", param);
	}

	@Override
	public List<String> getNonArrivalListData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getNonArrivalListData", param);
	}

	@Override
	public List<String> getStockListCompareData(HashMap<?, ?> param)  throws DataAccessException {
		// A query with no matching rows gives an empty list rather than null, so callers can
		// iterate without a null check.
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getStockListCompareData", param);
	}

	@Override
	public List<String> getOverStorageListData(HashMap<?, ?> param)  throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("CustomsReport.getOverStorageListData", param);
	}

}
