/*
 * Serializable tree node for users and groups: groupId links a row to its group as stored, and
 * parent and children hold the object links after the tree is built.
 */
package clt.oasis.server.admin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the user/group tree: its id, the id of the group above it and its depth (level),
 * plus the links that SqlMapUserDao.getGroup sets when it builds the tree.
 */
public class User implements Serializable {
	static final long serialVersionUID = 1L;

	private String userId;
	private String groupId;
	private int level;

	private User parent;
	/**
	 * Starts empty, so add can be called on any new node.
	 */
	private List children = new ArrayList();

	public String getUserId() {
		return userId;
	}

	public String getGroupId() {
		return groupId;
	}

	public int getLevel() {
		return level;
	}

	public User getParent() {
		return parent;
	}

	public void setParent(User parent) {
		this.parent = parent;
	}

	public void add(User child) {
		children.add(child);
	}
}
