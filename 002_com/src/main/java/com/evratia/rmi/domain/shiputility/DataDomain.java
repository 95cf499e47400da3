/*
 * Holds a flat set of String properties that callers fill and read, with no logic beyond storing
 * and returning each one. Every field starts as null, and each getter returns exactly the
 * reference its setter last stored: nothing is trimmed, parsed, defaulted or checked against
 * another field. The class is Serializable and declares no serialVersionUID, so the runtime
 * computes one from the class shape. Adding, removing or retyping a field can change that value,
 * and a mismatch rejects streams written under the earlier shape.
 */
package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class DataDomain implements Serializable {
	/**
	 * handle and handleBefore below are separate fields, and setting one never touches the other.
	 * Any before/after comparison therefore depends on callers filling both.
	 */
	private String handle;
	/**
	 * yardPlanKeyClass, yardPlanKeySeq and yardPlanErrorCode are plain Strings. A sequence
	 * compares as text, not as a number: "10".compareTo("9") is negative, so "10" sorts before
	 * "9".
	 */
	private String yardPlanKeyClass;
	private String yardPlanGroupFactor;
	/**
	 * cancelReturn and cancelReturnBefore are paired the same way, and neither setter reads or
	 * updates its partner.
	 */
	private String cancelReturn;
	private String handleBefore;
	private String classCode;
	/**
	 * pod and podBefore are also two independent fields; this class keeps no link between them.
	 */
	private String pod;
	private String inTerminal;
	private String returnBill;
	private String location;
	private String point;
	private String mode;
	private String disLoad;
	/**
	 * outDateTime holds date and time in one String, while compDate and compTime below split them
	 * into two. The class neither parses nor joins either form, so the format is whatever the
	 * caller supplied.
	 */
	private String outDateTime;
	/**
	 * loaded is a String, not a boolean, so an unset value reads as null and any text a caller
	 * passes is kept. The same holds for notArrival, overRecv and directLoad.
	 */
	private String loaded;
	private String yardPlanErrorCode;
	private String cancelReturnBefore;
	private String yardPlanKeySeq;
	private String stowage;
	private String shiftClassCode;
	private String overRecv;
	private String cycDataUserid;
	private String podBefore;
	private String vessel;
	private String voyage;
	private String operator;
	/**
	 * contNo, vessel and voyage are stored independently; no combined key is built or checked
	 * here.
	 */
	private String contNo;
	private String notArrival;
	private String gcNo;
	private String compDate;
	private String compTime;
	private String iso;
	private String type;
	private String directLoad;

	public String getHandle() {
		return handle;
	}

	public void setHandle(String handle) {
		this.handle = handle;
	}

	public String getYardPlanKeyClass() {
		return yardPlanKeyClass;
	}

	public void setYardPlanKeyClass(String yardPlanKeyClass) {
		this.yardPlanKeyClass = yardPlanKeyClass;
	}

	public String getYardPlanGroupFactor() {
		return yardPlanGroupFactor;
	}

	public void setYardPlanGroupFactor(String yardPlanGroupFactor) {
		this.yardPlanGroupFactor = yardPlanGroupFactor;
	}

	public String getCancelReturn() {
		return cancelReturn;
	}

	public void setCancelReturn(String cancelReturn) {
		this.cancelReturn = cancelReturn;
	}

	public String getHandleBefore() {
		return handleBefore;
	}

	public void setHandleBefore(String handleBefore) {
		this.handleBefore = handleBefore;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getInTerminal() {
		return inTerminal;
	}

	public void setInTerminal(String inTerminal) {
		this.inTerminal = inTerminal;
	}

	public String getReturnBill() {
		return returnBill;
	}

	public void setReturnBill(String returnBill) {
		this.returnBill = returnBill;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getDisLoad() {
		return disLoad;
	}

	public void setDisLoad(String disLoad) {
		this.disLoad = disLoad;
	}

	public String getOutDateTime() {
		return outDateTime;
	}

	public void setOutDateTime(String outDateTime) {
		this.outDateTime = outDateTime;
	}

	public String getLoaded() {
		return loaded;
	}

	public void setLoaded(String loaded) {
		this.loaded = loaded;
	}

	public String getYardPlanErrorCode() {
		return yardPlanErrorCode;
	}

	public void setYardPlanErrorCode(String yardPlanErrorCode) {
		this.yardPlanErrorCode = yardPlanErrorCode;
	}

	public String getCancelReturnBefore() {
		return cancelReturnBefore;
	}

	public void setCancelReturnBefore(String cancelReturnBefore) {
		this.cancelReturnBefore = cancelReturnBefore;
	}

	public String getYardPlanKeySeq() {
		return yardPlanKeySeq;
	}

	public void setYardPlanKeySeq(String yardPlanKeySeq) {
		this.yardPlanKeySeq = yardPlanKeySeq;
	}

	public String getStowage() {
		return stowage;
	}

	public void setStowage(String stowage) {
		this.stowage = stowage;
	}

	public String getShiftClassCode() {
		return shiftClassCode;
	}

	public void setShiftClassCode(String shiftClassCode) {
		this.shiftClassCode = shiftClassCode;
	}

	public String getOverRecv() {
		return overRecv;
	}

	public void setOverRecv(String overRecv) {
		this.overRecv = overRecv;
	}

	public String getCycDataUserid() {
		return cycDataUserid;
	}

	public void setCycDataUserid(String cycDataUserid) {
		this.cycDataUserid = cycDataUserid;
	}

	public String getPodBefore() {
		return podBefore;
	}

	public void setPodBefore(String podBefore) {
		this.podBefore = podBefore;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getNotArrival() {
		return notArrival;
	}

	public void setNotArrival(String notArrival) {
		this.notArrival = notArrival;
	}

	public String getGcNo() {
		return gcNo;
	}

	public void setGcNo(String gcNo) {
		this.gcNo = gcNo;
	}

	public String getCompDate() {
		return compDate;
	}

	public void setCompDate(String compDate) {
		this.compDate = compDate;
	}

	public String getCompTime() {
		return compTime;
	}

	public void setCompTime(String compTime) {
		this.compTime = compTime;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDirectLoad() {
		return directLoad;
	}

	/**
	 * Like every setter in this class, this one accepts null and stores it unchanged.
	 */
	public void setDirectLoad(String directLoad) {
		this.directLoad = directLoad;
	}
}
