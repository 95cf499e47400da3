/*
 * Holds one container's plan row: its number and order, where it is now and where it is planned to
 * go, the situation of each, the assigned machine and a point value. point is a double and
 * miyPlanseq is an int, so both read as zero when unset, while every other member is a string
 * stored as given.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set; rowInfo
 * (block-bay-row) is what the top-tier maps are keyed by.
 */
public class YardPlanContInfoDomain implements Serializable {
	private String machineid;
	private String planSituation;
	/**
	 * Because point is a double, two computed values may differ by rounding, so testing them for
	 * exact equality can fail even when ordering by them works.
	 */
	private double point;
	private String iso;
	private String cymOlistSeqno;
	/**
	 * currentLocation and planLocation are separate fields; setting one never updates the other.
	 */
	private String currentLocation;
	private String currentSituation;
	private String contNo;
	private String orderNo;
	private int miyPlanseq;
	private String planLocation;
	/**
	 * rowInfo is set on its own and is not derived from either location here, so a caller that
	 * changes a location must also refresh rowInfo if the two are to agree.
	 */
	private String rowInfo;

	public String getMachineid() {
		return machineid;
	}

	public void setMachineid(String machineid) {
		this.machineid = machineid;
	}

	public String getPlanSituation() {
		return planSituation;
	}

	public void setPlanSituation(String planSituation) {
		this.planSituation = planSituation;
	}

	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getCymOlistSeqno() {
		return cymOlistSeqno;
	}

	public void setCymOlistSeqno(String cymOlistSeqno) {
		this.cymOlistSeqno = cymOlistSeqno;
	}

	public String getCurrentLocation() {
		return currentLocation;
	}

	public void setCurrentLocation(String currentLocation) {
		this.currentLocation = currentLocation;
	}

	public String getCurrentSituation() {
		return currentSituation;
	}

	public void setCurrentSituation(String currentSituation) {
		this.currentSituation = currentSituation;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getMiyPlanseq() {
		return miyPlanseq;
	}

	public void setMiyPlanseq(int miyPlanseq) {
		this.miyPlanseq = miyPlanseq;
	}

	public String getPlanLocation() {
		return planLocation;
	}

	public void setPlanLocation(String planLocation) {
		this.planLocation = planLocation;
	}

	public String getRowInfo() {
		return rowInfo;
	}

	public void setRowInfo(String rowInfo) {
		this.rowInfo = rowInfo;
	}
}
