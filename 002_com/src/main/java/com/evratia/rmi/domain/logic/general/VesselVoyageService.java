/*
 * Declares the vessel voyage operations: list all, fetch one, insert, update and delete on
 * VesselVoyageDomain, plus a list filtered by start date, end date, vessel code and status.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.VesselVoyageDomain;

import java.util.ArrayList;

public interface VesselVoyageService
{
	public ArrayList getListVsbVoyage();
	public VesselVoyageDomain getVsbVoyage(VesselVoyageDomain vesselVoyageDomain);
	public void insertVsbVoyage(VesselVoyageDomain vesselVoyageDomain);
	public void updateVsbVoyage(VesselVoyageDomain vesselVoyageDomain);
	public void deleteVsbVoyage(VesselVoyageDomain vesselVoyageDomain);

	public ArrayList getListVsbVoyageDuration(String startDate, String endDate, String vesselCode, String status);
}
