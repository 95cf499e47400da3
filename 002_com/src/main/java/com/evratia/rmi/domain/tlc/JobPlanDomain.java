/*
 * Carries one row of job-plan data as plain String properties, each with a matching getter and
 * setter and no logic between them, so a value set is returned unchanged and an unset one comes
 * back null. The fields fall into three groups marked by the inline comments: queue and container
 * identifiers, crane timing and queue settings, and pool settings, followed by two color strings.
 * Because every field is a String and the class implements Serializable, default Java
 * serialization covers the whole object without custom code.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one builds an instance with every field
 * null, and callers fill it through the setters in any order.
 */
public class JobPlanDomain implements Serializable {
	
	/**
	 * Vessel, voyage and crane number identify the queue this row belongs to; nothing here checks
	 * that they agree with the crane fields further down.
	 */
	private String jobQueVessel;
	private String jobQueVoyage;
	private String jobQueCraneNo;
	private String vsbShpContNo;
	private String vspShpDisLoad;
	private String cymOlistContNo;
	private String jobPoolStopStart;
	// crane
	private String craneName;
	private String jobQueName;
	/**
	 * Kept as text rather than a boolean, so whatever flag value the caller stores is returned
	 * as-is and no default applies.
	 */
	private String jobQueActiveYn;
	/**
	 * Start and end are each split into a separate date string and time string; nothing parses or
	 * orders them, so comparing a start with an end or joining date and time is left to the
	 * caller.
	 */
	private String jobCraneStartDate;
	private String jobCraneStartTime;
	private String jobCraneEndDate;
	private String jobCraneEndTime;
	// pool
	private String jobPoolName;
	/**
	 * Max and min are stored as strings with no numeric check, so a min above its max, or
	 * non-numeric text, is kept without complaint; callers that need numbers must parse them.
	 */
	private String jobPoolYTMax;
	private String jobPoolYTMin;
	private String jobPoolYTWaitGC;
	private String jobPoolYTWaitVC;
	private String jobPoolYTMoveGC;
	private String jobPoolYTMoveVC;
	private String jobPoolTruck20;
	private String jobPoolSPECIAL;
	private String jobPoolMIYNA;
	/**
	 * Two free-form color strings that travel with the row; no format is enforced on either.
	 */
	private String fcolor;
	private String bcolor;
	
	
	public String getJobPoolStopStart() {
		return jobPoolStopStart;
	}
	public void setJobPoolStopStart(String jobPoolStopStart) {
		this.jobPoolStopStart = jobPoolStopStart;
	}
	public String getCraneName() {
		return craneName;
	}
	public void setCraneName(String craneName) {
		this.craneName = craneName;
	}
	public String getJobCraneStartDate() {
		return jobCraneStartDate;
	}
	public void setJobCraneStartDate(String jobCraneStartDate) {
		this.jobCraneStartDate = jobCraneStartDate;
	}
	public String getJobCraneStartTime() {
		return jobCraneStartTime;
	}
	public void setJobCraneStartTime(String jobCraneStartTime) {
		this.jobCraneStartTime = jobCraneStartTime;
	}
	public String getJobCraneEndDate() {
		return jobCraneEndDate;
	}
	public void setJobCraneEndDate(String jobCraneEndDate) {
		this.jobCraneEndDate = jobCraneEndDate;
	}
	public String getJobCraneEndTime() {
		return jobCraneEndTime;
	}
	public void setJobCraneEndTime(String jobCraneEndTime) {
		this.jobCraneEndTime = jobCraneEndTime;
	}
	public String getJobPoolName() {
		return jobPoolName;
	}
	public void setJobPoolName(String jobPoolName) {
		this.jobPoolName = jobPoolName;
	}
	public String getJobPoolYTMax() {
		return jobPoolYTMax;
	}
	public void setJobPoolYTMax(String jobPoolYTMax) {
		this.jobPoolYTMax = jobPoolYTMax;
	}
	public String getJobPoolYTMin() {
		return jobPoolYTMin;
	}
	public void setJobPoolYTMin(String jobPoolYTMin) {
		this.jobPoolYTMin = jobPoolYTMin;
	}
	public String getJobPoolYTWaitGC() {
		return jobPoolYTWaitGC;
	}
	public void setJobPoolYTWaitGC(String jobPoolYTWaitGC) {
		this.jobPoolYTWaitGC = jobPoolYTWaitGC;
	}
	public String getJobPoolYTWaitVC() {
		return jobPoolYTWaitVC;
	}
	public void setJobPoolYTWaitVC(String jobPoolYTWaitVC) {
		this.jobPoolYTWaitVC = jobPoolYTWaitVC;
	}
	public String getJobPoolYTMoveGC() {
		return jobPoolYTMoveGC;
	}
	public void setJobPoolYTMoveGC(String jobPoolYTMoveGC) {
		this.jobPoolYTMoveGC = jobPoolYTMoveGC;
	}
	public String getJobPoolYTMoveVC() {
		return jobPoolYTMoveVC;
	}
	public void setJobPoolYTMoveVC(String jobPoolYTMoveVC) {
		this.jobPoolYTMoveVC = jobPoolYTMoveVC;
	}
	public String getJobPoolTruck20() {
		return jobPoolTruck20;
	}
	public void setJobPoolTruck20(String jobPoolTruck20) {
		this.jobPoolTruck20 = jobPoolTruck20;
	}
	public String getJobPoolSPECIAL() {
		return jobPoolSPECIAL;
	}
	public void setJobPoolSPECIAL(String jobPoolSPECIAL) {
		this.jobPoolSPECIAL = jobPoolSPECIAL;
	}
	public String getJobPoolMIYNA() {
		return jobPoolMIYNA;
	}
	public void setJobPoolMIYNA(String jobPoolMIYNA) {
		this.jobPoolMIYNA = jobPoolMIYNA;
	}
	
	
	/**
	 * Accessors for the identifier fields declared at the top of the class start here, after those
	 * for the crane and pool groups.
	 */
	public String getJobQueVessel() {
		return jobQueVessel;
	}
	public void setJobQueVessel(String jobQueVessel) {
		this.jobQueVessel = jobQueVessel;
	}
	public String getJobQueVoyage() {
		return jobQueVoyage;
	}
	public void setJobQueVoyage(String jobQueVoyage) {
		this.jobQueVoyage = jobQueVoyage;
	}
	public String getJobQueCraneNo() {
		return jobQueCraneNo;
	}
	public void setJobQueCraneNo(String jobQueCraneNo) {
		this.jobQueCraneNo = jobQueCraneNo;
	}
	public String getJobQueName() {
		return jobQueName;
	}
	public void setJobQueName(String jobQueName) {
		this.jobQueName = jobQueName;
	}
	public String getVsbShpContNo() {
		return vsbShpContNo;
	}
	public void setVsbShpContNo(String vsbShpContNo) {
		this.vsbShpContNo = vsbShpContNo;
	}
	public String getCymOlistContNo() {
		return cymOlistContNo;
	}
	public void setCymOlistContNo(String cymOlistContNo) {
		this.cymOlistContNo = cymOlistContNo;
	}
	public String getJobQueActiveYn() {
		return jobQueActiveYn;
	}
	public void setJobQueActiveYn(String jobQueActiveYn) {
		this.jobQueActiveYn = jobQueActiveYn;
	}
	public String getVspShpDisLoad() {
		return vspShpDisLoad;
	}
	public void setVspShpDisLoad(String vspShpDisLoad) {
		this.vspShpDisLoad = vspShpDisLoad;
	}
	
	public String getFcolor() {
		return fcolor;
	}
	public String getBcolor() {
		return bcolor;
	}
	public void setFcolor(String fcolor) {
		this.fcolor = fcolor;
	}
	public void setBcolor(String bcolor) {
		this.bcolor = bcolor;
	}
	
	
	
	
}
