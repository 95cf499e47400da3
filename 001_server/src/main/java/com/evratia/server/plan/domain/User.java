/*
 * Serializable read-only user returned by login; the test expects user planner to come back with
 * groupId PLANNER, while a wrong password gives null instead of a User.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String groupId = "";
	private String grpNm = "";
	private String name = "";

	public String getId() {
		return id;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGrpNm() {
		return grpNm;
	}

	public String getName() {
		return name;
	}
}
