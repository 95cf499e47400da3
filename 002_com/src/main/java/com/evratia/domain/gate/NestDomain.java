/*
 * Holds nine text properties that set childContno and childIso beside mainContno and mainPoint.
 * Each is stored and returned unchanged and stays null until set, and no method checks that both
 * sides are filled. With no declared serialVersionUID, changing the fields changes the computed
 * one.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class NestDomain implements Serializable {
	private String childIso;
	private String remark;
	/**
	 * The property names childContno and mainContno use a lower-case n, unlike contNo in the other
	 * types, so name-based copying does not pair them with contNo.
	 */
	private String childContno;
	private String time;
	private String mainContno;
	private String userId;
	private String status;
	/**
	 * date and time are separate text fields that nothing here combines.
	 */
	private String date;
	private String mainPoint;

	public String getChildIso() {
		return childIso;
	}

	public void setChildIso(String childIso) {
		this.childIso = childIso;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getChildContno() {
		return childContno;
	}

	public void setChildContno(String childContno) {
		this.childContno = childContno;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMainContno() {
		return mainContno;
	}

	public void setMainContno(String mainContno) {
		this.mainContno = mainContno;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMainPoint() {
		return mainPoint;
	}

	public void setMainPoint(String mainPoint) {
		this.mainPoint = mainPoint;
	}
}
