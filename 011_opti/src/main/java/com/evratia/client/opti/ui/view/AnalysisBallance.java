/*
 * Holds two unchecked strings, podInfo and ballace, for one entry in the report object's port or
 * starboard balance list.
 */
package com.evratia.client.opti.ui.view;

public class AnalysisBallance {

	private String podInfo;
	private String ballace;
	
	public String getPodInfo() {
		return podInfo;
	}
	public void setPodInfo(String podInfo) {
		this.podInfo = podInfo;
	}
	public String getBallace() {
		return ballace;
	}
	public void setBallace(String ballace) {
		this.ballace = ballace;
	}
}
