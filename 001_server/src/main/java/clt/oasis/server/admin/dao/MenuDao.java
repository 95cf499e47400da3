/*
 * Declares menu persistence: insert, list by example, update, batch delete, and loading or
 * deleting a menu group by id.
 */
package clt.oasis.server.admin.dao;

import clt.oasis.server.admin.model.MenuDTO;

import java.util.List;

public interface MenuDao {

    void insertMenu(MenuDTO menu);

    List selectAllMenu(MenuDTO menu);

    void updateMenu(MenuDTO menu);

    void deleteMenus(List menuList);


    MenuDTO getGroup(String menuId);

    void deleteGroup(String groupId);


}
