/*
 * Declares data access for user accounts, user groups, roles, role membership and the role grants
 * on method names and URL paths. Lookups and counts return single rows, while list and search
 * calls return untyped Lists. Every operation declares Spring's unchecked DataAccessException.
 * SqlMapUserDao implements it with iBATIS mapped statements.
 */
package clt.oasis.server.admin.dao;

import clt.oasis.server.admin.model.Role;
import clt.oasis.server.admin.model.User;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface UserDao {

    User getUserByUserId(String userId) throws DataAccessException;

    int countUserId(String userId) throws DataAccessException;

    /**
     * Keywords are one space-separated string; the shown implementation turns each word into a
     * lowercase %word% pattern.
     */
    List searchUserList(String keywords) throws DataAccessException;

    List getUserList() throws DataAccessException;

    void insertUser(User user) throws DataAccessException;

    void updateUser(User user) throws DataAccessException;

    void deleteUser(User user) throws DataAccessException;

    /**
     * Returns the root of a tree assembled from the group's rows, or null when the query yields no
     * rows.
     */
    User getGroup(String userId) throws DataAccessException;

    void deleteGroup(String userId) throws DataAccessException;


    void deleteAuthMethod(String rolename, String methodName)
        throws DataAccessException;

    void deleteAuthUrl(String rolename, String urlPath)
        throws DataAccessException;

    List getMethods() throws DataAccessException;

    List getURLs() throws DataAccessException;

    void insertAuthMethod(String rolename, String methodName)
        throws DataAccessException;

    void insertAuthUrl(String rolename, String urlPath)
        throws DataAccessException;

    void insertRole(Role role) throws DataAccessException;

    void insertUserRole(String rolename, String username)
        throws DataAccessException;

    List searchRoleList(String keywords) throws DataAccessException;

    void updateRole(Role role) throws DataAccessException;

    int countRoleName(String rolename) throws DataAccessException;


    /**
     * The shown implementation first removes all user assignments of the role, then the role
     * itself.
     */
    void deleteRole(Role role) throws DataAccessException;

    void deleteUserRole(String rolename, String username)
        throws DataAccessException;

    List getAuthRolesByMethod(String methodName)
        throws DataAccessException;

    List getAuthRolesByUrl(String urlPath)
        throws DataAccessException;

    Role getRole(String rolename)
        throws DataAccessException;

    List getRoleList()
        throws DataAccessException;

}
