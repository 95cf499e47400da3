/*
 * Carries one order row between server and caller as plain properties, with one behaviour of its
 * own: swapOrder trades the ytno value between two instances and leaves every other field with its
 * order. Every setter stores the given reference or number as is, with no check, trim or copy, so
 * null and empty strings pass through unchanged. It is Serializable with no declared
 * serialVersionUID, so its serial form depends on the class's members, and sender and receiver
 * need the same shape of this class.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YTOrderDomain implements Serializable {
	private String conttype;
	private String queuename;
	private String foreafter;
	private String topos;
	private String frompos;
	private String jobtype;
	/**
	 * gcseq and weight are primitives, so an order whose value was never set reads back as 0
	 * rather than as absent, and a caller can't tell the two apart.
	 */
	private int gcseq;
	private int weight;
	private String commodity;
	private String status;
	private String pod;
	private String seqno;
	/**
	 * point is a double that starts at 0.0, the same as an explicit zero, so an unset point can't
	 * be detected here.
	 */
	private double point;
	private String iso;
	private String gcno;
	private String machine;
	private String ytno;
	private String jobstatus;
	private String abort;
	private String contno;
	private String userid;
	private String etwdate;
	private String etwtime;
	private String errorcode;
	private String program;
	private String reorder;

	public String getConttype() {
		return conttype;
	}

	public void setConttype(String conttype) {
		this.conttype = conttype;
	}

	public String getQueuename() {
		return queuename;
	}

	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}

	public String getForeafter() {
		return foreafter;
	}

	public void setForeafter(String foreafter) {
		this.foreafter = foreafter;
	}

	public String getTopos() {
		return topos;
	}

	public void setTopos(String topos) {
		this.topos = topos;
	}

	public String getFrompos() {
		return frompos;
	}

	public void setFrompos(String frompos) {
		this.frompos = frompos;
	}

	public String getJobtype() {
		return jobtype;
	}

	public void setJobtype(String jobtype) {
		this.jobtype = jobtype;
	}

	public int getGcseq() {
		return gcseq;
	}

	public void setGcseq(int gcseq) {
		this.gcseq = gcseq;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getCommodity() {
		return commodity;
	}

	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getSeqno() {
		return seqno;
	}

	public void setSeqno(String seqno) {
		this.seqno = seqno;
	}

	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getGcno() {
		return gcno;
	}

	public void setGcno(String gcno) {
		this.gcno = gcno;
	}

	public String getMachine() {
		return machine;
	}

	public void setMachine(String machine) {
		this.machine = machine;
	}

	public String getYtno() {
		return ytno;
	}

	public void setYtno(String ytno) {
		this.ytno = ytno;
	}

	public String getJobstatus() {
		return jobstatus;
	}

	public void setJobstatus(String jobstatus) {
		this.jobstatus = jobstatus;
	}

	public String getAbort() {
		return abort;
	}

	public void setAbort(String abort) {
		this.abort = abort;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getEtwdate() {
		return etwdate;
	}

	public void setEtwdate(String etwdate) {
		this.etwdate = etwdate;
	}

	public String getEtwtime() {
		return etwtime;
	}

	public void setEtwtime(String etwtime) {
		this.etwtime = etwtime;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getReorder() {
		return reorder;
	}

	public void setReorder(String reorder) {
		this.reorder = reorder;
	}

	/** Exchanges the trucks of the two orders: each order takes the other's YT number. */
	public void swapOrder(YTOrderDomain other) {
		// The old value goes to a local first; without it, this.ytno would be overwritten before
		// other could receive it. For example, if this holds "A" and other holds "B", after the
		// three steps this holds "B" and other holds "A". Calling it with this itself leaves the
		// value unchanged. A null other throws NullPointerException when other.ytno is read, which
		// happens before this.ytno is assigned, so nothing changes.
		String ytno = this.ytno;
		this.ytno = other.ytno;
		other.ytno = ytno;
	}
}
