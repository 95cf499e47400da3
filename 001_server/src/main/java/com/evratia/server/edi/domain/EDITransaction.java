/*
 * Extends the clt.oasis EDI transaction with public header fields, each string starting empty,
 * plus a change count starting at zero.
 */
package com.evratia.server.edi.domain;

public class EDITransaction extends clt.oasis.server.edi.model.EDITransaction {

	private static final long serialVersionUID = 1L;

	public String ediType = "";
	public String userAction = "";
	public String status = "";
	public String sender = "";
	public String recipient = "";
	public String vslCd = "";
	public String voyNo = "";
	public String portCd = "";
	public String dirCd = "";
	public String callInd = "";
	public String ediUser = "";
	public String ediFileName = "";
	public int changeCount;
	public String ediDate = "";
	public String ediTime = "";

	/**
	 * Appends one error detail, creating the list on first use.
	 */
	public void adderrDetail(EDIErrDetail detail) {
		// errDetail is inherited and may be null, so the list is created on first add; the raw
		// ArrayList accepts any element.
		if (errDetail == null) errDetail = new java.util.ArrayList();
		errDetail.add(detail);
	}
}
