/*
 * Service contract for a vessel's dangerous-goods stowage restrictions and for the company-wide DG
 * policy, covering reads, inserts, updates and deletes of ImdgRestrict and ImdgCompany records.
 */
package clt.oasis.server.imdg.service;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.imdg.model.ImdgCompany;
import clt.oasis.server.imdg.model.ImdgRestrict;

import java.util.List;

public interface ImdgManager {

	/**
	 * Name constant of this service; every implementation inherits it through the interface.
	 */
	public static final String NAME = "imdgManagerProxy";

	public List getDGRestriction(String VslCode);

	public void insertDGRestrictItem(ImdgRestrict imdgRestrict);

	/**
	 * In the implementation shown, masterVsl, the whole otherVsls list and User go to the DAO
	 * unchanged in one call.
	 */
	public void insertDGRestrictVessel(String masterVsl, List otherVsls, String User);

	public void setDGRestrictItem(ImdgRestrict imdgRestrict);

	public void deleteDGRestrictItem(ImdgRestrict imdgRestrict);

	public List getDGCompanyPolicy();

	/**
	 * Overload filtered by one schedule; the no-argument form passes no filter.
	 */
	public List getDGCompanyPolicy(VslSchedule sked);

	public void insertDGCompanyItem(ImdgCompany imdgCompany);

	public void deleteDGCompanyItem(ImdgCompany imdgCompany);
}
