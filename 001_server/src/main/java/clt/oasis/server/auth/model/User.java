/*
 * Serializable user row; groupId has a setter and can be reassigned, while addr2 is read only
 * through its getter.
 */
package clt.oasis.server.auth.model;

import java.io.Serializable;

/**
 * A login user: Member's id and name, the group it belongs to, and addr2, which holds the
 * comma-separated lanes the user works on.
 */
public class User extends Member implements Serializable {
	static final long serialVersionUID = 1L;

	private String groupId;
	private String addr2;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getAddr2() {
		return addr2;
	}
}
