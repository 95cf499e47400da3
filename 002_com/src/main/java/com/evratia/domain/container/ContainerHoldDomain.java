/*
 * Carries one hold on a container: the container, vessel and voyage it concerns, the hold code,
 * group and status, who set and released it and when, amounts, the mrn, msn and hsn values, and
 * result and option values. All fields but three are strings returned exactly as set. reloverday
 * is an int, and chagedRtnFlag and holdUnit are booleans, so those three start at 0 and false
 * rather than null. No setter touches any field but its own.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ContainerHoldDomain implements Serializable {
	private String relUser;
	private String relTime;
	private String code;
	/**
	 * Kept apart from chagedRtnFlag: setting rtnFlag does not change the boolean, which only
	 * setChagedRtnFlag changes.
	 */
	private String rtnFlag;
	private String group;
	private String setUser;
	private String status;
	private String msn;
	/**
	 * Amount and unit amount are strings, so any arithmetic on them needs the caller to parse them
	 * first.
	 */
	private String amount;
	private String unitAmount;
	private String refData;
	/**
	 * The set and release moments are each split into a date string and a time string, stored
	 * without parsing or any check of their order.
	 */
	private String setTime;
	private String setDate;
	private String hsn;
	private String inOut;
	/**
	 * Starts at 0, so an instance never given a value reads the same as one set to 0.
	 */
	private int reloverday;
	private String mrn;
	private boolean chagedRtnFlag;
	private String order;
	private String relDate;
	private String vessel;
	private String setCheck;
	private String voyage;
	private String operator;
	private String bondArea;
	private String contNo;
	private String state;
	/**
	 * Held as a string like the other dates; no format is checked here.
	 */
	private String baseDate;
	private String result;
	/**
	 * Starts false and stays false until setHoldUnit(true) is called.
	 */
	private boolean holdUnit;
	private String operInvoice;
	private String optionValue;
	private String remark;
	private String contPoint;
	private String tmlInCode;

	public String getRelUser() {
		return relUser;
	}

	public void setRelUser(String relUser) {
		this.relUser = relUser;
	}

	public String getRelTime() {
		return relTime;
	}

	public void setRelTime(String relTime) {
		this.relTime = relTime;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRtnFlag() {
		return rtnFlag;
	}

	public void setRtnFlag(String rtnFlag) {
		this.rtnFlag = rtnFlag;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getSetUser() {
		return setUser;
	}

	public void setSetUser(String setUser) {
		this.setUser = setUser;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUnitAmount() {
		return unitAmount;
	}

	public void setUnitAmount(String unitAmount) {
		this.unitAmount = unitAmount;
	}

	public String getRefData() {
		return refData;
	}

	public void setRefData(String refData) {
		this.refData = refData;
	}

	public String getSetTime() {
		return setTime;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
	}

	public String getSetDate() {
		return setDate;
	}

	public void setSetDate(String setDate) {
		this.setDate = setDate;
	}

	public String getHsn() {
		return hsn;
	}

	public void setHsn(String hsn) {
		this.hsn = hsn;
	}

	public String getInOut() {
		return inOut;
	}

	public void setInOut(String inOut) {
		this.inOut = inOut;
	}

	public int getReloverday() {
		return reloverday;
	}

	public void setReloverday(int reloverday) {
		this.reloverday = reloverday;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	/**
	 * JavaBeans introspection reads this getter as the property chagedRtnFlag, spelled exactly as
	 * here, so any mapping by property name must use that spelling.
	 */
	public boolean isChagedRtnFlag() {
		return chagedRtnFlag;
	}

	public void setChagedRtnFlag(boolean chagedRtnFlag) {
		this.chagedRtnFlag = chagedRtnFlag;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getRelDate() {
		return relDate;
	}

	public void setRelDate(String relDate) {
		this.relDate = relDate;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getSetCheck() {
		return setCheck;
	}

	public void setSetCheck(String setCheck) {
		this.setCheck = setCheck;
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

	public String getBondArea() {
		return bondArea;
	}

	public void setBondArea(String bondArea) {
		this.bondArea = bondArea;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getBaseDate() {
		return baseDate;
	}

	public void setBaseDate(String baseDate) {
		this.baseDate = baseDate;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Uses get rather than is; JavaBeans introspection accepts either for a boolean, so the
	 * property is still holdUnit.
	 */
	public boolean getHoldUnit() {
		return holdUnit;
	}

	public void setHoldUnit(boolean holdUnit) {
		this.holdUnit = holdUnit;
	}

	public String getOperInvoice() {
		return operInvoice;
	}

	public void setOperInvoice(String operInvoice) {
		this.operInvoice = operInvoice;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getContPoint() {
		return contPoint;
	}

	public void setContPoint(String contPoint) {
		this.contPoint = contPoint;
	}

	public String getTmlInCode() {
		return tmlInCode;
	}

	public void setTmlInCode(String tmlInCode) {
		this.tmlInCode = tmlInCode;
	}
}
