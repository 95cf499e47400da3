/*
 * Holds one job order as mutable String fields, each set and read through its own accessor pair
 * with no checks or derived values. Every value, including point and seqno, is text, so callers
 * that order or compare them must parse first. The class implements Serializable without a
 * serialVersionUID, so its computed version changes with its field layout.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class ShipJobOrderDomain implements Serializable{
	
	private String contno;
	private String point;
	
	/**
	 * As a String, seqno compares lexically: "10" sorts before "9" unless the caller converts it
	 * to a number.
	 */
	private String seqno;
	private String vessel;
	private String voyage;
	private String jobtype;
	private String queuename;
	
	/**
	 * Each date and its time are separate fields with no combined value; nothing here validates
	 * their format or keeps a pair set together.
	 */
	private String etwdate;
	private String etwtime;
	private String etcdate;
	private String etctime;
	
	private String job_sec;//job_section
	
	private String twintandem;
	private String dualcycle;
	
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getSeqno() {
		return seqno;
	}
	public void setSeqno(String seqno) {
		this.seqno = seqno;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public String getJobtype() {
		return jobtype;
	}
	public void setJobtype(String jobtype) {
		this.jobtype = jobtype;
	}
	public String getQueuename() {
		return queuename;
	}
	public void setQueuename(String queuename) {
		this.queuename = queuename;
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
	public String getEtcdate() {
		return etcdate;
	}
	public void setEtcdate(String etcdate) {
		this.etcdate = etcdate;
	}
	public String getEtctime() {
		return etctime;
	}
	public void setEtctime(String etctime) {
		this.etctime = etctime;
	}
	public String getJob_sec() {
		return job_sec;
	}
	public void setJob_sec(String job_sec) {
		this.job_sec = job_sec;
	}
	public String getTwintandem() {
		return twintandem;
	}
	public void setTwintandem(String twintandem) {
		this.twintandem = twintandem;
	}
	public String getDualcycle() {
		return dualcycle;
	}
	public void setDualcycle(String dualcycle) {
		this.dualcycle = dualcycle;
	}
	
	
	
	
}
