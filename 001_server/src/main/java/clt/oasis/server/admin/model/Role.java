/*
 * Serializable holder of one role name, with a getter and no setter.
 */
package clt.oasis.server.admin.model;

import java.io.Serializable;

/**
 * A role, known by its name.
 */
public class Role implements Serializable {
	static final long serialVersionUID = 1L;

	private String rolename;

	public String getRolename() {
		return rolename;
	}
}
