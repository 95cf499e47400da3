package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.ContainerFindFilterDomain;

import java.util.ArrayList;

/**
 * Contract for named container find filters and the vessel lookup. The DataAccessException in the
 * tags is Spring's unchecked exception, so it need not be declared here. Deletes take many filter
 * names in one call.
 */
public interface ContainerFindFilterService {

	/**
	 * Container Filter list search
	 * @param cdyContFiltername
	 * @param sqlType
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList getListCdyContFilter(String cdyContFiltername, String sqlType);
	
	/**
	 * Container Filter list search
	 * @param containerFindFilterDomain
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList getListCdyContFilterBy(ContainerFindFilterDomain containerFindFilterDomain);

	/**
	 * Search a container Filter
	 * @param filterName
	 * @return ContainerFindFilterDomain
	 * @throws DataAccessException
	 */
	public ContainerFindFilterDomain getCdyContFilter(String filterName);

	/**
	 * Insert for Container Filter
	 * @param containerFindFilterDomain
	 * @throws DataAccessException
	 */
	public void insertCdyContFilter(ContainerFindFilterDomain containerFindFilterDomain);

	/**
	 * Update a container Filter
	 * @param containerFindFilterDomain
	 * @throws DataAccessException
	 */
	public void updateCdyContFilter(ContainerFindFilterDomain containerFindFilterDomain);

	/**
	 * Delete for Container Filter(Multi)
	 * @param containerFiltername
	 * @throws DataAccessException
	 */
	public void deleteCdyContFilter(String[] containerFiltername);

	/**
	 * Container Find Vessel search
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<ContainerFindFilterDomain> getContFindVessel();
	
	/**
	 * Container Find Vessel search
	 * @param containerFindFilterDomain
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<ContainerFindFilterDomain> getContFindVessel(ContainerFindFilterDomain containerFindFilterDomain);
}
