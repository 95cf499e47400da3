/*
 * Declares the supervisor-side reads and updates that PdaSupervisorDaoImpl backs with SQL map
 * statements; most methods take and return SupervisorDomain objects, while the container inquiry
 * takes a bare container number and returns TallyContDomain rows.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

public interface PdaSupervisorDao {
	public SupervisorDomain getSupervisorUser(SupervisorDomain supervisorDomain);
	/**
	 * Takes no filter, so it yields the whole block list.
	 */
	public ArrayList<SupervisorDomain> getBlockList();
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain supervisorDomain);
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain supervisorDomain);
	public ArrayList<SupervisorDomain> getBayContainerList(SupervisorDomain supervisorDomain);
	public SupervisorDomain getMaxRowTier(SupervisorDomain supervisorDomain);
	public void updateRegNoRfidchk(SupervisorDomain supervisorDomain);
	public void updateEmergencyJobBreak(SupervisorDomain supervisorDomain);
	public ArrayList<TallyContDomain> getContainerInquiry(String contno);
}
