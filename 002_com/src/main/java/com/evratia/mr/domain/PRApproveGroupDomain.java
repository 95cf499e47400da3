/*
 * Bean of an approval group's number and description, both strings and null until set;
 * PRHierarchyDomain carries a groupNo property of the same type.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * A purchase request approval group, as its DAO statements read and write it.
 */
public class PRApproveGroupDomain implements Serializable {
	private String groupNo;
	private String description;

	public String getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
