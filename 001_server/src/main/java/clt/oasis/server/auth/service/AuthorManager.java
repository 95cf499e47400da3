/*
 * Declares the user, group, menu and permission operations. These cover lookups and lists, insert,
 * update and delete of users, groups and menus, moving a user into a group, recording login time,
 * and storing and counting permission rows. Insert methods return the saved object, and list
 * methods return raw Lists.
 */
package clt.oasis.server.auth.service;

import clt.oasis.server.auth.model.Category;
import clt.oasis.server.auth.model.Group;
import clt.oasis.server.auth.model.User;

import java.util.List;

public interface AuthorManager {
    public static final String NAME = "authorManagerProxy";

    // UserList
    public List findUserByGroupId(String managerId);

    public List findUserSelectGroupId(String managerId);

    public User insertUser(User user);

    public void updateUser(User user);

    /**
     * Users, groups and menus are deleted by an id string, not by object.
     */
    public void deleteUser(String user);

    // GroupList
    public Group insertGroup(Group group);

    public void updateGroup(Group group);

    public void deleteGroup(String group);

    public List getUserList();

    public List getGroupList();

    public List getAuthChildrenGroupList(String group);

    public User findUserById(String user);

    public Group findGroupById(String group);

    public Category findMenuById(String menuId);

    public void updateAuthGroupUser(String prvgUserId, String prvgGroupId);

    public void updateUserLoginTime(String user, String lastLogonIp, String lastLogonDate, String lastLogonTime);

    //  Menu
    public Category insertMenu(Category category);

    public void updateMenu(Category category);

    public List getAuthMenuList();

    public List getAuthChildrenMenuList(String menu);

    public List getAuthParentMenuList();

    public void deleteAuthMenu(String menu);

    //  Auth
    public void insertAuthAuth(List authAuthInfolist);

    /**
     * countUserAllAuth is what login uses to choose between a user's own permission rows and those
     * of its group.
     */
    public void deleteAuthAllAuth(String user);

    public List getUserAuthAuth(String membershipUserId);

    public int countUserAllAuth(String membershipUserId);
}
