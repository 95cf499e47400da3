package com.evratia.dao.code;

import com.evratia.domain.code.CdsContainerDomain;

import org.springframework.dao.DataAccessException;

/**
 * Container ISO lookups and writes, keyed by the fields of a CdsContainerDomain.
 * getSysIsoFromIsoCode yields null when no mapping exists.
 */
public interface ParticularISOContainerDao {

	/**
	 * get system iso code
	 * @param param
	 * @throws DataAccessException
	 */
	public String getSysIsoFromIsoCode(CdsContainerDomain param) throws DataAccessException;

	/**
	 * update container's iso code
	 * @param param
	 * @throws DataAccessException
	 */
	public void updateCdsContainerIso(CdsContainerDomain param) throws DataAccessException;

	/**
	 * insert iso
	 * @param param
	 * @throws DataAccessException
	 */
	public void insertCdsContainer(CdsContainerDomain param) throws DataAccessException;

	/**
	 * get count of Container
	 * @param param
	 * @return
	 * @throws DataAccessException
	 */
	public int getCountCdsContainer(CdsContainerDomain param) throws DataAccessException;

}//end of ParticularISOContainerDao
