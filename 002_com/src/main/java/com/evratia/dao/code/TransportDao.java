package com.evratia.dao.code;

import com.evratia.domain.code.TransportDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Access to cdy_transport rows. Writes take the whole TransportDomain as the statement parameter,
 * and getCdyTransport returns null when no row matches the key.
 */
public interface TransportDao {

	/**
	 * get cdy_transport data
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList<TransportDomain> getListCdyTransport() throws DataAccessException;
	
	/**
	 * get cdy_transport data by key
	 * @param param
	 * @return
	 * @throws DataAccessException
	 */
	public TransportDomain getCdyTransport(TransportDomain param) throws DataAccessException;

	/**
	 * inset cdy_transport data
	 * @param param
	 * @throws DataAccessException
	 */
	public void insertCdyTransport(TransportDomain param) throws DataAccessException;

	/**
	 * update cdy_transport data
	 * @param param
	 * @throws DataAccessException
	 */
	public void updateCdyTransport(TransportDomain param) throws DataAccessException;

	/**
	 * delete cdy_transport data
	 * @param param
	 * @throws DataAccessException
	 */
	public void deleteCdyTransport(TransportDomain param) throws DataAccessException;

}//end of TransportDao
