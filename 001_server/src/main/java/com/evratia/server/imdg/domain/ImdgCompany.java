/*
 * Extends the clt.oasis IMDG company model with an id, IMDG and UN number list strings, an
 * operator, chkThru and a start and end date. The strings start empty, while both dates stay null
 * until set, so code comparing dates must check for null first.
 */
package com.evratia.server.imdg.domain;

import java.util.Date;

public class ImdgCompany extends clt.oasis.server.imdg.model.ImdgCompany {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String imdgList = "";
	private String unnoList = "";
	private String operator = "";
	private String chkThru = "";
	/**
	 * No check here keeps startDate before endDate; setters store whatever they receive, including
	 * null.
	 */
	private Date startDate;
	private Date endDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImdgList() {
		return imdgList;
	}

	public void setImdgList(String imdgList) {
		this.imdgList = imdgList;
	}

	public String getUnnoList() {
		return unnoList;
	}

	public void setUnnoList(String unnoList) {
		this.unnoList = unnoList;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getChkThru() {
		return chkThru;
	}

	public void setChkThru(String chkThru) {
		this.chkThru = chkThru;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
