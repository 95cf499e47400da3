package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.ContainerFindFilterDao;
import com.evratia.rmi.domain.yard.ContainerFindFilterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Delegates every call to the DAO given through the setter. That setter must run before any other
 * method, and no method here adds a transaction.
 */
public class ContainerFindFilterImpl implements ContainerFindFilterService {

	/**
	 * Container Find Filter
	 */
	private ContainerFindFilterDao containerFindFilterDao;

	/**
	 * Container Find Filter Dao
	 * @param containerFindFilterDao the containerFindFilterDao to set
	 */
	public void setContainerFindFilterDao(
			ContainerFindFilterDao containerFindFilterDao) {
		this.containerFindFilterDao = containerFindFilterDao;
	}

	/**
	 * Container Filter list search
	 * @param cdyContFiltername
	 * @param sqlType
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList getListCdyContFilter(String cdyContFiltername, String sqlType)
			throws DataAccessException {

		// Both arguments are passed to the DAO unchanged.
		return containerFindFilterDao.getListCdyContFilter(cdyContFiltername, sqlType);
	}
	
	/**
	 * Container Filter list search
	 * @param containerFindFilterDomain
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList getListCdyContFilterBy(ContainerFindFilterDomain containerFindFilterDomain)
			throws DataAccessException {

		return containerFindFilterDao.getListCdyContFilterBy(containerFindFilterDomain);
	}

	/**
	 * Search a container Filter
	 * @param filterName
	 * @return ContainerFindFilterDomain
	 * @throws DataAccessException
	 */
	public ContainerFindFilterDomain getCdyContFilter(String filterName)
			throws DataAccessException {

		return containerFindFilterDao.getCdyContFilter(filterName);
	}

	/**
	 * Insert for Container Filter
	 * @param containerFindFilterDomain
	 * @throws DataAccessException
	 */
	public void insertCdyContFilter(
			ContainerFindFilterDomain containerFindFilterDomain)
			throws DataAccessException {

		containerFindFilterDao.insertCdyContFilter(containerFindFilterDomain);
	}

	/**
	 * Update a container Filter
	 * @param containerFindFilterDomain
	 * @throws DataAccessException
	 */
	public void updateCdyContFilter(
			ContainerFindFilterDomain containerFindFilterDomain)
			throws DataAccessException {

		containerFindFilterDao.updateCdyContFilter(containerFindFilterDomain);
	}

	/**
	 * Delete for Container Filter(Multi)
	 * @param containerFiltername
	 * @throws DataAccessException
	 */
	public void deleteCdyContFilter(String[] containerFiltername) throws DataAccessException {

		// Wraps each filter name in a domain object so the DAO gets the whole batch in one call.
		// An empty array sends an empty list. A null array throws NullPointerException on length.
		ArrayList<ContainerFindFilterDomain> arr = new ArrayList<ContainerFindFilterDomain>();
		ContainerFindFilterDomain containerFindFilterDomain = null;
		int containerFilternameLength = containerFiltername.length;
		for (int i = 0; i < containerFilternameLength; i++) {
			containerFindFilterDomain = new ContainerFindFilterDomain();
			containerFindFilterDomain.setCdyContFiltername(containerFiltername[i]);
			arr.add(containerFindFilterDomain);
		}

		containerFindFilterDao.deleteCdyContFilter(arr);
	}

	/**
	 * Container Find Vessel search
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<ContainerFindFilterDomain> getContFindVessel()
			throws DataAccessException {

		// Two vessel lookups: this one takes no criteria, the overload below takes a domain
		// object.
		return containerFindFilterDao.getContFindVessel();
	}
	
	/**
	 * Container Find Vessel search
	 * @param containerFindFilterDomain
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<ContainerFindFilterDomain> getContFindVessel(ContainerFindFilterDomain containerFindFilterDomain)
			throws DataAccessException {

		return containerFindFilterDao.getContFindVessel(containerFindFilterDomain);
	}
}
