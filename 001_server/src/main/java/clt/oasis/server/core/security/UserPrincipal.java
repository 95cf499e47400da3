/*
 * Identifies a logged-in user by ID and group, and optionally carries a role list whose elements
 * are Category entries. It is the principal found by AuthUtils.getUser and passed to
 * Permission.checkAccess, which compares its owner against getID. Setters reject null, and
 * equality and hashing use the ID only, so two principals with the same ID but different groups or
 * roles are equal.
 */
package clt.oasis.server.core.security;

import clt.oasis.server.auth.model.Category;

import java.io.Serializable;
import java.security.Principal;
import java.util.Iterator;
import java.util.List;

/* 사용자 ID를 유지하고 관리자/일반사용자 권한을 가진 객체 */

public class UserPrincipal implements Principal, Serializable {
	private static final long serialVersionUID = 1711309382264018129L;

	private String group;

	private String id;

	// id menuId
	private List role;

	/**
	 * Leaves role null; only the three-argument constructor sets it, and setRole rejects a null
	 * list.
	 */
	public UserPrincipal(String id, String group) {
		setID(id);
		setGroup(group);
	}

	public UserPrincipal(String id, String group, List role) {
		setID(id);
		setGroup(group);
		setRole(role);
	}

	/**
	 * Principal Interface를 만족하기 위한 method. 사용자 id를 가져온다.
	 * 
	 * @return ID
	 */
	public String getName() {
		// Returns the same value as getID, so code working through the Principal interface and
		// code using this class see one identifier.
		return id;
	}

	public String getID() {
		return id;
	}

	/**
	 * Returns the same single group string as getGroup.
	 */
	public String getGroups() {
		return group;
	}

	/**
	 * 사용자 그룹을 가져온다.
	 * 
	 * @return 그룹
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * 
	 * @return menu Id List
	 */
	public List getRole() {
		// Returns the stored list itself, or null when the two-argument constructor was used.
		return role;
	}

	/**
	 * 사용자 그룹을 설정한다.
	 * 
	 * @param group
	 *            그룹
	 * @throws IllegalArgumentException
	 *             <code>null</code> 값을 지정한 경우
	 * @see #group
	 */
	public void setGroup(String group) {
		if (group == null)
			throw new IllegalArgumentException();

		this.group = group;
	}

	/**
	 * 
	 * @param role
	 * @throws IllegalArgumentException
	 *             <code>null</code> 값을 지정한 경우
	 */
	public void setRole(List role) {
		if (role == null)
			throw new IllegalArgumentException();

		this.role = role;
	}

	/**
	 * 사용자 id를 설정한다.
	 * 
	 * @param id
	 *            사용자 id.
	 * @throws IllegalArgumentException
	 *             <code>null</code> 값을 지정한 경우
	 * @see #id
	 */
	public void setID(String id) {
		if (id == null)
			throw new IllegalArgumentException();

		this.id = id;
	}

	/**
	 * 사용자의 정보를 문다열로 만든다.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(256);
		buffer.append(getClass().getName()).append("[id=").append(id).append(
				",group=").append(group).append(",menuId=");

		// role is not set when built with the two-argument constructor
		if (role != null) {
			Iterator result = role.iterator();
			Category userRole = null;
			while (result.hasNext()) {
				userRole = (Category) result.next();
				// IDs are appended with no separator, so roles with ids "A" and "B" print as
				// menuId=AB. An element that is not a Category throws ClassCastException.
				buffer.append(userRole.getId());

			}
		}

		return buffer.append("]").toString();
	}

	/**
	 * 보관하고 있는 사용자의 ID가 같은지 검사한다.
	 * 
	 * @param obj
	 * @return 같으면 <code>true</code>, 아니면 <code>false</code>
	 */
	public boolean equals(Object obj) {
		return obj instanceof UserPrincipal
				&& id.equals(((UserPrincipal) obj).id);
	}

	/**
	 * 사용자 ID의 hash 코드를 반환한다.
	 */
	public int hashCode() {
		return id.hashCode();
	}
}
