/*
 * Holds one queue schedule row joined with its crane's work window: queue identity, sequence and
 * quantity counts, planned, work-start and completion moments, completion and stop details, and
 * the crane's own identity and start and end times. Each field has a plain getter and setter with
 * no logic, so values pass through unchanged. The int fields default to 0 and the String fields to
 * null until set, so an unset count cannot be told apart from a real zero.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class JobScheduleDomain implements Serializable {
	
	private String jobQueVessel;
	private String jobQueVoyage;
	private String	jobQueQueuename;
	private String jobQueCraneno;
	/**
	 * Sequence and the three quantities are ints; nothing here relates them to one another, so any
	 * relation between total, planned and completed counts is up to the caller.
	 */
	private int jobQueSeq;
	private int jobQueTotalqty;
	private int jobQuePlanqty;
	private int jobQueCompqty;
	
	/**
	 * Planned, work-start and completion moments each use a date string and a time string pair;
	 * nothing parses them, so ordering or combining them is up to the caller.
	 */
	private String jobQuePlndDate;
	private String jobQuePlndTime;
	private String jobQueWkstDate;
	private String jobQueWkstTime;
	private String jobQueCompDate;
	private String jobQueCompTime;
	
	private String jobQueCompflag;
	private String jobQueAfterrsn;
	/**
	 * Unlike the reason beside it, this value is an int and reads as 0 when never set.
	 */
	private int jobQueAfterstop;
	private String jobQueActiveyn;
	/**
	 * A String field whose name differs only in letter case from the int jobQuePlanqty above; the
	 * two are independent, so setJobQuePlanQty(String) and setJobQuePlanqty(int) write different
	 * fields and each getter returns only its own.
	 */
	private String jobQuePlanQty;
	
	private String jobQueDisload;
	
	/**
	 * The crane block repeats crane number, vessel and voyage separately from the queue fields;
	 * setting one set never updates the other, so keeping them consistent falls to whoever fills
	 * the object.
	 */
	private String jobCraneCraneNo;
	private String jobCraneStartDate;
	private String jobCraneStartTime;
	private String jobCraneEndDate;
	private String jobCraneEndTime;
	private String jobCraneVessel;
	private String jobCraneVoyage;
	
	/**
	 * These accessors serve the String plan quantity; the int one is read through getJobQuePlanqty
	 * further down.
	 */
	public String getJobQuePlanQty() {
		return jobQuePlanQty;
	}
	public void setJobQuePlanQty(String jobQuePlanQty) {
		this.jobQuePlanQty = jobQuePlanQty;
	}
	public String getJobQueVessel() {
		return jobQueVessel;
	}
	public String getJobQueVoyage() {
		return jobQueVoyage;
	}
	public String getJobQueQueuename() {
		return jobQueQueuename;
	}
	public String getJobQueCraneno() {
		return jobQueCraneno;
	}
	public int getJobQueSeq() {
		return jobQueSeq;
	}
	public int getJobQueTotalqty() {
		return jobQueTotalqty;
	}
	public int getJobQuePlanqty() {
		return jobQuePlanqty;
	}
	public int getJobQueCompqty() {
		return jobQueCompqty;
	}
	public String getJobQuePlndDate() {
		return jobQuePlndDate;
	}
	public String getJobQuePlndTime() {
		return jobQuePlndTime;
	}
	public String getJobQueWkstDate() {
		return jobQueWkstDate;
	}
	public String getJobQueWkstTime() {
		return jobQueWkstTime;
	}
	public String getJobQueCompDate() {
		return jobQueCompDate;
	}
	public String getJobQueCompTime() {
		return jobQueCompTime;
	}
	public String getJobQueCompflag() {
		return jobQueCompflag;
	}
	public String getJobQueAfterrsn() {
		return jobQueAfterrsn;
	}
	public int getJobQueAfterstop() {
		return jobQueAfterstop;
	}
	public String getJobQueActiveyn() {
		return jobQueActiveyn;
	}
	public String getJobQueDisload() {
		return jobQueDisload;
	}
	public void setJobQueVessel(String jobQueVessel) {
		this.jobQueVessel = jobQueVessel;
	}

	public void setJobQueVoyage(String jobQueVoyage) {
		this.jobQueVoyage = jobQueVoyage;
	}

	public void setJobQueQueuename(String jobQueQueuename) {
		this.jobQueQueuename = jobQueQueuename;
	}

	public void setJobQueCraneno(String jobQueCraneno) {
		this.jobQueCraneno = jobQueCraneno;
	}

	public void setJobQueSeq(int jobQueSeq) {
		this.jobQueSeq = jobQueSeq;
	}

	public void setJobQueTotalqty(int jobQueTotalqty) {
		this.jobQueTotalqty = jobQueTotalqty;
	}

	public void setJobQuePlanqty(int jobQuePlanqty) {
		this.jobQuePlanqty = jobQuePlanqty;
	}

	public void setJobQueCompqty(int jobQueCompqty) {
		this.jobQueCompqty = jobQueCompqty;
	}

	public void setJobQuePlndDate(String jobQuePlndDate) {
		this.jobQuePlndDate = jobQuePlndDate;
	}

	public void setJobQuePlndTime(String jobQuePlndTime) {
		this.jobQuePlndTime = jobQuePlndTime;
	}

	public void setJobQueWkstDate(String jobQueWkstDate) {
		this.jobQueWkstDate = jobQueWkstDate;
	}

	public void setJobQueWkstTime(String jobQueWkstTime) {
		this.jobQueWkstTime = jobQueWkstTime;
	}

	public void setJobQueCompDate(String jobQueCompDate) {
		this.jobQueCompDate = jobQueCompDate;
	}

	public void setJobQueCompTime(String jobQueCompTime) {
		this.jobQueCompTime = jobQueCompTime;
	}

	public void setJobQueCompflag(String jobQueCompflag) {
		this.jobQueCompflag = jobQueCompflag;
	}

	public void setJobQueAfterrsn(String jobQueAfterrsn) {
		this.jobQueAfterrsn = jobQueAfterrsn;
	}

	public void setJobQueAfterstop(int jobQueAfterstop) {
		this.jobQueAfterstop = jobQueAfterstop;
	}

	public void setJobQueActiveyn(String jobQueActiveyn) {
		this.jobQueActiveyn = jobQueActiveyn;
	}

	public void setJobQueDisload(String jobQueDisload) {
		this.jobQueDisload = jobQueDisload;
	}
	public String getJobCraneCraneNo() {
		return jobCraneCraneNo;
	}
	public String getJobCraneStartDate() {
		return jobCraneStartDate;
	}
	public String getJobCraneStartTime() {
		return jobCraneStartTime;
	}
	public String getJobCraneEndDate() {
		return jobCraneEndDate;
	}
	public String getJobCraneEndTime() {
		return jobCraneEndTime;
	}
	public String getJobCraneVessel() {
		return jobCraneVessel;
	}
	public String getJobCraneVoyage() {
		return jobCraneVoyage;
	}
	public void setJobCraneCraneNo(String jobCraneCraneNo) {
		this.jobCraneCraneNo = jobCraneCraneNo;
	}
	public void setJobCraneStartDate(String jobCraneStartDate) {
		this.jobCraneStartDate = jobCraneStartDate;
	}
	public void setJobCraneStartTime(String jobCraneStartTime) {
		this.jobCraneStartTime = jobCraneStartTime;
	}
	public void setJobCraneEndDate(String jobCraneEndDate) {
		this.jobCraneEndDate = jobCraneEndDate;
	}
	public void setJobCraneEndTime(String jobCraneEndTime) {
		this.jobCraneEndTime = jobCraneEndTime;
	}
	public void setJobCraneVessel(String jobCraneVessel) {
		this.jobCraneVessel = jobCraneVessel;
	}
	public void setJobCraneVoyage(String jobCraneVoyage) {
		this.jobCraneVoyage = jobCraneVoyage;
	}
	



	
}
