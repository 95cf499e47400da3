/*
 * Holds fourteen String properties behind plain accessors with no logic; each is null until set,
 * and nothing relates one field to another, so setting block, bay or location leaves the others as
 * they were. Java serialization is supported, and with no serialVersionUID declared, adding or
 * removing a field changes the default identifier computed for the class.
 */
package com.evratia.rmi.domain.rdt;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set, and the
 * container (visit), grade, block, bay, location, on/off and rotate flag its statements key by.
 */
public class RdtDomain implements Serializable {
	private String mchNo;
	private String userId;
	/**
	 * A date-time kept as text with no format enforced; string order matches time order only when
	 * every value uses the same fixed-width layout.
	 */
	private String startDateTime;
	private String mchTmdrCode;
	private String jobOdrYtno;
	private String jobOdrSeqno;
	private String contno;
	private String point;
	private String grade;
	private String block;
	private String bay;
	private String location;
	/**
	 * onOff and rotate are free-form strings; no allowed values are checked here, so any text,
	 * including an empty string, is stored as given.
	 */
	private String onOff;
	private String rotate;

	public String getMchNo() {
		return mchNo;
	}

	public void setMchNo(String mchNo) {
		this.mchNo = mchNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getMchTmdrCode() {
		return mchTmdrCode;
	}

	public void setMchTmdrCode(String mchTmdrCode) {
		this.mchTmdrCode = mchTmdrCode;
	}

	public String getJobOdrYtno() {
		return jobOdrYtno;
	}

	public void setJobOdrYtno(String jobOdrYtno) {
		this.jobOdrYtno = jobOdrYtno;
	}

	public String getJobOdrSeqno() {
		return jobOdrSeqno;
	}

	public void setJobOdrSeqno(String jobOdrSeqno) {
		this.jobOdrSeqno = jobOdrSeqno;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getBlock() {
		return block;
	}

	public void setBlock(String block) {
		this.block = block;
	}

	public String getBay() {
		return bay;
	}

	public void setBay(String bay) {
		this.bay = bay;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getOnOff() {
		return onOff;
	}

	public void setOnOff(String onOff) {
		this.onOff = onOff;
	}

	public String getRotate() {
		return rotate;
	}

	public void setRotate(String rotate) {
		this.rotate = rotate;
	}
}
