/*
 * Declares the supervisor operations: account lookup, block, job order and location lists, order
 * activation and emergency job break. None of the methods declares a checked exception.
 */
package com.evratia.rmi.domain.logic.supervisor;

import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

public interface SupervisorService {

	public SupervisorDomain getSupervisorUser(SupervisorDomain supervisorDomain);

	public ArrayList<SupervisorDomain> getBlockList();

	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain supervisorDomain);

	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain supervisorDomain);

	public void updateRegNoRfidchk(SupervisorDomain supervisorDomain);

	public void updateEmergencyJobBreak(SupervisorDomain supervisorDomain);
}
