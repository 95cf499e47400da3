/*
 * Serializable bean with no logic, passed between the define program and the ship utility service.
 * Every field is a String that defaults to null, and the CVP planner's VspCvpDomain reuses it
 * unchanged by subclassing.
 */
package com.evratia.tos.dto.shiputility.model;

import java.io.Serializable;

/**
 * A vessel profile of the define program (table VSP_CVP): the profile text (fileContent), its manager
 * (major) and minor version and the vessel's name, call sign and Lloyd number.
 */
public class VspCvpDomain implements Serializable {
	private String vessel;
	private String vesselName;
	private String callSign;
	private String lloydNo;
	/**
	 * managerVer and minorVer are kept as strings, so comparing them compares text unless callers
	 * parse them.
	 */
	private String managerVer;
	private String minorVer;
	/**
	 * Holds the whole profile text in one string; this class sets no size limit.
	 */
	private String fileContent;
	/**
	 * Both the creator and the last updater are carried, so one object serves inserts and updates.
	 */
	private String createUserId;
	private String updateUserId;

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	public String getLloydNo() {
		return lloydNo;
	}

	public void setLloydNo(String lloydNo) {
		this.lloydNo = lloydNo;
	}

	public String getManagerVer() {
		return managerVer;
	}

	public void setManagerVer(String managerVer) {
		this.managerVer = managerVer;
	}

	public String getMinorVer() {
		return minorVer;
	}

	public void setMinorVer(String minorVer) {
		this.minorVer = minorVer;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}
}
