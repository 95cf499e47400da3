/*
 * Declares the menu service: add, list, change and bulk-delete menus, fetch the root group and
 * delete a group by menu id.
 */
package clt.oasis.server.admin.service;

import clt.oasis.server.admin.model.MenuDTO;

import java.util.List;

public interface MenuManager {
	
	static final String NAME = "menuManagerProxy";
	
	public void insertMenu(MenuDTO dto);
	
	public List selectAllMenu(MenuDTO authDto);
	public void updateMenu(MenuDTO menuDto);
	
	public void deleteMenus(List menuList);
	public MenuDTO getRootGroup();
	public void deleteGroup(String menuId);
}
