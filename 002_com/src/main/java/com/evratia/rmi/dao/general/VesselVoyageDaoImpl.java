/*
 * Reads, inserts, updates and deletes vessel voyage records through VesselVoyage statements in the
 * iBATIS SQL map. Each method is one SqlMapClientTemplate call that passes a domain object as the
 * parameter.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.VesselVoyageDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class VesselVoyageDaoImpl extends SqlMapClientDaoSupport implements VesselVoyageDao
{
	public ArrayList<VesselVoyageDomain> getListVsbVoyage() throws DataAccessException {
		return (ArrayList<VesselVoyageDomain>) getSqlMapClientTemplate().queryForList("VesselVoyage.selectListVsbVoyage",null );
	}
	
	public VesselVoyageDomain getVsbVoyage(VesselVoyageDomain domain) throws DataAccessException {
		// Looks up by whatever key fields the statement reads from the domain; queryForObject
		// returns null when nothing matches.
		return (VesselVoyageDomain) getSqlMapClientTemplate().queryForObject("VesselVoyage.selectKeyVsbVoyage",domain );
	}
	
	public void insertVsbVoyage(VesselVoyageDomain domain) throws DataAccessException {
		 getSqlMapClientTemplate().insert("VesselVoyage.insertVsbVoyage", domain );
	}
	
	public void updateVsbVoyage(VesselVoyageDomain domain) throws DataAccessException {
		 getSqlMapClientTemplate().update("VesselVoyage.updateVsbVoyage", domain );
	}
	
	public void deleteVsbVoyage(VesselVoyageDomain domain) throws DataAccessException {
		 getSqlMapClientTemplate().delete("VesselVoyage.deleteVsbVoyage", domain );
	}
	
	public ArrayList<VesselVoyageDomain> getListVsbVoyageDuration(String startDate, String endDate, String vesselCode, String status) throws DataAccessException {
		// Packs the four arguments into a fresh domain so the statement can read them as
		// properties; any argument left null reaches the statement as null.
		VesselVoyageDomain domain = new VesselVoyageDomain();
		domain.setStartDate(startDate);
		domain.setEndDate(endDate);
		domain.setVsbVoyVessel(vesselCode);
		domain.setVsbVoyStatus(status);
		return (ArrayList<VesselVoyageDomain>) getSqlMapClientTemplate().queryForList("VesselVoyage.selectListVsbVoyageDuration",domain );
	}
	
}
