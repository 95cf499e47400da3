/*
 * Holds one machine row as eight strings: its code, a coverage range, type, current position,
 * status, pool and remark. The coverage bounds are text, and this type never compares them or
 * checks that from precedes to; unlike YardCypBayDomain, it offers no parsed view of them.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set; the
 * machine statements also give the end of its coverage, its type, position, status, pool and remark.
 */
public class YardMachineInfoDomain implements Serializable {
	private String machineCode;
	private String fromCoverage;
	private String toCoverage;
	private String machineType;
	/**
	 * currentPosition holds only the value last set; this object does not track changes or refresh
	 * itself.
	 */
	private String currentPosition;
	private String status;
	/**
	 * poolName is a plain string, and grouping machines by pool is left to whoever reads it.
	 */
	private String poolName;
	private String remark;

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

	public String getToCoverage() {
		return toCoverage;
	}

	public void setToCoverage(String toCoverage) {
		this.toCoverage = toCoverage;
	}

	public String getMachineType() {
		return machineType;
	}

	public void setMachineType(String machineType) {
		this.machineType = machineType;
	}

	public String getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(String currentPosition) {
		this.currentPosition = currentPosition;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
