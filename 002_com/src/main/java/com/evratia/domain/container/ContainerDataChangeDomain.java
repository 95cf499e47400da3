/*
 * Records one change to a container's data as plain fields: the container number and point, the
 * field name, the old and new values, the user and application that made the change, its date and
 * time, and a sequence number, plus a new container number and point. Getters return exactly what
 * the setters stored; nothing converts or checks them. Nothing in this class links any field to
 * another.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ContainerDataChangeDomain implements Serializable {
	private String newContNo;
	/**
	 * Old and new values are both strings, whatever type the changed field has.
	 */
	private String cycDataOldval;
	private String cycDataNewval;
	/**
	 * An int, so it reads 0 until set, and an unset sequence cannot be told apart from sequence 0.
	 */
	private int maxDataSeq;
	private String cycDataTime;
	private String cycDataApplname;
	private String cycDataUserid;
	/**
	 * Also an int starting at 0, and independent of maxDataSeq: setting one never changes the
	 * other.
	 */
	private int cycDataSeq;
	private String cycDataFieldname;
	private String cycDataContno;
	private String cycDataRemark;
	private String cycDataPoint;
	/**
	 * Date and time are kept as separate strings and stored as given, without parsing.
	 */
	private String cycDataDate;
	/**
	 * Separate from cycDataPoint, just as newContNo is from cycDataContno; setting one never
	 * updates its counterpart.
	 */
	private String newPoint;

	public String getNewContNo() {
		return newContNo;
	}

	public void setNewContNo(String newContNo) {
		this.newContNo = newContNo;
	}

	public String getCycDataOldval() {
		return cycDataOldval;
	}

	public void setCycDataOldval(String cycDataOldval) {
		this.cycDataOldval = cycDataOldval;
	}

	public String getCycDataNewval() {
		return cycDataNewval;
	}

	public void setCycDataNewval(String cycDataNewval) {
		this.cycDataNewval = cycDataNewval;
	}

	public int getMaxDataSeq() {
		return maxDataSeq;
	}

	public void setMaxDataSeq(int maxDataSeq) {
		this.maxDataSeq = maxDataSeq;
	}

	public String getCycDataTime() {
		return cycDataTime;
	}

	public void setCycDataTime(String cycDataTime) {
		this.cycDataTime = cycDataTime;
	}

	public String getCycDataApplname() {
		return cycDataApplname;
	}

	public void setCycDataApplname(String cycDataApplname) {
		this.cycDataApplname = cycDataApplname;
	}

	public String getCycDataUserid() {
		return cycDataUserid;
	}

	public void setCycDataUserid(String cycDataUserid) {
		this.cycDataUserid = cycDataUserid;
	}

	public int getCycDataSeq() {
		return cycDataSeq;
	}

	public void setCycDataSeq(int cycDataSeq) {
		this.cycDataSeq = cycDataSeq;
	}

	public String getCycDataFieldname() {
		return cycDataFieldname;
	}

	public void setCycDataFieldname(String cycDataFieldname) {
		this.cycDataFieldname = cycDataFieldname;
	}

	public String getCycDataContno() {
		return cycDataContno;
	}

	public void setCycDataContno(String cycDataContno) {
		this.cycDataContno = cycDataContno;
	}

	public String getCycDataRemark() {
		return cycDataRemark;
	}

	public void setCycDataRemark(String cycDataRemark) {
		this.cycDataRemark = cycDataRemark;
	}

	public String getCycDataPoint() {
		return cycDataPoint;
	}

	public void setCycDataPoint(String cycDataPoint) {
		this.cycDataPoint = cycDataPoint;
	}

	public String getCycDataDate() {
		return cycDataDate;
	}

	public void setCycDataDate(String cycDataDate) {
		this.cycDataDate = cycDataDate;
	}

	public String getNewPoint() {
		return newPoint;
	}

	public void setNewPoint(String newPoint) {
		this.newPoint = newPoint;
	}
}
