/*
 * Serializable carrier of one menu's id and six right flags, read only through getters; moduleId
 * has package access instead of being private.
 */
package clt.oasis.server.auth.model;

import java.io.Serializable;

/**
 * A menu and the rights a user or group holds on it: create, read, update, delete, visible and
 * enable. moduleId is set for menus that belong to a module.
 */
public class Category implements Serializable {
	static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Package-private and without an accessor, so only code in this package reads or writes it
	 * directly.
	 */
	String moduleId;
	private boolean create;
	private boolean read;
	private boolean update;
	private boolean delete;
	private boolean visible;
	private boolean enable;

	public String getId() {
		return id;
	}

	public boolean isCreate() {
		return create;
	}

	public boolean isRead() {
		return read;
	}

	public boolean isUpdate() {
		return update;
	}

	public boolean isDelete() {
		return delete;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnable() {
		return enable;
	}
}
