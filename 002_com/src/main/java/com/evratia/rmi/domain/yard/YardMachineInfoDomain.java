package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardMachineInfoDomain implements Serializable {
	private String machineCode;
	private String fromCoverage;

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	public String getFromCoverage() {
		return fromCoverage;
	}

	public void setFromCoverage(String fromCoverage) {
		this.fromCoverage = fromCoverage;
	}
}
