/*
 * Vessel voyage service that forwards each call unchanged to the VesselVoyageDao set by
 * setVesselVoyageDao and adds no checks of its own. The DataAccessException in the throws clauses
 * is Spring's unchecked exception, so callers are not forced to catch it.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.dao.general.VesselVoyageDao;
import com.evratia.rmi.domain.general.VesselVoyageDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class VesselVoyageImpl implements VesselVoyageService
{
	private VesselVoyageDao vesselVoyageDao;

	public void setVesselVoyageDao(VesselVoyageDao vesselVoyageDao)
	{
		this.vesselVoyageDao = vesselVoyageDao;
	}

	public ArrayList getListVsbVoyage() throws DataAccessException
	{
		return vesselVoyageDao.getListVsbVoyage();
	}

	public VesselVoyageDomain getVsbVoyage(VesselVoyageDomain vesselVoyageDomain) throws DataAccessException
	{
		return vesselVoyageDao.getVsbVoyage(vesselVoyageDomain);
	}

	public void insertVsbVoyage(VesselVoyageDomain vesselVoyageDomain) throws DataAccessException
	{
		vesselVoyageDao.insertVsbVoyage(vesselVoyageDomain);
	}

	public void updateVsbVoyage(VesselVoyageDomain vesselVoyageDomain) throws DataAccessException
	{
		vesselVoyageDao.updateVsbVoyage(vesselVoyageDomain);
	}

	public void deleteVsbVoyage(VesselVoyageDomain vesselVoyageDomain) throws DataAccessException
	{
		vesselVoyageDao.deleteVsbVoyage(vesselVoyageDomain);
	}

	/**
	 * The four filter strings are passed through without checks, so an empty or null value reaches
	 * the DAO as is.
	 */
	public ArrayList getListVsbVoyageDuration(String startDate, String endDate, String vesselCode, String status) throws DataAccessException
	{
		return vesselVoyageDao.getListVsbVoyageDuration(startDate, endDate, vesselCode, status);
	}
}
