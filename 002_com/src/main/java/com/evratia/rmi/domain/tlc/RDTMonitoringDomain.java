/*
 * Holds a machine's code, user, status, time and on/off value as five Strings, each read and
 * replaced through its own getter and setter with no checks; Serializable lets a filled instance
 * be copied whole.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class RDTMonitoringDomain implements Serializable {
	/**
	 * All five fields start null; there is no explicit constructor, so the default one leaves them
	 * unset.
	 */
	private String machineCode;
	private String machineUser;
	private String machineStatus;
	private String machineTime;
	private String machineOnOff;
	

	public String getMachineCode() {
		return machineCode;
	}
	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}
	public String getMachineUser() {
		return machineUser;
	}
	public void setMachineUser(String machineUser) {
		this.machineUser = machineUser;
	}
	public String getMachineStatus() {
		return machineStatus;
	}
	public void setMachineStatus(String machineStatus) {
		this.machineStatus = machineStatus;
	}
	public String getMachineTime() {
		return machineTime;
	}
	public void setMachineTime(String machineTime) {
		this.machineTime = machineTime;
	}
	public String getMachineOnOff() {
		return machineOnOff;
	}
	public void setMachineOnOff(String machineOnOff) {
		this.machineOnOff = machineOnOff;
	}
	
}
