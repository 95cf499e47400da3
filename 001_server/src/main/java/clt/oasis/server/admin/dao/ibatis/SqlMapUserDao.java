/*
 * Implements user, group and role persistence on iBATIS through Spring's SqlMapClientDaoSupport.
 * Each method maps to one named mapped statement, except deleteRole, which runs two. Search
 * methods wrap the keyword string in a RoleSearch or UserSearch object whose %-wrapped lowercase
 * patterns the statement reads. The role-grant and membership methods pass their two arguments as
 * a HashMap keyed by parameter name. getGroup rebuilds a hierarchy of User rows from a flat
 * ordered list in the same way as the menu tree, matching parents by user id.
 */
package clt.oasis.server.admin.dao.ibatis;

import clt.oasis.server.admin.dao.UserDao;
import clt.oasis.server.admin.model.Role;
import clt.oasis.server.admin.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapUserDao
    extends SqlMapClientDaoSupport implements UserDao {

	/**
	 * Parameter object for searchRoleList: each space-separated word becomes a lowercase pattern
	 * wrapped in %. For example "Admin Ops" gives ["%admin%", "%ops%"], and a blank string gives
	 * an empty list.
	 */
	public static class RoleSearch {
	    private List keywordList = new ArrayList();

	    public RoleSearch(String keywords) {
	        // false keeps the spaces out of the returned tokens, and runs of spaces yield no empty
	        // tokens.
	        StringTokenizer splitter = new StringTokenizer(keywords, " ", false);
	        while (splitter.hasMoreTokens()) {
	            keywordList.add(new StringBuffer()
	                            .append("%")
	                            .append(splitter.nextToken().toLowerCase())
	                            .append("%").toString());
	        }
	    }

	    public List getKeywordList() {
	        return keywordList;
	    }
	}


    /**
     * Same tokenizing as RoleSearch, used as the parameter of searchUserList.
     */
    public static class UserSearch {
        private List keywordList = new ArrayList();

        public UserSearch(String keywords) {
            StringTokenizer splitter = new StringTokenizer(keywords, " ", false);
            while (splitter.hasMoreTokens()) {
                keywordList.add(new StringBuffer()
                                .append("%")
                                .append(splitter.nextToken().toLowerCase())
                                .append("%").toString());
            }
        }

        /**
         * Returns the field itself, so the mapped statement reads the patterns built in the
         * constructor.
         */
        public List getKeywordList() {
            return keywordList;
        }
    }

    public User getUserByUserId(String userId)
        throws DataAccessException {
        return (User) getSqlMapClientTemplate().queryForObject(
            "getProfileByUserId", userId);
    }

    public int countUserId(String userId)
        throws DataAccessException {
        // Unboxes the single Integer returned by the countUserId statement.
        return ( (Integer) getSqlMapClientTemplate().queryForObject(
            "countUserId", userId)).intValue();
    }

    public List getUserList()
        throws DataAccessException {
        // null because the getUserList statement takes no parameter.
        return getSqlMapClientTemplate().queryForList("getUserList", null);
    }

    public List searchUserList(String keywords)
        throws DataAccessException {
        Object parameterObject = new UserSearch(keywords);
        return getSqlMapClientTemplate().queryForList("searchUserList",
            parameterObject);
    }

    public void insertUser(User user)
        throws DataAccessException {
        getSqlMapClientTemplate().insert("insertProfile", user);
    }

    public void updateUser(User user)
        throws DataAccessException {
        getSqlMapClientTemplate().update("updateProfile", user);
    }

    public void deleteUser(User user)
        throws DataAccessException {
        getSqlMapClientTemplate().delete("deleteProfile", user);
    }

    /**
     * Same level-based tree assembly as the menu tree. For example, levels 0,1,1 make both level-1
     * rows children of the root; the second gets there through the equal-level branch, which
     * reuses the previous row's parent. Returns null if the group has no rows.
     */
    public User getGroup(String groupId) {
        List groupList = this.getSqlMapClientTemplate().queryForList(
            "getGroup", groupId);

        if (groupList.size() == 0) {
            return null;
        }

        User root = (User) groupList.get(0);
        User menu = null;
        User parent = root;

        for (int i = 1; i < groupList.size(); ++i) {
            menu = (User) groupList.get(i);
            if ( (parent.getLevel() + 1) == menu.getLevel()) {
                parent.add(menu);
                menu.setParent(parent);
            }
            else if (parent.getLevel() == menu.getLevel()) {
                parent.getParent().add(menu);
                menu.setParent(parent.getParent());
            }
            else if (parent.getLevel() > menu.getLevel()) {
                User menuParent = searchParent(groupList, menu);
                menuParent.add(menu);
                menu.setParent(menuParent);
            }
            parent = menu;
        }
        return root;
    }

    public void deleteGroup(String userId) {
        getSqlMapClientTemplate().delete("deleteGroup", userId);
    }

    /**
     * Returns the first row whose userId equals user's groupId and throws if there is none, so
     * every row after a level drop must have its parent in the same result.
     */
    private User searchParent(List groupList, User user) {
        User parent = null;
        for (int i = 0; i < groupList.size(); ++i) {
            parent = (User) groupList.get(i);
            if (parent.getUserId().equals(user.getGroupId())) {
                return parent;
            }
        }
	    throw new RuntimeException("invalid relation");
    }

    public int countRoleName(String rolename)
        throws DataAccessException {
        return ( (Integer) getSqlMapClientTemplate().queryForObject(
            "countRoleName", rolename)).intValue();
    }

    public void deleteAuthMethod(String rolename,
                                 String methodName)
        throws DataAccessException {
        // Keys must match the property names the deleteAuthMethod statement reads.
        HashMap paras = new HashMap();
        paras.put("rolename", rolename);
        paras.put("methodName", methodName);
        getSqlMapClientTemplate().delete("deleteAuthMethod", paras);
    }

    public void deleteAuthUrl(String rolename,
                              String urlPath)
        throws DataAccessException {
        HashMap paras = new HashMap();
        paras.put("rolename", rolename);
        paras.put("urlPath", urlPath);
        getSqlMapClientTemplate().delete("deleteAuthUrl", paras);
    }

    /**
     * Clears the role's user assignments by name before deleting the role row, so no membership
     * row is left naming a removed role. The two deletes run as separate template calls.
     */
    public void deleteRole(Role role)
        throws DataAccessException {
        getSqlMapClientTemplate().delete("removeAllUsersByRole",
                                         role.getRolename());
        getSqlMapClientTemplate().delete("deleteRole", role);
    }

    public void deleteUserRole(String rolename,
                               String userId)
        throws DataAccessException {
        // The second argument is stored under key userId.
        HashMap paras = new HashMap();
        paras.put("rolename", rolename);
        paras.put("userId", userId);
        getSqlMapClientTemplate().delete("deleteUserRole", paras);
    }

    public List getAuthRolesByMethod(String methodName)
        throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getAuthRolesByMethod",
            methodName);
    }

    public List getAuthRolesByUrl(String urlPath)
        throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getAuthRolesByUrl",
            urlPath);
    }

    public List getMethods()
        throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getMethods", null);
    }

    public Role getRole(String rolename)
        throws DataAccessException {
        return (Role) getSqlMapClientTemplate().queryForObject("getRoleByName",
            rolename);
    }

    public List getRoleList()
        throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getRoleList", null);
    }

    public List getURLs()
        throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("getURLs", null);
    }

    /**
     * Grants a method name to a role by passing both values under the keys rolename and
     * methodName.
     */
    public void insertAuthMethod(String rolename, String methodName)
        throws DataAccessException {
        HashMap paras = new HashMap();
        paras.put("rolename", rolename);
        paras.put("methodName", methodName);
        getSqlMapClientTemplate().insert("insertAuthMethod", paras);
    }

    /**
     * Same map form as insertAuthMethod, with urlPath as the second key.
     */
    public void insertAuthUrl(String rolename, String urlPath)
        throws DataAccessException {
        HashMap paras = new HashMap();
        paras.put("rolename", rolename);
        paras.put("urlPath", urlPath);
        getSqlMapClientTemplate().insert("insertAuthUrl", paras);
    }

    public void insertRole(Role role)
        throws DataAccessException {
        getSqlMapClientTemplate().insert("insertRole", role);
    }

    /**
     * Unlike the other methods it declares no DataAccessException, but that exception is
     * unchecked, so callers see the same behaviour.
     */
    public void insertUserRole(String rolename, String userId) {
        java.util.HashMap paras = new java.util.HashMap();
        paras.put("rolename", rolename);
        paras.put("userId", userId);
        getSqlMapClientTemplate().insert("insertUserRole", paras);
    }

    public List searchRoleList(String keywords)
        throws DataAccessException {
        // See RoleSearch for how keywords become patterns.
        Object parameterObject = new RoleSearch(keywords);
        return getSqlMapClientTemplate().queryForList("searchRoleList",
            parameterObject);
    }

    public void updateRole(Role role)
        throws DataAccessException {
        getSqlMapClientTemplate().update("updateRole", role);
    }
}
