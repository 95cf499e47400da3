/*
 * Holds one movement-in-yard record as a mutable, serializable bean: twenty cymOrder fields plus
 * vessel, voyage, crane, flag, pool, process and date-range fields. Each field is reached only
 * through its own getter and setter. No method reads one field to compute another, so nothing ties
 * the values together and setters may be called in any order. Dates, times and quantities are kept
 * as raw strings that are never parsed or checked, so their format is whatever the code filling
 * the object writes. Only ytmin, ytmax and process are ints and start at 0; every other field
 * starts null.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Default field-by-field serialization works here because every field is a String or an int. No
 * serialVersionUID is declared, so Java computes one from the class structure; adding, removing or
 * retyping a field changes it, and a stream written by a differently shaped copy of the class then
 * fails to read.
 */
public class MovementInYardDomain implements Serializable {
	
	/*cym_order_no code*/
	private String cymOrderCode;
	/*cym_order_no description*/
	private String cymOrderDescription;
	/*cym_order_no plandate*/
	private String cymOrderPlandate;
	/*cym_order_no plantime*/
	private String cymOrderPlantime;
	/*cym_order_no allodate*/
	private String cymOrderAllodate;
	/*cym_order_no allotime*/
	private String cymOrderAllotime;
	/*cym_order_no compdate*/
	private String cymOrderCompdate;
	/*cym_order_no comptime*/
	private String cymOrderComptime;
	/*cym_order_no director*/
	private String cymOrderDirector;
	/*cym_order_no userid*/
	private String cymOrderUserid;
	/*cym_order_no alloqty*/
	private String cymOrderAlloqty;
	/*cym_order_no compqty*/
	private String cymOrderCompqty;
	/*cym_order_no remark*/
	private String cymOrderRemark;
	/*cym_order_no planst*/
	private String cymOrderPlanst;
	/*cym_order_no holdchk*/
	private String cymOrderHoldchk;
	/*cym_order_no plandatesum*/
	private String cymOrderPlandatesum;
	/*cym_order_no allodatesum*/
	private String cymOrderAllodatesum;
	/*cym_order_no compdatesum*/
	private String cymOrderCompdatesum;
	/*cym_order_no lastdate*/
	private String cymOrderLastdate;
	/*cym_order_no lasttime*/
	private String cymOrderLasttime;
	
	/*Vessel name*/
	private String vitualVessel;
	/*Voyage*/
	private String vitualVoyage;
	/*crane*/
	private String craneno;
	
	/*activeyn*/
	private String activeyn;
	
	/*ytuse*/
	private String ytuse;
	
	/*ytFetching*/
	private String ytFetching;
	
	/*ytMin*/
	private int ytmin;
	/*ytMax*/
	private int ytmax;
	
	/*pool*/
	private String poolName;
	/*process*/
	private int process;
	/*billCheck*/
	private String billCheck;
	/*search Date*/
	private String searchDate;
	/*fromDate*/
	private String fromDate;
	/*toDate*/
	private String toDate;
	
	/**
	 * Returns null until setCymOrderCode is called, since the field has no initializer and no
	 * default code is substituted.
	 */
	public String getCymOrderCode() {
		return cymOrderCode;
	}
	public void setCymOrderCode(String cymOrderCode) {
		this.cymOrderCode = cymOrderCode;
	}
	public String getCymOrderDescription() {
		return cymOrderDescription;
	}
	public void setCymOrderDescription(String cymOrderDescription) {
		this.cymOrderDescription = cymOrderDescription;
	}
	/**
	 * Plan date and plan time live in two separate strings, so a caller wanting one moment must
	 * join this value with getCymOrderPlantime itself; the allo, comp and last date/time pairs
	 * below are split the same way.
	 */
	public String getCymOrderPlandate() {
		return cymOrderPlandate;
	}
	public void setCymOrderPlandate(String cymOrderPlandate) {
		this.cymOrderPlandate = cymOrderPlandate;
	}
	public String getCymOrderPlantime() {
		return cymOrderPlantime;
	}
	public void setCymOrderPlantime(String cymOrderPlantime) {
		this.cymOrderPlantime = cymOrderPlantime;
	}
	public String getCymOrderAllodate() {
		return cymOrderAllodate;
	}
	public void setCymOrderAllodate(String cymOrderAllodate) {
		this.cymOrderAllodate = cymOrderAllodate;
	}
	public String getCymOrderAllotime() {
		return cymOrderAllotime;
	}
	public void setCymOrderAllotime(String cymOrderAllotime) {
		this.cymOrderAllotime = cymOrderAllotime;
	}
	public String getCymOrderCompdate() {
		return cymOrderCompdate;
	}
	public void setCymOrderCompdate(String cymOrderCompdate) {
		this.cymOrderCompdate = cymOrderCompdate;
	}
	public String getCymOrderComptime() {
		return cymOrderComptime;
	}
	public void setCymOrderComptime(String cymOrderComptime) {
		this.cymOrderComptime = cymOrderComptime;
	}
	public String getCymOrderDirector() {
		return cymOrderDirector;
	}
	public void setCymOrderDirector(String cymOrderDirector) {
		this.cymOrderDirector = cymOrderDirector;
	}
	public String getCymOrderUserid() {
		return cymOrderUserid;
	}
	public void setCymOrderUserid(String cymOrderUserid) {
		this.cymOrderUserid = cymOrderUserid;
	}
	/**
	 * The quantity comes back as a String, not a number, so a caller doing arithmetic must parse
	 * it and handle null or non-numeric text; for example, Integer.parseInt on a null from an
	 * unset object throws NumberFormatException.
	 */
	public String getCymOrderAlloqty() {
		return cymOrderAlloqty;
	}
	public void setCymOrderAlloqty(String cymOrderAlloqty) {
		this.cymOrderAlloqty = cymOrderAlloqty;
	}
	public String getCymOrderCompqty() {
		return cymOrderCompqty;
	}
	public void setCymOrderCompqty(String cymOrderCompqty) {
		this.cymOrderCompqty = cymOrderCompqty;
	}
	public String getCymOrderRemark() {
		return cymOrderRemark;
	}
	public void setCymOrderRemark(String cymOrderRemark) {
		this.cymOrderRemark = cymOrderRemark;
	}
	public String getCymOrderPlanst() {
		return cymOrderPlanst;
	}
	public void setCymOrderPlanst(String cymOrderPlanst) {
		this.cymOrderPlanst = cymOrderPlanst;
	}
	public String getCymOrderHoldchk() {
		return cymOrderHoldchk;
	}
	public void setCymOrderHoldchk(String cymOrderHoldchk) {
		this.cymOrderHoldchk = cymOrderHoldchk;
	}
	/**
	 * Stored exactly as set; the class never derives this value from the plan date or any other
	 * field.
	 */
	public String getCymOrderPlandatesum() {
		return cymOrderPlandatesum;
	}
	public void setCymOrderPlandatesum(String cymOrderPlandatesum) {
		this.cymOrderPlandatesum = cymOrderPlandatesum;
	}
	public String getCymOrderAllodatesum() {
		return cymOrderAllodatesum;
	}
	public void setCymOrderAllodatesum(String cymOrderAllodatesum) {
		this.cymOrderAllodatesum = cymOrderAllodatesum;
	}
	public String getCymOrderCompdatesum() {
		return cymOrderCompdatesum;
	}
	public void setCymOrderCompdatesum(String cymOrderCompdatesum) {
		this.cymOrderCompdatesum = cymOrderCompdatesum;
	}
	public String getCymOrderLastdate() {
		return cymOrderLastdate;
	}
	public void setCymOrderLastdate(String cymOrderLastdate) {
		this.cymOrderLastdate = cymOrderLastdate;
	}
	public String getCymOrderLasttime() {
		return cymOrderLasttime;
	}
	public void setCymOrderLasttime(String cymOrderLasttime) {
		this.cymOrderLasttime = cymOrderLasttime;
	}
	public String getVitualVessel() {
		return vitualVessel;
	}
	public void setVitualVessel(String vitualVessel) {
		this.vitualVessel = vitualVessel;
	}
	public String getVitualVoyage() {
		return vitualVoyage;
	}
	public void setVitualVoyage(String vitualVoyage) {
		this.vitualVoyage = vitualVoyage;
	}
	public String getCraneno() {
		return craneno;
	}
	public void setCraneno(String craneno) {
		this.craneno = craneno;
	}
	public String getActiveyn() {
		return activeyn;
	}
	public void setActiveyn(String activeyn) {
		this.activeyn = activeyn;
	}
	public String getYtuse() {
		return ytuse;
	}
	public void setYtuse(String ytuse) {
		this.ytuse = ytuse;
	}
	public String getYtFetching() {
		return ytFetching;
	}
	public void setYtFetching(String ytFetching) {
		this.ytFetching = ytFetching;
	}
	/**
	 * Reads 0 when never set, so an unset minimum cannot be told apart from an explicit 0.
	 */
	public int getYtmin() {
		return ytmin;
	}
	/**
	 * Nothing checks ytmin against ytmax: setYtmin(5) after setYtmax(3) is kept as is, leaving the
	 * minimum above the maximum.
	 */
	public void setYtmin(int ytmin) {
		this.ytmin = ytmin;
	}
	public int getYtmax() {
		return ytmax;
	}
	public void setYtmax(int ytmax) {
		this.ytmax = ytmax;
	}
	public String getPoolName() {
		return poolName;
	}
	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}
	/**
	 * Has the same int default as ytmin and ytmax: 0 until set.
	 */
	public int getProcess() {
		return process;
	}
	public void setProcess(int process) {
		this.process = process;
	}
	public String getBillCheck() {
		return billCheck;
	}
	public void setBillCheck(String billCheck) {
		this.billCheck = billCheck;
	}
	/**
	 * searchDate, fromDate and toDate are independent strings; the class neither keeps fromDate
	 * before toDate nor relates either of them to searchDate.
	 */
	public String getSearchDate() {
		return searchDate;
	}
	public void setSearchDate(String searchDate) {
		this.searchDate = searchDate;
	}
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
