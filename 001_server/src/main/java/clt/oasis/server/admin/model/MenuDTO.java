/*
 * Serializable tree node: menuId and parentId link rows as they are stored, while parent and
 * children hold the object links once the tree is built, and only add fills children.
 */
package clt.oasis.server.admin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One menu row of the menu tree: its id, its parent's id and its depth (level), plus the links
 * that SqlMapMenuDao.getGroup sets when it builds the tree.
 */
public class MenuDTO implements Serializable {
	static final long serialVersionUID = 1L;

	private String menuId;
	private String parentId;
	private int level;

	private MenuDTO parent;
	/**
	 * Starts empty, so add works on a fresh node without a null check.
	 */
	private List children = new ArrayList();

	public String getMenuId() {
		return menuId;
	}

	public String getParentId() {
		return parentId;
	}

	public int getLevel() {
		return level;
	}

	public MenuDTO getParent() {
		return parent;
	}

	public void setParent(MenuDTO parent) {
		this.parent = parent;
	}

	public void add(MenuDTO child) {
		children.add(child);
	}
}
