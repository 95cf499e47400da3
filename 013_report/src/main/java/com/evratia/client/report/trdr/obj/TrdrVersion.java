/*
 * Mutable holder for the four text fields of a report's version header. Each setter stores its
 * value as given, with no check, trim or conversion, and each getter returns null until its setter
 * has run.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: TDR/RDR version header (record 00)
//****************************************************************
public class TrdrVersion {
	private String recordId;

	private String messageType;

	private String company;

	private String versionNo;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
}
