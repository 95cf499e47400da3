/*
 * Records one lane entry as thirteen independent text properties, with no logic beyond get and
 * set.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateLaneLogDomain implements Serializable {
	private String contType;
	private String location;
	private String iso;
	/**
	 * lastTime and lastDate are plain strings that are never parsed or checked. Any format the
	 * caller passes is kept, and sorting them compares text, not time.
	 */
	private String lastTime;
	private String regoNo;
	private String ioMode;
	/**
	 * qty is also text. A caller that needs a number must parse it and handle null or non-numeric
	 * values itself.
	 */
	private String qty;
	private String operator;
	private String laneId;
	private String contNo;
	/**
	 * laneIo and ioMode are two independent fields, and nothing here keeps them consistent with
	 * each other.
	 */
	private String laneIo;
	/**
	 * status is free text; no fixed set of values is enforced here.
	 */
	private String status;
	private String lastDate;

	public String getContType() {
		return contType;
	}

	public void setContType(String contType) {
		this.contType = contType;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	public String getIoMode() {
		return ioMode;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getLaneId() {
		return laneId;
	}

	public void setLaneId(String laneId) {
		this.laneId = laneId;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getLaneIo() {
		return laneIo;
	}

	public void setLaneIo(String laneIo) {
		this.laneIo = laneIo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
}
