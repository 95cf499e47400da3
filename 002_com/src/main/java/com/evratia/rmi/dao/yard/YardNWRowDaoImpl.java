/*
 * Implements YardNWRowDao by handing each call to a statement in the YardNWRow iBATIS namespace
 * through Spring's SqlMapClientTemplate, and keeps no state between calls.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardNWRowDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardNWRowDaoImpl extends SqlMapClientDaoSupport implements
		YardNWRowDao {

	/**
	 * The list comes from the statement selectListNoWorkTier rather than an id named after
	 * CdyYardNwrow, and gets null as its parameter.
	 */
	@Override
	public ArrayList<YardNWRowDomain> getListCdyYardNwrow()
			throws DataAccessException {
		return (ArrayList<YardNWRowDomain>) getSqlMapClientTemplate().queryForList("YardNWRow.selectListNoWorkTier", null);
	}

	/**
	 * Returns null when the key query matches no row.
	 */
	@Override
	public YardNWRowDomain getCdyYardNwrow(YardNWRowDomain yardNWRowDomain)
			throws DataAccessException {
		return (YardNWRowDomain) getSqlMapClientTemplate().queryForObject("YardNWRow.selectKeyCdyYardNwrow", yardNWRowDomain);
	}

	@Override
	public void insertCdyYardNwrow(YardNWRowDomain yardNWRowDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("YardNWRow.insertCdyYardNwrow", yardNWRowDomain);
	}

	/**
	 * The affected-row count is discarded, so deleting a missing row completes silently.
	 */
	@Override
	public void deleteCdyYardNwrow(YardNWRowDomain yardNWRowDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().delete("YardNWRow.deleteCdyYardNwrow", yardNWRowDomain);
	}

	@Override
	public void updateCdyYardNwrow(YardNWRowDomain yardNWRowDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().delete("YardNWRow.updateCdyYardNwrow", yardNWRowDomain);
	}
}
