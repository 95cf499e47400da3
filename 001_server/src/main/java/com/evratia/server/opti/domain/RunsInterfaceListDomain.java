/*
 * Serializable bean of seven String fields that start empty. All have setters, but only version,
 * planType, status and userGroup have getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class RunsInterfaceListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String version = "";
	private String planType = "";
	private String status = "";
	private String vslCode = "";
	private String portCall = "";
	private String laneCode = "";
	private String userGroup = "";

	public void setVersion(String version) {
		this.version = version;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * vslCode, portCall and laneCode are stored by their setters but have no getter in this class;
	 * they remain part of the object's serialized form.
	 */
	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}

	public void setPortCall(String portCall) {
		this.portCall = portCall;
	}

	public void setLaneCode(String laneCode) {
		this.laneCode = laneCode;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	public String getVersion() {
		return version;
	}

	public String getPlanType() {
		return planType;
	}

	public String getStatus() {
		return status;
	}

	public String getUserGroup() {
		return userGroup;
	}
}
