/*
 * Either a machine-and-location plan result or, through the one-argument constructor, just an
 * error code.
 */
package com.evratia.rmi.domain.logic.yard;

public class AlgorYardPlanStringPair {
	public String planMachineNo;
	public String planLocation;
	public String errorCode = null;
	
	public AlgorYardPlanStringPair(String machineNo, String location){
		this.planMachineNo = machineNo;
		this.planLocation = location;
	}
	
	public String toString() {
		return planMachineNo + " -> " + planLocation;
	}
	
	/**
	 * Both machine and location stay null here.
	 */
	public AlgorYardPlanStringPair(String errCode){
		errorCode = errCode;
	}
}
