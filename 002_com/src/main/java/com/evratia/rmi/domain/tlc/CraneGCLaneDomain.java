/*
 * Serializable pair of strings, jobCraneGcNo and jobCraneWorkLane, each read and written through a
 * plain getter and setter; both start as null.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class CraneGCLaneDomain implements Serializable {
	
	private String jobCraneGcNo;
	private String jobCraneWorkLane;

	public String getJobCraneGcNo() {
		return jobCraneGcNo;
	}

	public void setJobCraneGcNo(String jobCraneGcNo) {
		this.jobCraneGcNo = jobCraneGcNo;
	}

	public String getJobCraneWorkLane() {
		return jobCraneWorkLane;
	}

	public void setJobCraneWorkLane(String jobCraneWorkLane) {
		this.jobCraneWorkLane = jobCraneWorkLane;
	}
}
