/*
 * Holds twenty String fields of one status record under the etcSt prefix: document ids and number,
 * file name, sender and receiver ids, receive and accept dates and times, message, process and
 * status codes, received and processed values, container number, remarks and two flags. It is a
 * Serializable mutable bean in which every field has exactly one getter and one setter. Nothing is
 * validated or derived, and each field reads null until it is set.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Every field is a non-transient String, so serialization writes all twenty.
 */
public class EdiStatusDomain implements Serializable {

	private String etcStEdocid;
	private String etcStEdocno;
	private String etcStFilename;
	private String etcStSendid;
	private String etcStRecvid;
	/**
	 * The receive date and time are kept apart, as are etcStAccedate and etcStAccetime. Ordering
	 * two records by moment means combining each pair first, and nothing here parses either part.
	 */
	private String etcStRecvdate;
	private String etcStRecvtime;
	private String etcStAccedate;
	private String etcStAccetime;
	/**
	 * etcStMssgfunc, etcStPrcsstat and etcStStatpara hold codes as free text, with no fixed set of
	 * allowed values checked here.
	 */
	private String etcStMssgfunc;
	private String etcStPrcsstat;
	private String etcStStatpara;
	private String etcStRecvcont;
	private String etcStPrcscont;
	private String etcStVssloper;
	private String etcStInout;
	private String etcStContno;
	private String etcStRemarks;
	/**
	 * etcStMoveflag and etcStRvflag are Strings, not booleans, so they can hold any text or null
	 * rather than just two states.
	 */
	private String etcStMoveflag;
	private String etcStRvflag;
	/**
	 * Each getter returns its field exactly as stored, so null or empty values pass through
	 * unchanged.
	 */
	public String getEtcStEdocid() {
		return etcStEdocid;
	}
	/**
	 * Setters assign directly and accept null or empty text; a second call simply overwrites the
	 * first.
	 */
	public void setEtcStEdocid(String etcStEdocid) {
		this.etcStEdocid = etcStEdocid;
	}
	public String getEtcStEdocno() {
		return etcStEdocno;
	}
	public void setEtcStEdocno(String etcStEdocno) {
		this.etcStEdocno = etcStEdocno;
	}
	public String getEtcStFilename() {
		return etcStFilename;
	}
	public void setEtcStFilename(String etcStFilename) {
		this.etcStFilename = etcStFilename;
	}
	public String getEtcStSendid() {
		return etcStSendid;
	}
	public void setEtcStSendid(String etcStSendid) {
		this.etcStSendid = etcStSendid;
	}
	public String getEtcStRecvid() {
		return etcStRecvid;
	}
	public void setEtcStRecvid(String etcStRecvid) {
		this.etcStRecvid = etcStRecvid;
	}
	public String getEtcStRecvdate() {
		return etcStRecvdate;
	}
	public void setEtcStRecvdate(String etcStRecvdate) {
		this.etcStRecvdate = etcStRecvdate;
	}
	public String getEtcStRecvtime() {
		return etcStRecvtime;
	}
	public void setEtcStRecvtime(String etcStRecvtime) {
		this.etcStRecvtime = etcStRecvtime;
	}
	public String getEtcStAccedate() {
		return etcStAccedate;
	}
	public void setEtcStAccedate(String etcStAccedate) {
		this.etcStAccedate = etcStAccedate;
	}
	public String getEtcStAccetime() {
		return etcStAccetime;
	}
	public void setEtcStAccetime(String etcStAccetime) {
		this.etcStAccetime = etcStAccetime;
	}
	public String getEtcStMssgfunc() {
		return etcStMssgfunc;
	}
	public void setEtcStMssgfunc(String etcStMssgfunc) {
		this.etcStMssgfunc = etcStMssgfunc;
	}
	public String getEtcStPrcsstat() {
		return etcStPrcsstat;
	}
	public void setEtcStPrcsstat(String etcStPrcsstat) {
		this.etcStPrcsstat = etcStPrcsstat;
	}
	public String getEtcStStatpara() {
		return etcStStatpara;
	}
	public void setEtcStStatpara(String etcStStatpara) {
		this.etcStStatpara = etcStStatpara;
	}
	public String getEtcStRecvcont() {
		return etcStRecvcont;
	}
	public void setEtcStRecvcont(String etcStRecvcont) {
		this.etcStRecvcont = etcStRecvcont;
	}
	public String getEtcStPrcscont() {
		return etcStPrcscont;
	}
	public void setEtcStPrcscont(String etcStPrcscont) {
		this.etcStPrcscont = etcStPrcscont;
	}
	public String getEtcStVssloper() {
		return etcStVssloper;
	}
	public void setEtcStVssloper(String etcStVssloper) {
		this.etcStVssloper = etcStVssloper;
	}
	public String getEtcStInout() {
		return etcStInout;
	}
	public void setEtcStInout(String etcStInout) {
		this.etcStInout = etcStInout;
	}
	public String getEtcStContno() {
		return etcStContno;
	}
	public void setEtcStContno(String etcStContno) {
		this.etcStContno = etcStContno;
	}
	public String getEtcStRemarks() {
		return etcStRemarks;
	}
	public void setEtcStRemarks(String etcStRemarks) {
		this.etcStRemarks = etcStRemarks;
	}
	public String getEtcStMoveflag() {
		return etcStMoveflag;
	}
	public void setEtcStMoveflag(String etcStMoveflag) {
		this.etcStMoveflag = etcStMoveflag;
	}
	public String getEtcStRvflag() {
		return etcStRvflag;
	}
	/**
	 * The class defines no equals, hashCode or toString, so two records with the same values
	 * compare unequal.
	 */
	public void setEtcStRvflag(String etcStRvflag) {
		this.etcStRvflag = etcStRvflag;
	}
}
