/*
 * Holds one pre-advice row as seven string fields, each with a plain getter and setter, and does
 * no checking or conversion. Unlike the int bookingSeq in EmptyContOutDomain, the booking sequence
 * here is text, so a caller moving it into an int must parse it and handle empty or non-numeric
 * values.
 */
package com.evratia.domain.gate;

public class EtgPreadviceDomain {
	private String etgPreRegono;
	private String etgPreContno;
	private String etgPreOperator;
	private String etgPreBookingno;
	private String etgPreMtyPlancont;
	private String etgPreMtyBookingseq;
	private String etgPrePreplanloc;
	
	public String getEtgPreRegono() {
		return etgPreRegono;
	}
	public String getEtgPreContno() {
		return etgPreContno;
	}
	public String getEtgPreOperator() {
		return etgPreOperator;
	}
	public String getEtgPreBookingno() {
		return etgPreBookingno;
	}

	public String getEtgPreMtyPlancont() {
		return etgPreMtyPlancont;
	}
	public String getEtgPrePreplanloc() {
		return etgPrePreplanloc;
	}
	public void setEtgPreRegono(String etgPreRegono) {
		this.etgPreRegono = etgPreRegono;
	}
	public void setEtgPreContno(String etgPreContno) {
		this.etgPreContno = etgPreContno;
	}
	public void setEtgPreOperator(String etgPreOperator) {
		this.etgPreOperator = etgPreOperator;
	}
	public void setEtgPreBookingno(String etgPreBookingno) {
		this.etgPreBookingno = etgPreBookingno;
	}
	public void setEtgPreMtyPlancont(String etgPreMtyPlancont) {
		this.etgPreMtyPlancont = etgPreMtyPlancont;
	}
	public void setEtgPrePreplanloc(String etgPrePreplanloc) {
		this.etgPrePreplanloc = etgPrePreplanloc;
	}
	/**
	 * Returned as text exactly as set, or null if never set.
	 */
	public String getEtgPreMtyBookingseq() {
		return etgPreMtyBookingseq;
	}
	public void setEtgPreMtyBookingseq(String etgPreMtyBookingseq) {
		this.etgPreMtyBookingseq = etgPreMtyBookingseq;
	}
}
