/*
 * Mutable, serializable value holder that carries a user's id, name and password together with one
 * job order's fields and a stack position (block, bay, row, tier and their maxima) as a single
 * object. Every field is private and reached only through a getter and setter pair that stores or
 * returns the value unchanged, with no checks, conversion or derived values. String fields start
 * as null and int fields as 0 until a setter runs, so readers must handle both.
 */
package com.evratia.rmi.domain.supervisor;

import java.io.Serializable;

public class SupervisorDomain implements Serializable{
	
	/**
	 * The three cds fields are stored and returned exactly as passed in; nothing in this class
	 * trims, checks or transforms them.
	 */
	private String cdsUserId;
	private String cdsUserName;
	private String cdsUserPassword;
	
	/**
	 * The jobOdr fields are all strings, so values such as jobOdrSeqno keep whatever leading zeros
	 * or padding the caller supplied; no numeric parsing happens here.
	 */
	private String jobOdrRegno;
	private String jobOdrContno;
	private String jobOdrLocation;
	private String jobOdrJobStatus;
	private String jobOdrRfidchk;
	private String jobOdrArmgc;
	private String jobOdrPoint;
	private String jobOdrSeqno;
	/**
	 * contSize is a String here, while ABBOrderDomain holds contSize as an int, so moving it
	 * between the two needs a parse or format step.
	 */
	private String contSize;
	private String block;
	private String bay;
	private String virturalBlock;
	/**
	 * row and tier default to 0, and nothing ties them to maxRow and maxTier, so a caller that
	 * needs row <= maxRow or tier <= maxTier must check that itself.
	 */
	private int row;
	private int tier;
	private int maxRow;
	private int maxTier;
	/**
	 * interval is held as text, so no unit or numeric range is applied to it here.
	 */
	private String interval;
	
	public String getContSize() {
		return contSize;
	}
	public void setContSize(String contSize) {
		this.contSize = contSize;
	}
	public String getCdsUserId() {
		return cdsUserId;
	}
	public void setCdsUserId(String cdsUserId) {
		this.cdsUserId = cdsUserId;
	}
	public String getCdsUserName() {
		return cdsUserName;
	}
	public void setCdsUserName(String cdsUserName) {
		this.cdsUserName = cdsUserName;
	}
	public String getCdsUserPassword() {
		return cdsUserPassword;
	}
	public void setCdsUserPassword(String cdsUserPassword) {
		this.cdsUserPassword = cdsUserPassword;
	}
	public String getJobOdrRegno() {
		return jobOdrRegno;
	}
	public void setJobOdrRegno(String jobOdrRegno) {
		this.jobOdrRegno = jobOdrRegno;
	}
	public String getJobOdrContno() {
		return jobOdrContno;
	}
	public void setJobOdrContno(String jobOdrContno) {
		this.jobOdrContno = jobOdrContno;
	}
	public String getJobOdrLocation() {
		return jobOdrLocation;
	}
	public void setJobOdrLocation(String jobOdrLocation) {
		this.jobOdrLocation = jobOdrLocation;
	}
	public String getJobOdrJobStatus() {
		return jobOdrJobStatus;
	}
	public void setJobOdrJobStatus(String jobOdrJobStatus) {
		this.jobOdrJobStatus = jobOdrJobStatus;
	}
	public String getJobOdrRfidchk() {
		return jobOdrRfidchk;
	}
	public void setJobOdrRfidchk(String jobOdrRfidchk) {
		this.jobOdrRfidchk = jobOdrRfidchk;
	}
	public String getJobOdrArmgc() {
		return jobOdrArmgc;
	}
	public void setJobOdrArmgc(String jobOdrArmgc) {
		this.jobOdrArmgc = jobOdrArmgc;
	}
	public String getJobOdrPoint() {
		return jobOdrPoint;
	}
	public void setJobOdrPoint(String jobOdrPoint) {
		this.jobOdrPoint = jobOdrPoint;
	}
	public String getJobOdrSeqno() {
		return jobOdrSeqno;
	}
	public void setJobOdrSeqno(String jobOdrSeqno) {
		this.jobOdrSeqno = jobOdrSeqno;
	}
	public String getBlock() {
		return block;
	}
	public void setBlock(String block) {
		this.block = block;
	}
	public String getBay() {
		return bay;
	}
	public void setBay(String bay) {
		this.bay = bay;
	}
	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	public int getTier() {
		return tier;
	}
	public void setTier(int tier) {
		this.tier = tier;
	}
	public int getMaxRow() {
		return maxRow;
	}
	public void setMaxRow(int maxRow) {
		this.maxRow = maxRow;
	}
	public int getMaxTier() {
		return maxTier;
	}
	public void setMaxTier(int maxTier) {
		this.maxTier = maxTier;
	}
	public String getVirturalBlock() {
		return virturalBlock;
	}
	public void setVirturalBlock(String virturalBlock) {
		this.virturalBlock = virturalBlock;
	}
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	
}
