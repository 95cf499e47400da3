/*
 * A plain serializable bean whose accessor pairs read or write their fields directly. It performs
 * no checks and enforces no relation between the lock, unlock and count fields.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * One history entry for a truck, holding a lock with its unlock details and counters.
 */
public class TruckHistoryDomain implements Serializable {
	/**
	 * compSeq and ptCount are primitive ints, so both read 0 until set, and an unset value cannot
	 * be told apart from a stored 0.
	 */
	private int compSeq;
	private String code;
	private String desc;
	private String inDate;
	private String inTime;
	private String inId;
	private String lockTag;
	/**
	 * The unlock fields are independent of lockTag: this class does not clear them when the tag
	 * changes, nor require them to be filled together.
	 */
	private String unlockDate;
	private String unlockTime;
	private String unlockId;
	private String unlockDesc;
	private int ptCount;
	/**
	 * holdYN is a free String with no restriction on its value, and it is null until set.
	 */
	private String holdYN;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getInDate() {
		return inDate;
	}
	public void setInDate(String inDate) {
		this.inDate = inDate;
	}
	public String getInTime() {
		return inTime;
	}
	public void setInTime(String inTime) {
		this.inTime = inTime;
	}
	public String getInId() {
		return inId;
	}
	public void setInId(String inId) {
		this.inId = inId;
	}
	public String getLockTag() {
		return lockTag;
	}
	public void setLockTag(String lockTag) {
		this.lockTag = lockTag;
	}
	public String getUnlockDate() {
		return unlockDate;
	}
	public void setUnlockDate(String unlockDate) {
		this.unlockDate = unlockDate;
	}
	public String getUnlockTime() {
		return unlockTime;
	}
	public void setUnlockTime(String unlockTime) {
		this.unlockTime = unlockTime;
	}
	public String getUnlockId() {
		return unlockId;
	}
	public void setUnlockId(String unlockId) {
		this.unlockId = unlockId;
	}
	public String getUnlockDesc() {
		return unlockDesc;
	}
	public void setUnlockDesc(String unlockDesc) {
		this.unlockDesc = unlockDesc;
	}
	public int getCompSeq() {
		return compSeq;
	}
	public void setCompSeq(int compSeq) {
		this.compSeq = compSeq;
	}
	public int getPtCount() {
		return ptCount;
	}
	public void setPtCount(int ptCount) {
		this.ptCount = ptCount;
	}
	public String getHoldYN() {
		return holdYN;
	}
	public void setHoldYN(String holdYN) {
		this.holdYN = holdYN;
	}
}
