/*
 * Runs the two NonAllocatedContainer mapped statements through the inherited template, passing the
 * caller's argument unchanged.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.NonAllocatedContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class NonAllocatedContainerDaoImpl extends SqlMapClientDaoSupport implements NonAllocatedContainerDao {

	/**
	 * The option map's keys must be the names that the selectListEtgPreadvice statement reads.
	 */
	public ArrayList<NonAllocatedContainerDomain> getListEtgPreadvice(HashMap<String, String> option) throws DataAccessException {

		return (ArrayList)getSqlMapClientTemplate().queryForList("NonAllocatedContainer.selectListEtgPreadvice", option);
	}

	/**
	 * Runs updateEtgPreAdvc and discards the affected row count, so an update that matches no row
	 * goes unnoticed.
	 */
	public void updateLocation(NonAllocatedContainerDomain nonAllocatedContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("NonAllocatedContainer.updateEtgPreAdvc", nonAllocatedContainerDomain);
	}
	
}
