/*
 * Holds seventeen String properties and nine int quantities, each behind a plain getter and setter
 * with no logic. The Strings start null and the ints start at 0, so a quantity never set cannot be
 * told apart from one set to 0. No quantity is computed from another: each is stored exactly as
 * its setter receives it. With no serialVersionUID declared, adding, removing or retyping a field
 * changes the default serialized identity of the class.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * Discharge/load quantities of a vessel call as the plan and monitoring statements give them back
 * (by discharge/load, bay, deck/hold, crane, queue, plan status, size, full/empty).
 */
public class DisLoadQuantityDomain implements Serializable {
	private String vessel;
	private String voyage;
	private String disload;
	/**
	 * bay is text, so a value such as 06 keeps its leading zero, which an int field would lose.
	 */
	private String bay;
	private String deckHold;
	private String planGcno;
	/**
	 * The accessors are getVspactugcno and setVspactugcno, so anything binding by JavaBeans
	 * property name sees the all-lowercase vspactugcno, unlike planGcno.
	 */
	private String vspactugcno;
	private String queuename;
	private String planStatus;
	private String contSize;
	private String fullEmpty;
	private String classCode;
	private String stowage;
	private String contno;
	private String planseq;
	/**
	 * Start and end are Strings with no parsing, so nothing here checks that endDateTime follows
	 * startDateTime.
	 */
	private String startDateTime;
	private String endDateTime;
	/**
	 * totalQty is independent of the discharge and load counts: setting dischargeQty to 12 and
	 * loadQty to 8 leaves it at 0 rather than 20.
	 */
	private int totalQty;
	private int planQty;
	private int compQty;
	/**
	 * remainQty is not derived: after setPlanQty(10) and setCompQty(4) it still reads 0 until
	 * setRemainQty(6) is called.
	 */
	private int remainQty;
	private int shiftQty;
	private int dischargeQty;
	private int dischargeCompQty;
	/**
	 * Each quantity is an int, so values top out at 2147483647, and a sum past that wraps to a
	 * negative number.
	 */
	private int loadQty;
	private int loadCompQty;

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

	public String getDisload() {
		return disload;
	}

	public void setDisload(String disload) {
		this.disload = disload;
	}

	public String getBay() {
		return bay;
	}

	public void setBay(String bay) {
		this.bay = bay;
	}

	public String getDeckHold() {
		return deckHold;
	}

	public void setDeckHold(String deckHold) {
		this.deckHold = deckHold;
	}

	public String getPlanGcno() {
		return planGcno;
	}

	public void setPlanGcno(String planGcno) {
		this.planGcno = planGcno;
	}

	public String getVspactugcno() {
		return vspactugcno;
	}

	public void setVspactugcno(String vspactugcno) {
		this.vspactugcno = vspactugcno;
	}

	public String getQueuename() {
		return queuename;
	}

	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public String getContSize() {
		return contSize;
	}

	public void setContSize(String contSize) {
		this.contSize = contSize;
	}

	public String getFullEmpty() {
		return fullEmpty;
	}

	public void setFullEmpty(String fullEmpty) {
		this.fullEmpty = fullEmpty;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getStowage() {
		return stowage;
	}

	public void setStowage(String stowage) {
		this.stowage = stowage;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	public String getPlanseq() {
		return planseq;
	}

	public void setPlanseq(String planseq) {
		this.planseq = planseq;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public int getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(int totalQty) {
		this.totalQty = totalQty;
	}

	public int getPlanQty() {
		return planQty;
	}

	public void setPlanQty(int planQty) {
		this.planQty = planQty;
	}

	public int getCompQty() {
		return compQty;
	}

	public void setCompQty(int compQty) {
		this.compQty = compQty;
	}

	public int getRemainQty() {
		return remainQty;
	}

	public void setRemainQty(int remainQty) {
		this.remainQty = remainQty;
	}

	public int getShiftQty() {
		return shiftQty;
	}

	public void setShiftQty(int shiftQty) {
		this.shiftQty = shiftQty;
	}

	public int getDischargeQty() {
		return dischargeQty;
	}

	public void setDischargeQty(int dischargeQty) {
		this.dischargeQty = dischargeQty;
	}

	public int getDischargeCompQty() {
		return dischargeCompQty;
	}

	public void setDischargeCompQty(int dischargeCompQty) {
		this.dischargeCompQty = dischargeCompQty;
	}

	public int getLoadQty() {
		return loadQty;
	}

	public void setLoadQty(int loadQty) {
		this.loadQty = loadQty;
	}

	public int getLoadCompQty() {
		return loadCompQty;
	}

	public void setLoadCompQty(int loadCompQty) {
		this.loadCompQty = loadCompQty;
	}
}
