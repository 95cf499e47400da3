/*
 * Implements the menu service by passing each call unchanged to an injected menu DAO, which must
 * be set before use.
 */
package clt.oasis.server.admin.service.impl;

import clt.oasis.server.admin.dao.MenuDao;
import clt.oasis.server.admin.model.MenuDTO;
import clt.oasis.server.admin.service.MenuManager;

import java.util.List;

public class MenuManagerImpl implements MenuManager {

	private MenuDao menuDao;
	
	public void insertMenu(MenuDTO menuDto){
		this.menuDao.insertMenu(menuDto);
	}
	
	public List selectAllMenu(MenuDTO menuDto) {
		return this.menuDao.selectAllMenu(menuDto);
	}
	public void updateMenu(MenuDTO menuDto){
		this.menuDao.updateMenu(menuDto);
	}
	
	public void deleteMenus(List menuList){
		this.menuDao.deleteMenus(menuList);
	}

	public MenuDao getMenuDao() {
		return menuDao;
	}

	public void setMenuDao(MenuDao menuDao) {
		this.menuDao = menuDao;
	}
	/**
	 * Not declared in MenuManager, so callers holding the interface type cannot reach it.
	 */
	public MenuDTO getGroup(String menuId){
		return this.menuDao.getGroup(menuId);
	}
	/**
	 * The root group is the group stored under the fixed id "ROOT", so this returns the same as
	 * getGroup("ROOT").
	 */
	public MenuDTO getRootGroup(){
		return this.menuDao.getGroup("ROOT");
	}
	public void deleteGroup(String menuId){
		this.menuDao.deleteGroup(menuId);
	}
}
