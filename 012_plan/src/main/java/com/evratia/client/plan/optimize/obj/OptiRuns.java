/*
 * Plain holder of ten text fields, each with a getter and setter and no checks or conversion; a
 * new instance has every field null.
 */
package com.evratia.client.plan.optimize.obj;

/**
 * One run of the optimization engine (id, vessel, port, plan and end dates as compact text, status) and the tank conditions it ran with (maximum draft, minimum and target GM, trim).
 */
public class OptiRuns {
	private String id;
	private String vessel;
	private String port;
	/**
	 * Dates are text. As strings they sort in time order only when every value has the same layout
	 * and width.
	 */
	private String plan_date;
	private String end_date;
	/**
	 * Kept as the text given; no set of allowed values is enforced here.
	 */
	private String status;
	/**
	 * The tank conditions are text too. Checking a draft or GM against a limit requires parsing
	 * them first, and a null field must be handled by the caller.
	 */
	private String maxDraft;
	private String minGm;
	private String targetGm;
	private String trim;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getPlan_date() {
		return plan_date;
	}

	public void setPlan_date(String plan_date) {
		this.plan_date = plan_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMaxDraft() {
		return maxDraft;
	}

	public void setMaxDraft(String maxDraft) {
		this.maxDraft = maxDraft;
	}

	public String getMinGm() {
		return minGm;
	}

	public void setMinGm(String minGm) {
		this.minGm = minGm;
	}

	public String getTargetGm() {
		return targetGm;
	}

	public void setTargetGm(String targetGm) {
		this.targetGm = targetGm;
	}

	public String getTrim() {
		return trim;
	}

	public void setTrim(String trim) {
		this.trim = trim;
	}
}
