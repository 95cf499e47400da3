/*
 * Implements YardNWBayDao by sending each method to one statement in the YardNWBay iBATIS
 * namespace via Spring's SqlMapClientTemplate, and keeps no state.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardNWBayDaoImpl extends SqlMapClientDaoSupport implements
		YardNWBayDao {

	/**
	 * Passes null as the parameter, so the statement gets no filter values.
	 */
	@Override
	public ArrayList<YardNWBayDomain> getListCdyYardNwbay()
			throws DataAccessException {		
		return (ArrayList<YardNWBayDomain>) getSqlMapClientTemplate().queryForList("YardNWBay.selectListCdyYardNwbay", null);
	}

	/**
	 * Returns null when no row matches the argument's fields.
	 */
	@Override
	public YardNWBayDomain getCdyYardNwbay(YardNWBayDomain yardNWBayDomain)
			throws DataAccessException {
		return (YardNWBayDomain) getSqlMapClientTemplate().queryForObject("YardNWBay.selectKeyCdyYardNwbay", yardNWBayDomain);
	}

	@Override
	public void insertCdyYardNwbay(YardNWBayDomain yardNWBayDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("YardNWBay.insertCdyYardNwbay", yardNWBayDomain);		
	}

	/**
	 * The affected-row count is discarded, so deleting a row that does not exist raises no error.
	 */
	@Override
	public void deleteCdyYardNwbay(YardNWBayDomain yardNWBayDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().delete("YardNWBay.deleteCdyYardNwbay", yardNWBayDomain);
	}

}
