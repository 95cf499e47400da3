/*
 * Pairs a crane name with its workload string; the report object adds up the workloads, so each
 * must parse as an integer.
 */
package com.evratia.client.opti.ui.view;

public class AnalysisCraneWorkload {
	
	private String craneName;
	private String workload;
	public String getCraneName() {
		return craneName;
	}
	public void setCraneName(String craneName) {
		this.craneName = craneName;
	}
	public String getWorkload() {
		return workload;
	}
	public void setWorkload(String workload) {
		this.workload = workload;
	}
}
