/*
 * Pairs two String properties; waitTime is text, so any number parsing or unit handling is left to
 * whoever reads it.
 */
package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * A lane's waiting time (TLC preference), as its DAO statements read and write it.
 */
public class WaitTimeDomain implements Serializable {
	private String laneCode;
	private String waitTime;

	public String getLaneCode() {
		return laneCode;
	}

	public void setLaneCode(String laneCode) {
		this.laneCode = laneCode;
	}

	public String getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(String waitTime) {
		this.waitTime = waitTime;
	}
}
