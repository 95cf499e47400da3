/*
 * Serializable bean carrying one part's identifying strings, its stock quantities and values as
 * doubles, and a set of int fields; it computes nothing, so each value is exactly what was last
 * set.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class PartBasicInfoDomain implements Serializable {
	private String partId;
	private String partType;
	private String partNo;
	private String altPartNo;
	private String descript;
	private String mfrId;
	private String mfrNo;
	private String uom;
	/**
	 * Quantities are doubles, so fractional amounts are allowed, but binary rounding means 0.1
	 * plus 0.2 reads back as 0.30000000000000004 if a caller adds them before setting.
	 */
	private double qtyOnHand;
	/**
	 * No relation between valOnHand, qtyOnHand and aveUnitCost is kept here; setting qtyOnHand to
	 * 10 leaves valOnHand unchanged until it is set separately.
	 */
	private double valOnHand;
	private double qtyRes;
	/**
	 * qtyRes and qtyOdr are separate from qtyOnHand, and nothing here adds or subtracts them.
	 */
	private double qtyOdr;
	/**
	 * Primitive int, so an unset bean reports 0, which cannot be told apart from an explicit 0;
	 * the same holds for ecat and for the int fields from metered to isTaxed.
	 */
	private int poIssue;
	/**
	 * Unlike the int fields, warrFlag is a String and is null until set.
	 */
	private String warrFlag;
	private double aveUnitCost;
	private String cls;
	private int ecat;
	private int metered;
	private int hisTrack;
	private int itemExpense;
	private int reqInspect;
	/**
	 * isTaxed is an int rather than a boolean, so any int value, not only 0 or 1, can be stored.
	 */
	private int isTaxed;

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getAltPartNo() {
		return altPartNo;
	}

	public void setAltPartNo(String altPartNo) {
		this.altPartNo = altPartNo;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public String getMfrId() {
		return mfrId;
	}

	public void setMfrId(String mfrId) {
		this.mfrId = mfrId;
	}

	public String getMfrNo() {
		return mfrNo;
	}

	public void setMfrNo(String mfrNo) {
		this.mfrNo = mfrNo;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public double getQtyOnHand() {
		return qtyOnHand;
	}

	public void setQtyOnHand(double qtyOnHand) {
		this.qtyOnHand = qtyOnHand;
	}

	public double getValOnHand() {
		return valOnHand;
	}

	public void setValOnHand(double valOnHand) {
		this.valOnHand = valOnHand;
	}

	public double getQtyRes() {
		return qtyRes;
	}

	public void setQtyRes(double qtyRes) {
		this.qtyRes = qtyRes;
	}

	public double getQtyOdr() {
		return qtyOdr;
	}

	public void setQtyOdr(double qtyOdr) {
		this.qtyOdr = qtyOdr;
	}

	public int getPoIssue() {
		return poIssue;
	}

	public void setPoIssue(int poIssue) {
		this.poIssue = poIssue;
	}

	public String getWarrFlag() {
		return warrFlag;
	}

	public void setWarrFlag(String warrFlag) {
		this.warrFlag = warrFlag;
	}

	public double getAveUnitCost() {
		return aveUnitCost;
	}

	public void setAveUnitCost(double aveUnitCost) {
		this.aveUnitCost = aveUnitCost;
	}

	public String getCls() {
		return cls;
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public int getEcat() {
		return ecat;
	}

	public void setEcat(int ecat) {
		this.ecat = ecat;
	}

	public int getMetered() {
		return metered;
	}

	public void setMetered(int metered) {
		this.metered = metered;
	}

	public int getHisTrack() {
		return hisTrack;
	}

	public void setHisTrack(int hisTrack) {
		this.hisTrack = hisTrack;
	}

	public int getItemExpense() {
		return itemExpense;
	}

	public void setItemExpense(int itemExpense) {
		this.itemExpense = itemExpense;
	}

	public int getReqInspect() {
		return reqInspect;
	}

	public void setReqInspect(int reqInspect) {
		this.reqInspect = reqInspect;
	}

	public int getIsTaxed() {
		return isTaxed;
	}

	public void setIsTaxed(int isTaxed) {
		this.isTaxed = isTaxed;
	}

}
