/*
 * Carries one trailer's job order view: the order's location, sequence, type, status, container
 * and target, the machine it is tied to, the user and group, a start time and a list of plan
 * sequences. jobOdrPoint is an int here and reads 0 when unset, while every other member except
 * the list is a string stored as given. It is Serializable with no declared serialVersionUID, so
 * its serial form follows the class's members, and the list must hold only serializable elements
 * for a write to succeed.
 */
package com.evratia.rmi.domain.yt;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set, and the
 * chassis and door direction its statements change.
 */
public class YardTrailerDomain implements Serializable {
	private String jobOdrLocation;
	private String jobOdrSeqno;
	private String cyyContIso;
	/**
	 * armgc and jobOdrArmgc are two separate fields, and setting one leaves the other as it was.
	 */
	private String armgc;
	/**
	 * As an int, jobOdrPoint can't be null, so 0 means either unset or a real 0. Other types keep
	 * point as a double or a string, so copying between them needs conversion.
	 */
	private int jobOdrPoint;
	private String cdyMchnOnoff;
	private String cyyContPlocation;
	/**
	 * startDateTime is a string kept as given; nothing here parses it or checks its format.
	 */
	private String startDateTime;
	/**
	 * jobOdrYtStatus and jobOdrJobstatus are distinct status fields, and updating one does not
	 * touch the other.
	 */
	private String jobOdrYtStatus;
	private String jobOdrJobtype;
	private String jobOdrContno;
	private String bay;
	private String jobOdrArmgc;
	private String jobOdrJobstatus;
	private String mchTmdrCode;
	private String cdsUserGroup;
	private String block;
	private String cdyMchnCode;
	private String userId;
	private String jobOdrYtno;
	/**
	 * jobPlanSeqList is a raw ArrayList whose element type isn't checked, so readers must cast
	 * each element. The getter returns the same list that was set rather than a copy, so changes
	 * through either reference are seen by both, and it stays null until set.
	 */
	private ArrayList jobPlanSeqList;
	private String jobOdrYtTopos;
	private String chassisNo;
	private String doorDir;

	public String getJobOdrLocation() {
		return jobOdrLocation;
	}

	public void setJobOdrLocation(String jobOdrLocation) {
		this.jobOdrLocation = jobOdrLocation;
	}

	public String getJobOdrSeqno() {
		return jobOdrSeqno;
	}

	public void setJobOdrSeqno(String jobOdrSeqno) {
		this.jobOdrSeqno = jobOdrSeqno;
	}

	public String getCyyContIso() {
		return cyyContIso;
	}

	public void setCyyContIso(String cyyContIso) {
		this.cyyContIso = cyyContIso;
	}

	public String getArmgc() {
		return armgc;
	}

	public void setArmgc(String armgc) {
		this.armgc = armgc;
	}

	public int getJobOdrPoint() {
		return jobOdrPoint;
	}

	public void setJobOdrPoint(int jobOdrPoint) {
		this.jobOdrPoint = jobOdrPoint;
	}

	public String getCdyMchnOnoff() {
		return cdyMchnOnoff;
	}

	public void setCdyMchnOnoff(String cdyMchnOnoff) {
		this.cdyMchnOnoff = cdyMchnOnoff;
	}

	public String getCyyContPlocation() {
		return cyyContPlocation;
	}

	public void setCyyContPlocation(String cyyContPlocation) {
		this.cyyContPlocation = cyyContPlocation;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getJobOdrYtStatus() {
		return jobOdrYtStatus;
	}

	public void setJobOdrYtStatus(String jobOdrYtStatus) {
		this.jobOdrYtStatus = jobOdrYtStatus;
	}

	public String getJobOdrJobtype() {
		return jobOdrJobtype;
	}

	public void setJobOdrJobtype(String jobOdrJobtype) {
		this.jobOdrJobtype = jobOdrJobtype;
	}

	public String getJobOdrContno() {
		return jobOdrContno;
	}

	public void setJobOdrContno(String jobOdrContno) {
		this.jobOdrContno = jobOdrContno;
	}

	public String getBay() {
		return bay;
	}

	public void setBay(String bay) {
		this.bay = bay;
	}

	public String getJobOdrArmgc() {
		return jobOdrArmgc;
	}

	public void setJobOdrArmgc(String jobOdrArmgc) {
		this.jobOdrArmgc = jobOdrArmgc;
	}

	public String getJobOdrJobstatus() {
		return jobOdrJobstatus;
	}

	public void setJobOdrJobstatus(String jobOdrJobstatus) {
		this.jobOdrJobstatus = jobOdrJobstatus;
	}

	public String getMchTmdrCode() {
		return mchTmdrCode;
	}

	public void setMchTmdrCode(String mchTmdrCode) {
		this.mchTmdrCode = mchTmdrCode;
	}

	public String getCdsUserGroup() {
		return cdsUserGroup;
	}

	public void setCdsUserGroup(String cdsUserGroup) {
		this.cdsUserGroup = cdsUserGroup;
	}

	public String getBlock() {
		return block;
	}

	public void setBlock(String block) {
		this.block = block;
	}

	public String getCdyMchnCode() {
		return cdyMchnCode;
	}

	public void setCdyMchnCode(String cdyMchnCode) {
		this.cdyMchnCode = cdyMchnCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getJobOdrYtno() {
		return jobOdrYtno;
	}

	public void setJobOdrYtno(String jobOdrYtno) {
		this.jobOdrYtno = jobOdrYtno;
	}

	public ArrayList getJobPlanSeqList() {
		return jobPlanSeqList;
	}

	public void setJobPlanSeqList(ArrayList jobPlanSeqList) {
		this.jobPlanSeqList = jobPlanSeqList;
	}

	public String getJobOdrYtTopos() {
		return jobOdrYtTopos;
	}

	public void setJobOdrYtTopos(String jobOdrYtTopos) {
		this.jobOdrYtTopos = jobOdrYtTopos;
	}

	public String getChassisNo() {
		return chassisNo;
	}

	public void setChassisNo(String chassisNo) {
		this.chassisNo = chassisNo;
	}

	public String getDoorDir() {
		return doorDir;
	}

	public void setDoorDir(String doorDir) {
		this.doorDir = doorDir;
	}
}
