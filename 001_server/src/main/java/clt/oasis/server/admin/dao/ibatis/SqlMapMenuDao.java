/*
 * Persists menu entries with iBATIS mapped statements and rebuilds a menu subtree from a flat
 * query result. getGroup reads the getMenuTree rows in order and links each row to its parent by
 * comparing its level with the previous row's level. When the level drops, it falls back to
 * searchParent, which finds the parent by id. Batch deletion queues one delete per MenuDTO and
 * sends them together.
 */
package clt.oasis.server.admin.dao.ibatis;

import clt.oasis.server.admin.dao.MenuDao;
import clt.oasis.server.admin.model.MenuDTO;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;



public class SqlMapMenuDao
    extends SqlMapClientDaoSupport implements MenuDao {

    public SqlMapMenuDao() {
        super();
    }

    public void insertMenu(MenuDTO menu) {
        getSqlMapClientTemplate().insert("insertMenu", menu);
    }

    public List selectAllMenu(MenuDTO menu) {
        return getSqlMapClientTemplate().queryForList("selectAllMenu", menu);
    }


    public void updateMenu(MenuDTO menu) {
        getSqlMapClientTemplate().update("updateMenu", menu);
    }

    /**
     * Each element must be a MenuDTO; deletes are queued until executeBatch, and a SQLException
     * surfaces as a RuntimeException.
     */
    public void deleteMenus(List menuList) {
        SqlMapClient sqlMap = this.getSqlMapClientTemplate().getSqlMapClient();
        try {
            sqlMap.startBatch();
            int i;
            MenuDTO dto = null;
            for (i = 0; i < menuList.size(); i++) {
                dto = (MenuDTO) menuList.get(i);
                sqlMap.delete("deleteMenus", dto);
            }
            sqlMap.executeBatch();
        }
        catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Rows must come in tree order with the subtree root first. Trace with levels 1,2,3,2: the
     * level-2 row is one deeper than the root, so it becomes the root's child. The level-3 row
     * becomes the child of that row. The last level-2 row is shallower than the previous row, so
     * its parent is looked up by parentId.
     */
    public MenuDTO getGroup(String menuId) {
        List groupList = this.getSqlMapClientTemplate().queryForList(
            "getMenuTree", menuId);

        if (groupList.size() == 0) {
            return null;
        }

        MenuDTO root = (MenuDTO) groupList.get(0);
        MenuDTO menu = null;
        MenuDTO parent = root;

        for (int i = 1; i < groupList.size(); ++i) {
            menu = (MenuDTO) groupList.get(i);

            if ( (parent.getLevel() + 1) == menu.getLevel()) {
                parent.add(menu);
                menu.setParent(parent);
            }
            else if (parent.getLevel() == menu.getLevel()) {
                // Equal level means a sibling of the previous row, so it shares that row's parent.
                parent.getParent().add(menu);
                menu.setParent(parent.getParent());
            }
            else if (parent.getLevel() > menu.getLevel()) {
                MenuDTO menuParent = searchParent(groupList, menu);
                menuParent.add(menu);
                menu.setParent(menuParent);
            }

            parent = menu;
        }

        return root;
    }

    public void deleteGroup(String userId) {
        getSqlMapClientTemplate().delete("deleteMenuTree", userId);
    }

    /**
     * Scans all rows in order for the one whose menuId equals menu's parentId; no match throws.
     */
    private MenuDTO searchParent(List groupList, MenuDTO menu) {
        MenuDTO parent = null;

        for (int i = 0; i < groupList.size(); ++i) {
            parent = (MenuDTO) groupList.get(i);

            if (parent.getMenuId().equals(menu.getParentId())) {
                return parent;
            }
        }

        throw new RuntimeException("invalid relation");
    }
}
