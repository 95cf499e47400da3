/*
 * Holds one gate lane's settings as six string fields with plain getters and setters. Nothing is
 * derived or checked, every field is null until set, and the class implements Serializable.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Description : Gate Lane Domain.<br>
 * 
 */
public class GateLaneDomain implements Serializable {

	/** Lane Code */
	private String laneId;
	/** 반입/반출 구분 */
	private String ioMode;
	/** 해당 Lane에서 사용자ID(입력) */
	private String userId;
	/** IP */
	private String gateIp;
	/** PNC ON/OFF 정보 */
	private String pncCode;
	/** DESCRIPTION */
	private String desc;

	public String getLaneId() {
		return laneId;
	}

	public void setLaneId(String laneId) {
		this.laneId = laneId;
	}

	public String getIoMode() {
		return ioMode;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGateIp() {
		return gateIp;
	}

	/**
	 * Stored as given; no address format check is made here.
	 */
	public void setGateIp(String gateIp) {
		this.gateIp = gateIp;
	}

	public String getPncCode() {
		return pncCode;
	}

	public void setPncCode(String pncCode) {
		this.pncCode = pncCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
