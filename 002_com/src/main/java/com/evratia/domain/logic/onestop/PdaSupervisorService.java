/*
 * Contract for the supervisor PDA functions, implemented by PdaSupervisorImpl through direct
 * delegation to its DAO. Most methods take and return SupervisorDomain objects; the container
 * inquiry is keyed by a container number string and returns TallyContDomain rows. No method here
 * declares an exception.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

public interface PdaSupervisorService {
	public SupervisorDomain getSupervisorUser(SupervisorDomain supervisorDomain);
	public ArrayList<SupervisorDomain> getBlockList();
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain supervisorDomain);
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain supervisorDomain);
	public ArrayList<SupervisorDomain> getBayContainerList(SupervisorDomain supervisorDomain);
	public SupervisorDomain getMaxRowTier(SupervisorDomain supervisorDomain);
	public void updateRegNoRfidchk(SupervisorDomain supervisorDomain);
	@SuppressWarnings("unchecked")
	public void updateEmergencyJobBreak(SupervisorDomain supervisorDomain); //감독관의 강제 JobBreak
	@SuppressWarnings("unchecked")
	public ArrayList<TallyContDomain> getContainerInquiry(String contno);
}
