/*
 * Reads and writes saved container-search filter records and vessel lists through mapped
 * statements in the ContainerFindFilter namespace, using the SqlMapClient inherited from
 * SqlMapClientDaoSupport. Lookup methods wrap their string arguments in a new
 * ContainerFindFilterDomain, so each statement receives one parameter object. Write methods pass
 * the caller's object through unchanged, and no state is kept between calls.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.ContainerFindFilterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ContainerFindFilterDaoImpl extends SqlMapClientDaoSupport implements ContainerFindFilterDao {

	/**
	 * Only the filter name and sqlType are set on the parameter object, and the mapped statement
	 * decides how each is used. The cast assumes the template returns an ArrayList.
	 */
	public ArrayList<ContainerFindFilterDomain> getListCdyContFilter(String cdyContFiltername, String sqlType) throws DataAccessException {
		
		ContainerFindFilterDomain containerFindFilterDomain = new ContainerFindFilterDomain();
		containerFindFilterDomain.setCdyContFiltername(cdyContFiltername);
		containerFindFilterDomain.setSqlType(sqlType);
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerFindFilter.selectListCdyContFilter", containerFindFilterDomain);
	}
	

	public ArrayList<ContainerFindFilterDomain> getListCdyContFilterBy(ContainerFindFilterDomain containerFindFilterDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerFindFilter.selectListCdyContFilterBy", containerFindFilterDomain);
	}
	/**
	 * Returns null when no row matches, and more than one matching row makes the template throw a
	 * DataAccessException.
	 */
	@SuppressWarnings("unchecked")
	public ContainerFindFilterDomain getCdyContFilter(String containerFiltername) throws DataAccessException {
		ContainerFindFilterDomain containerFindFilterDomain = new ContainerFindFilterDomain();
		containerFindFilterDomain.setCdyContFiltername(containerFiltername);
		return (ContainerFindFilterDomain)getSqlMapClientTemplate().queryForObject("ContainerFindFilter.selectOneCdyContFilter", containerFindFilterDomain);
	}

	public void insertCdyContFilter(ContainerFindFilterDomain containerFindFilterDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ContainerFindFilter.insertCdyContFilter", containerFindFilterDomain);
	}

	public void updateCdyContFilter(ContainerFindFilterDomain containerFindFilterDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ContainerFindFilter.updateCdyContFilter", containerFindFilterDomain);
	}

	/**
	 * Deletes one row per list element, in list order, each as its own template call, so earlier
	 * deletes stay unless a surrounding transaction rolls back. An empty list runs nothing, and an
	 * element of another type stops the loop with a ClassCastException.
	 */
	public void deleteCdyContFilter(ArrayList arr) {
		
		int arrSize = arr.size();
		ContainerFindFilterDomain containerFindFilterDomain = null;
		
		for (int i = 0; i < arrSize ; i++) {
			
			containerFindFilterDomain = (ContainerFindFilterDomain) arr.get(i);
			
			getSqlMapClientTemplate().delete("ContainerFindFilter.deleteCdyContFilter", containerFindFilterDomain);
		}
	}

	public ArrayList<ContainerFindFilterDomain> getContFindVessel() throws DataAccessException  {
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerFindFilter.selectContFindVessel");
	}

	/**
	 * Returns the same kind of result as the no-argument overload, but runs the term statement
	 * with the caller's object as its parameter.
	 */
	public ArrayList<ContainerFindFilterDomain> getContFindVessel(ContainerFindFilterDomain containerFindFilterDomain) throws DataAccessException  {
		return (ArrayList)getSqlMapClientTemplate().queryForList("ContainerFindFilter.selectContFindVesselTerm", containerFindFilterDomain);
	}
}
