/*
 * Holds one history entry of a container: its number, sequence, situation, location, point, lane,
 * machine, user, date, time and remark, plus a new container number and point. Values are stored
 * and returned unchanged, with no conversion between them. Because the class is Serializable and
 * declares no serialVersionUID, Java serialization computes the id from the class shape, so adding
 * or removing a field changes it.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ContainerHistoryDomain implements Serializable {
	private String newContNo;
	private String cycHistTime;
	private String cycHistMachineid;
	/**
	 * A plain string; no allowed values are enforced here.
	 */
	private String changeTimeStatus;
	private String cycHistRemark;
	private String cycHistContno;
	/**
	 * A double, not an int, so it starts at 0.0 and may hold fractions; comparing two sequences
	 * compares floating-point values.
	 */
	private double cycHistSeq;
	private String cycHistSituation;
	private String cycHistLocation;
	private String cycHistRegono;
	private String cycHistLaneid;
	/**
	 * Also a double starting at 0.0, whereas newPoint is a String; the two are independent, and
	 * nothing converts one into the other.
	 */
	private double cycHistPoint;
	/**
	 * Date and time are separate strings, kept exactly as set.
	 */
	private String cycHistDate;
	private String newPoint;
	private String cycHistUserid;

	public String getNewContNo() {
		return newContNo;
	}

	public void setNewContNo(String newContNo) {
		this.newContNo = newContNo;
	}

	public String getCycHistTime() {
		return cycHistTime;
	}

	public void setCycHistTime(String cycHistTime) {
		this.cycHistTime = cycHistTime;
	}

	public String getCycHistMachineid() {
		return cycHistMachineid;
	}

	public void setCycHistMachineid(String cycHistMachineid) {
		this.cycHistMachineid = cycHistMachineid;
	}

	public String getChangeTimeStatus() {
		return changeTimeStatus;
	}

	public void setChangeTimeStatus(String changeTimeStatus) {
		this.changeTimeStatus = changeTimeStatus;
	}

	public String getCycHistRemark() {
		return cycHistRemark;
	}

	public void setCycHistRemark(String cycHistRemark) {
		this.cycHistRemark = cycHistRemark;
	}

	public String getCycHistContno() {
		return cycHistContno;
	}

	public void setCycHistContno(String cycHistContno) {
		this.cycHistContno = cycHistContno;
	}

	public double getCycHistSeq() {
		return cycHistSeq;
	}

	public void setCycHistSeq(double cycHistSeq) {
		this.cycHistSeq = cycHistSeq;
	}

	public String getCycHistSituation() {
		return cycHistSituation;
	}

	public void setCycHistSituation(String cycHistSituation) {
		this.cycHistSituation = cycHistSituation;
	}

	public String getCycHistLocation() {
		return cycHistLocation;
	}

	public void setCycHistLocation(String cycHistLocation) {
		this.cycHistLocation = cycHistLocation;
	}

	public String getCycHistRegono() {
		return cycHistRegono;
	}

	public void setCycHistRegono(String cycHistRegono) {
		this.cycHistRegono = cycHistRegono;
	}

	public String getCycHistLaneid() {
		return cycHistLaneid;
	}

	public void setCycHistLaneid(String cycHistLaneid) {
		this.cycHistLaneid = cycHistLaneid;
	}

	public double getCycHistPoint() {
		return cycHistPoint;
	}

	public void setCycHistPoint(double cycHistPoint) {
		this.cycHistPoint = cycHistPoint;
	}

	public String getCycHistDate() {
		return cycHistDate;
	}

	public void setCycHistDate(String cycHistDate) {
		this.cycHistDate = cycHistDate;
	}

	public String getNewPoint() {
		return newPoint;
	}

	public void setNewPoint(String newPoint) {
		this.newPoint = newPoint;
	}

	public String getCycHistUserid() {
		return cycHistUserid;
	}

	public void setCycHistUserid(String cycHistUserid) {
		this.cycHistUserid = cycHistUserid;
	}
}
