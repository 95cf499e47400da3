package com.evratia.rmi.domain.rdt;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class RdtDomain implements Serializable {
	private String mchNo;
	private String userId;
	private String startDateTime;
	private String mchTmdrCode;
	private String jobOdrYtno;
	private String jobOdrSeqno;

	public String getMchNo() {
		return mchNo;
	}

	public void setMchNo(String mchNo) {
		this.mchNo = mchNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getMchTmdrCode() {
		return mchTmdrCode;
	}

	public void setMchTmdrCode(String mchTmdrCode) {
		this.mchTmdrCode = mchTmdrCode;
	}

	public String getJobOdrYtno() {
		return jobOdrYtno;
	}

	public void setJobOdrYtno(String jobOdrYtno) {
		this.jobOdrYtno = jobOdrYtno;
	}

	public String getJobOdrSeqno() {
		return jobOdrSeqno;
	}

	public void setJobOdrSeqno(String jobOdrSeqno) {
		this.jobOdrSeqno = jobOdrSeqno;
	}
}
