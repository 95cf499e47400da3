/*
 * Bean linking a user id to an approval group number at an approval level, all three held as
 * strings.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * A user of a purchase request approval group at its approval level, as its DAO statements read and write it.
 */
public class PRHierarchyDomain implements Serializable {
	private String groupNo;
	private String userId;
	/**
	 * A string, not a number; nothing here checks its range or format.
	 */
	private String approveLevel;

	public String getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getApproveLevel() {
		return approveLevel;
	}

	public void setApproveLevel(String approveLevel) {
		this.approveLevel = approveLevel;
	}
}
