/*
 * Carries one order list row: identifiers, allocation, plan and completion dates and times, three
 * locations and a plan sequence. All are strings except orderListMiyPlanseq, which is an int and
 * reads 0 when never set. Setters store values as given, with no parsing, trimming or check that a
 * date and its time belong together. Dates and times are held apart as text, so sorting or
 * comparing them correctly needs both parts and a fixed text format from whoever fills them.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardMIYDomain implements Serializable {
	private String orderListSeqno;
	/**
	 * orderListAlloTime and orderAllotime are distinct fields, as are orderListAlloDate and
	 * orderAllodate. Setting one leaves the other untouched, so a caller must set the one its
	 * reader uses.
	 */
	private String orderListAlloTime;
	/**
	 * orderCode, oldOrderCode and importOrderCode are three separate strings; nothing here copies
	 * one into another when a code changes.
	 */
	private String orderCode;
	/**
	 * orderListPoint is text here, unlike the double point of YardPlanContInfoDomain, so moving it
	 * between the two needs an explicit parse.
	 */
	private String orderListPoint;
	private String orderListXrCheck;
	private String oldOrderCode;
	private String orderListContNo;
	private String jobQueQueName;
	private String orderListOnchDate;
	private String orderListPlanTime;
	private String orderListDedicate;
	/**
	 * jobQueCompFlag is kept as a string like the rest, and its value is not turned into a
	 * boolean.
	 */
	private String jobQueCompFlag;
	private String importOrderCode;
	private String orderAllodate;
	private String orderListPlanDate;
	/**
	 * As an int, the plan sequence can't hold null, so an unset value and a real sequence of 0
	 * read back the same.
	 */
	private int orderListMiyPlanseq;
	private String orderAllotime;
	private String orderListCompDate;
	private String orderListAlloDate;
	/**
	 * orderListClocation, orderListPlocation and orderListOlocation are independent strings;
	 * setting one never changes another.
	 */
	private String orderListClocation;
	private String orderListPlocation;
	private String orderListOlocation;
	/**
	 * orderListIso is stored as given, with no length or format check.
	 */
	private String orderListIso;

	public String getOrderListSeqno() {
		return orderListSeqno;
	}

	public void setOrderListSeqno(String orderListSeqno) {
		this.orderListSeqno = orderListSeqno;
	}

	public String getOrderListAlloTime() {
		return orderListAlloTime;
	}

	public void setOrderListAlloTime(String orderListAlloTime) {
		this.orderListAlloTime = orderListAlloTime;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderListPoint() {
		return orderListPoint;
	}

	public void setOrderListPoint(String orderListPoint) {
		this.orderListPoint = orderListPoint;
	}

	public String getOrderListXrCheck() {
		return orderListXrCheck;
	}

	public void setOrderListXrCheck(String orderListXrCheck) {
		this.orderListXrCheck = orderListXrCheck;
	}

	public String getOldOrderCode() {
		return oldOrderCode;
	}

	public void setOldOrderCode(String oldOrderCode) {
		this.oldOrderCode = oldOrderCode;
	}

	public String getOrderListContNo() {
		return orderListContNo;
	}

	public void setOrderListContNo(String orderListContNo) {
		this.orderListContNo = orderListContNo;
	}

	public String getJobQueQueName() {
		return jobQueQueName;
	}

	public void setJobQueQueName(String jobQueQueName) {
		this.jobQueQueName = jobQueQueName;
	}

	public String getOrderListOnchDate() {
		return orderListOnchDate;
	}

	public void setOrderListOnchDate(String orderListOnchDate) {
		this.orderListOnchDate = orderListOnchDate;
	}

	public String getOrderListPlanTime() {
		return orderListPlanTime;
	}

	public void setOrderListPlanTime(String orderListPlanTime) {
		this.orderListPlanTime = orderListPlanTime;
	}

	public String getOrderListDedicate() {
		return orderListDedicate;
	}

	public void setOrderListDedicate(String orderListDedicate) {
		this.orderListDedicate = orderListDedicate;
	}

	public String getJobQueCompFlag() {
		return jobQueCompFlag;
	}

	public void setJobQueCompFlag(String jobQueCompFlag) {
		this.jobQueCompFlag = jobQueCompFlag;
	}

	public String getImportOrderCode() {
		return importOrderCode;
	}

	public void setImportOrderCode(String importOrderCode) {
		this.importOrderCode = importOrderCode;
	}

	public String getOrderAllodate() {
		return orderAllodate;
	}

	public void setOrderAllodate(String orderAllodate) {
		this.orderAllodate = orderAllodate;
	}

	public String getOrderListPlanDate() {
		return orderListPlanDate;
	}

	public void setOrderListPlanDate(String orderListPlanDate) {
		this.orderListPlanDate = orderListPlanDate;
	}

	public int getOrderListMiyPlanseq() {
		return orderListMiyPlanseq;
	}

	public void setOrderListMiyPlanseq(int orderListMiyPlanseq) {
		this.orderListMiyPlanseq = orderListMiyPlanseq;
	}

	public String getOrderAllotime() {
		return orderAllotime;
	}

	public void setOrderAllotime(String orderAllotime) {
		this.orderAllotime = orderAllotime;
	}

	public String getOrderListCompDate() {
		return orderListCompDate;
	}

	public void setOrderListCompDate(String orderListCompDate) {
		this.orderListCompDate = orderListCompDate;
	}

	public String getOrderListAlloDate() {
		return orderListAlloDate;
	}

	public void setOrderListAlloDate(String orderListAlloDate) {
		this.orderListAlloDate = orderListAlloDate;
	}

	public String getOrderListClocation() {
		return orderListClocation;
	}

	public void setOrderListClocation(String orderListClocation) {
		this.orderListClocation = orderListClocation;
	}

	public String getOrderListPlocation() {
		return orderListPlocation;
	}

	public void setOrderListPlocation(String orderListPlocation) {
		this.orderListPlocation = orderListPlocation;
	}

	public String getOrderListOlocation() {
		return orderListOlocation;
	}

	public void setOrderListOlocation(String orderListOlocation) {
		this.orderListOlocation = orderListOlocation;
	}

	public String getOrderListIso() {
		return orderListIso;
	}

	public void setOrderListIso(String orderListIso) {
		this.orderListIso = orderListIso;
	}
}
