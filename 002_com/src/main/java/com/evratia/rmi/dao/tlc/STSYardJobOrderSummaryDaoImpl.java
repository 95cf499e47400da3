/*
 * Supplies the STS yard job summary screen with rows from the STSYardJobOrderSummary iBATIS
 * namespace through the inherited Spring template. Block and bay views each have an all-jobs query
 * and a yard-truck fetching query. Every method passes the same domain as filter and returns a
 * list.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * STS Summary Informatioin 대한 actual data을 Extract하기 위한 Impl Class
 *
 */
public class STSYardJobOrderSummaryDaoImpl extends SqlMapClientDaoSupport implements STSYardJobOrderSummaryDao {
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.STSYardJobOrderSummaryDao#getListSTSYardJobOrderSummaryBlockAll(com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain)
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBlockAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain)
	throws DataAccessException {
		// Block view of all jobs, returned as an empty list when nothing matches the filter.
		return (ArrayList)getSqlMapClientTemplate().queryForList("STSYardJobOrderSummary.selectListBlockAll" , stsYardJobOrderSummaryDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.STSYardJobOrderSummaryDao#getListSTSYardJobOrderSummaryBlockYTFetching(com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain)
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBlockYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain)
	throws DataAccessException {
		// Block view limited to the yard-truck fetching rows, with the same filter domain as the
		// all-jobs query.
		return (ArrayList)getSqlMapClientTemplate().queryForList("STSYardJobOrderSummary.selectListBlockYTFetching" , stsYardJobOrderSummaryDomain);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.STSYardJobOrderSummaryDao#getListSTSYardJobOrderSummaryBayAll(com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain)
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBayAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain)
	throws DataAccessException {
		// The bay methods run statements named selectListBlockbayAll and
		// selectListBlockbayYTFetching within the same namespace.
		return (ArrayList)getSqlMapClientTemplate().queryForList("STSYardJobOrderSummary.selectListBlockbayAll" , stsYardJobOrderSummaryDomain);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.STSYardJobOrderSummaryDao#getListSTSYardJobOrderSummaryBayYTFetching(com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain)
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBayYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain)
	throws DataAccessException {
		// Bay-mode counterpart of the block fetching query, using the same parameter domain.
		return (ArrayList)getSqlMapClientTemplate().queryForList("STSYardJobOrderSummary.selectListBlockbayYTFetching" , stsYardJobOrderSummaryDomain);
	}
	
}
