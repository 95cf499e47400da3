/*
 * Declares the supervisor data operations: one single-user lookup, three list queries and two
 * updates that return nothing, each taking or returning SupervisorDomain objects, except the
 * parameterless block list.
 */
package com.evratia.rmi.dao.supervisor;

import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

public interface SupervisorDao {
	public SupervisorDomain getSupervisorUser(SupervisorDomain inputObject);

	public ArrayList<SupervisorDomain> getBlockList();
	
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain inputObject);
	
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain inputObject);
	
	public void updateRegNoRfidchk(SupervisorDomain inputObject);
	
	public void updateEmergencyJobBreak(SupervisorDomain inputObject);
	
}
