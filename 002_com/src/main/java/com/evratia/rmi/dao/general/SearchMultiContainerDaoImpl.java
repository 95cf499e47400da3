/*
 * Reads container search data through named iBATIS SQL map statements in the SearchMultiContainer
 * namespace, and writes back two kinds of update. Every method is a single call on the Spring
 * SqlMapClientTemplate inherited from SqlMapClientDaoSupport, so an SqlMapClient or data source
 * must be injected before the first call. The SQL, and which fields of the domain object act as
 * filters, live in the mapped statements rather than here. The same domain type serves as both the
 * query parameter and the result row, and no state is kept between calls.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.SearchMultiContainerDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Has no fields of its own, so all per-call data travels in the parameter object and one call
 * cannot affect another through this class.
 */
public class SearchMultiContainerDaoImpl extends SqlMapClientDaoSupport implements SearchMultiContainerDao {

	@Override
	public ArrayList<SearchMultiContainerDomain> getCodeClass() throws DataAccessException {
		// The four code lookups pass null as the parameter, so selectClass and the three
		// statements after it cannot read any parameter property. The List from queryForList is
		// cast to ArrayList, and a query that matches no rows yields an empty list rather than
		// null.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectClass", null);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getCodeCommodity() throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectCommodity", null);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getCodeOperator() throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectOperator", null);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getCodeCaution() throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectCaution", null);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getShipChk(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// The check queries hand the caller's domain object to the statement unchanged; which of
		// its properties the statement filters on is decided by the SQL map.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectShipChk",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getYardInVslChk(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectYardInVslChk",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getYardOutVslChk(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectYardOutVslChk",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getCLLChk(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectCLLChk",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataDisYard(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// getDataDisYard, getDataLoadYard and getDataCLLYard differ only in the statement id they
		// run against the same parameter object.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectDisYard",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataLoadYard(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectLoadYard",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataCLLYard(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectCLLYard",searchMultiContainerDomain);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getDataOnlyShip(SearchMultiContainerDomain searchMultiContainerDomain) 
			throws DataAccessException {
		// The "Only" queries follow the same pattern: one statement id per data source, and the
		// caller's filter object is passed through as is.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectShipData",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataOnlyCLL(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectCLLData",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataOnlyInYard(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectOnlyInData",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataOnlyOutYard(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectOnlyOutData",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDataYardSch(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// getDataYardSch and getDataYardSchLike send the identical parameter object to two
		// different statements, so the caller chooses the matching behaviour by which method it
		// calls. The same pairing repeats for the DisBaplie and LoadCLL searches below.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectYardSchData",searchMultiContainerDomain);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getDataYardSchLike(SearchMultiContainerDomain searchMultiContainerDomain) 
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectYardSchDataLike",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getCondYardSch(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// Runs selectYardSchCond with the same filter object that the yard schedule searches above
		// receive.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectYardSchCond",searchMultiContainerDomain);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getDisBaplieSch(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectDisBaplieData",searchMultiContainerDomain);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getDisBaplieSchLike(SearchMultiContainerDomain searchMultiContainerDomain) 
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectDisBaplieDataLike",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getLoadCLLSch(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectLoadCLLData",searchMultiContainerDomain);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getLoadCLLSchLike(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectLoadCLLDataLike",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getYardSchDetail(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// The detail queries are separate statements from the schedule searches above; the caller
		// must fill in whatever key fields selectYardSchDetail and its siblings read.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectYardSchDetail",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getDisSchDetail(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectDisSchDetail",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getLoadCompleteSchDetail(
			SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectLoadCompleteSchDetail",searchMultiContainerDomain);
	}
	
	@Override
	public ArrayList<SearchMultiContainerDomain> getLoadNYSchDetail(
			SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException {
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectLoadNYSchDetail",searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getdupContList(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// Returns whatever rows selectdupContList produces for the given filter; this class does
		// no grouping or counting of its own.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectdupContList",searchMultiContainerDomain);
	}

	@Override
	public void updateCycRemark(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException {
		 // The affected-row count that update returns is discarded, so a call that matches no row
		 // finishes without error and the caller cannot tell.
		 getSqlMapClientTemplate().update("SearchMultiContainer.updateCycRemark", searchMultiContainerDomain);
	}

	@Override
	public ArrayList<SearchMultiContainerDomain> getRevisedData(SearchMultiContainerDomain searchMultiContainerDomain)
			throws DataAccessException {
		// Each call here is its own template operation; a read through getRevisedData and a later
		// updateRevisedData share a transaction only if the caller wraps both in one.
		return (ArrayList<SearchMultiContainerDomain>) getSqlMapClientTemplate().queryForList("SearchMultiContainer.selectRevisedData",searchMultiContainerDomain);
	}

	@Override
	public void updateRevisedData(SearchMultiContainerDomain searchMultiContainerDomain) throws DataAccessException {
		 // As with updateCycRemark, the row count is dropped, and any SQL failure reaches the
		 // caller as an unchecked DataAccessException.
		 getSqlMapClientTemplate().update("SearchMultiContainer.updateRevisedData", searchMultiContainerDomain);
	}
}
