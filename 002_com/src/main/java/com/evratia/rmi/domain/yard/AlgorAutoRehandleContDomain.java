/*
 * Holds one container's yard data as a plain serializable bean with no logic of its own. The
 * rehandling bay wraps an instance in stacking information through setMatrix and reads its
 * location string when it builds rehandling lists. Every field is a String, int or float, so a
 * whole instance goes through Java serialization.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class AlgorAutoRehandleContDomain implements Serializable{
	/**
	 * The older rehandling-list scan uses the first eight characters as the bay key and parses the
	 * character at index 9 as the tier. A value whose tenth character is '3' gives tier 3. A
	 * location shorter than ten characters, or one with a non-digit at index 9, throws during that
	 * scan.
	 */
	private String location;
	private String contNo;
	/**
	 * Numeric fields default to 0 until set, so an unset point, weight or sequence cannot be told
	 * apart from a real zero.
	 */
	private int contPoint;
	private String contClass;
	private String contIsoSize;
	private String contHicubic;
	private String contType;
	private String contStatus;
	private String contImdg;
	private float contWeight;
	private String outVessel;
	private String outVoyage;
	private String outVvd;
	private String contPod;
	private String planGcNo;
	private int planGcSeq;
	private int planSeq;
	/**
	 * The date and time stay as raw strings, and this class never parses or checks their format.
	 */
	private String estJobDate;
	private String estJotTime;
	private String situation;
	private String contOperator;
	private String contCommodity;
	private String contCrChk;
	private String terminalId;
	
	public String getLocation() {
		return location;
	}
	/**
	 * Stores the value without checks, so a null or malformed location fails only later, when the
	 * rehandling scan parses it.
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	public String getContNo() {
		return contNo;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public int getContPoint() {
		return contPoint;
	}
	public void setContPoint(int contPoint) {
		this.contPoint = contPoint;
	}
	public String getContClass() {
		return contClass;
	}
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	public String getContIsoSize() {
		return contIsoSize;
	}
	public void setContIsoSize(String contIsoSize) {
		this.contIsoSize = contIsoSize;
	}
	public String getContHicubic() {
		return contHicubic;
	}
	public void setContHicubic(String contHicubic) {
		this.contHicubic = contHicubic;
	}
	public String getContType() {
		return contType;
	}
	public void setContType(String contType) {
		this.contType = contType;
	}
	public String getContStatus() {
		return contStatus;
	}
	public void setContStatus(String contStatus) {
		this.contStatus = contStatus;
	}
	public String getContImdg() {
		return contImdg;
	}
	public void setContImdg(String contImdg) {
		this.contImdg = contImdg;
	}
	public float getContWeight() {
		return contWeight;
	}
	public void setContWeight(float contWeight) {
		this.contWeight = contWeight;
	}
	public String getOutVessel() {
		return outVessel;
	}
	public void setOutVessel(String outVessel) {
		this.outVessel = outVessel;
	}
	public String getOutVoyage() {
		return outVoyage;
	}
	public void setOutVoyage(String outVoyage) {
		this.outVoyage = outVoyage;
	}
	public String getOutVvd() {
		return outVvd;
	}
	public void setOutVvd(String outVvd) {
		this.outVvd = outVvd;
	}
	public String getContPod() {
		return contPod;
	}
	public void setContPod(String contPod) {
		this.contPod = contPod;
	}
	public String getPlanGcNo() {
		return planGcNo;
	}
	public void setPlanGcNo(String planGcNo) {
		this.planGcNo = planGcNo;
	}
	public int getPlanGcSeq() {
		return planGcSeq;
	}
	public void setPlanGcSeq(int planGcSeq) {
		this.planGcSeq = planGcSeq;
	}
	public int getPlanSeq() {
		return planSeq;
	}
	public void setPlanSeq(int planSeq) {
		this.planSeq = planSeq;
	}
	public String getEstJobDate() {
		return estJobDate;
	}
	public void setEstJobDate(String estJobDate) {
		this.estJobDate = estJobDate;
	}
	public String getEstJotTime() {
		return estJotTime;
	}
	public void setEstJotTime(String estJotTime) {
		this.estJotTime = estJotTime;
	}
	public String getSituation() {
		return situation;
	}
	public void setSituation(String situation) {
		this.situation = situation;
	}
	public String getContOperator() {
		return contOperator;
	}
	public void setContOperator(String contOperator) {
		this.contOperator = contOperator;
	}
	public String getContCommodity() {
		return contCommodity;
	}
	public void setContCommodity(String contCommodity) {
		this.contCommodity = contCommodity;
	}
	public String getContCrChk() {
		return contCrChk;
	}
	public void setContCrChk(String contCrChk) {
		this.contCrChk = contCrChk;
	}
	public String getTerminalId() {
		return terminalId;
	}
	/**
	 * Like every setter here, it assigns the argument directly without validation, so the bean
	 * carries whatever the caller supplies.
	 */
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
}
