/*
 * Holds a vessel profile's identity fields, two version strings and the profile file content for
 * the ship utility service. The service returns it from selectVesselProfile and takes it with the
 * stowage rows in uploadVesselProfile.
 */
package com.evratia.tos.dto.shiputility.model;

public class VspCvpDomain implements java.io.Serializable {
	/**
	 * Both user ids are plain fields set by the caller, and nothing in this class stamps them.
	 */
	private String updateUserId;

	private String callSign;
	private String createUserId;
	/**
	 * The whole file content travels as one String inside the serialized object, so its length
	 * sets the size of the service call.
	 */
	private String fileContent;
	private String lloydNo;
	private String managerVer;
	private String minorVer;
	private String vessel;
	private String vesselName;


	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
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

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}
}
