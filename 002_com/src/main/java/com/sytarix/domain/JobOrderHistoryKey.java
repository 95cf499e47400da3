/*
 * Holds the five values that identify one job-order-history row, separate from the data fields so
 * that JobOrderHistory can extend it. It is Serializable with no declared serialVersionUID, so the
 * JVM computes one from the class shape, and adding or renaming members changes it. It does not
 * override equals or hashCode, so two keys with equal values are different map keys.
 */
package com.sytarix.domain;

import java.io.Serializable;

public  class JobOrderHistoryKey implements Serializable{
	private String jobHistContno;
	/**
	 * Date and time are held as separate Strings, with no format checked.
	 */
	private String jobHistDate;
	/**
	 * Boxed Short, which may be null. Unboxing a null throws NullPointerException.
	 */
	private Short jobHistPoint;
	private String jobHistSeqno;
	private String jobHistTime;	
	public String getJobHistContno() {
		return jobHistContno;
	}
	public void setJobHistContno(String jobHistContno) {
		this.jobHistContno = jobHistContno;
	}
	public String getJobHistDate() {
		return jobHistDate;
	}
	public void setJobHistDate(String jobHistDate) {
		this.jobHistDate = jobHistDate;
	}
	public Short getJobHistPoint() {
		return jobHistPoint;
	}
	public void setJobHistPoint(Short jobHistPoint) {
		this.jobHistPoint = jobHistPoint;
	}
	public String getJobHistSeqno() {
		return jobHistSeqno;
	}
	public void setJobHistSeqno(String jobHistSeqno) {
		this.jobHistSeqno = jobHistSeqno;
	}
	public String getJobHistTime() {
		return jobHistTime;
	}
	public void setJobHistTime(String jobHistTime) {
		this.jobHistTime = jobHistTime;
	}

}
