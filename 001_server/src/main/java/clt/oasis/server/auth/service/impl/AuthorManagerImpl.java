/*
 * Implements AuthorManager by passing each call straight to AuthorDao, which must be set through
 * setAuthorDao before any method runs. Beyond the interface it offers client-facing calls: a
 * user's module rights, a password change handed to LoginManager, the user's lanes read from
 * CodeManager, and certificate-request counting and insert. LoginManager and CodeManager are also
 * injected by setters and must be set before the methods that use them. The methods keep no state
 * of their own; they only read the injected references.
 */
package clt.oasis.server.auth.service.impl;

import clt.oasis.server.auth.dao.AuthorDao;
import clt.oasis.server.auth.model.Category;
import clt.oasis.server.auth.model.Group;
import clt.oasis.server.auth.model.User;
import clt.oasis.server.auth.service.AuthorManager;
import clt.oasis.server.auth.service.LoginManager;
import clt.oasis.server.code.service.CodeManager;
import clt.oasis.server.common.exception.OasisException;
import com.evratia.server.auth.domain.AuthorUserLaneListDomain;
import com.evratia.server.auth.domain.AuthorUserModuleListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AuthorManagerImpl implements AuthorManager {
    private AuthorDao authorDao;

    Vector clientList = new Vector();

    /**
     * Injection point for the DAO; every other method dereferences authorDao, so calling one
     * before this fails with a NullPointerException.
     */
    public void setAuthorDao(AuthorDao _authorDao) {
        authorDao = _authorDao;
    }

    public User findUserById(String userId) {
        return authorDao.findUserById(userId);
    }

    public List findUserByGroupId(String groupId) {
        return authorDao.findUserByGroupId(groupId);
    }

    public List findUserSelectGroupId(String groupId) {
        return authorDao.findUserSelectGroupId(groupId);
    }

    public Group findGroupById(String groupId) {
        return authorDao.findGroupById(groupId);
    }

    public Category findMenuById(String menuId) {
        return authorDao.findMenuById(menuId);
    }

    public List getUserList() {
        return authorDao.getUserList();
    }

    public List getGroupList() {
        return authorDao.getGroupList();
    }

    public List getAuthChildrenGroupList(String parentGroupId) {
        return authorDao.getAuthChildrenGroupList(parentGroupId);
    }

    /**
     * The DAO is called for its effect only, and the same User instance is handed back rather than
     * a fresh read from storage; insertGroup and insertMenu do the same.
     */
    public User insertUser(User user) {
        authorDao.insertUser(user);
        return user;
    }

    public void updateUser(User user) {
        authorDao.updateUser(user);
    }

    public void deleteUser(String userId) {
        authorDao.deleteUser(userId);
    }

    public Group insertGroup(Group group) {
        authorDao.insertGroup(group);
        return group;
    }

    public void updateGroup(Group group) {
        authorDao.updateGroup(group);
    }

    public void deleteGroup(String groupId) {
        authorDao.deleteGroup(groupId);
    }

    public void updateAuthGroupUser(String user, String grpId) {
        authorDao.updateAuthGroupUser(user, grpId);
    }

    public void updateUserLoginTime(String userId, String lastLoginIp, String lastLoginDate, String lastLoginTime) {
        authorDao.updateUserLoginTime(userId, lastLoginIp, lastLoginDate, lastLoginTime);
    }

    public Category insertMenu(Category category) {
        authorDao.insertMenu(category);
        return category;
    }

    public void updateMenu(Category category) {
        authorDao.updateMenu(category);
    }

    public List getAuthMenuList() {
        return authorDao.getAuthMenuList();
    }

    public List getAuthChildrenMenuList(String parentMnu) {
        return authorDao.getAuthChildrenMenuList(parentMnu);
    }

    public List getAuthParentMenuList() {
        return authorDao.getAuthParentMenuList();
    }

    public void deleteAuthMenu(String mnuId) {
        authorDao.deleteAuthMenu(mnuId);
    }

    public void insertAuthAuth(List aulist) {
        authorDao.insertAuthAuth(aulist);
    }

    public void deleteAuthAllAuth(String user) {
        authorDao.deleteAuthAllAuth(user);
    }

    public List getUserAuthAuth(String user) {
        return authorDao.getUserAuthAuth(user);
    }

    public int countUserAllAuth(String user) {
        return authorDao.countUserAllAuth(user);
    }

    /**
     * The client's check of a user's right on a ribbon command (userId, pgmNm): auth holds C, R, U, D.
     */
    public ArrayList<AuthorUserModuleListDomain> SelectUserModule(HashMap<String, Object> argument) {
        // Copies the DAO's result into a new ArrayList so that the declared ArrayList return type
        // holds whatever List type the DAO gives back.
        return new ArrayList<AuthorUserModuleListDomain>(authorDao.selectUserModule(argument));
    }

    private LoginManager loginManager;

    private CodeManager codeManager;

    public void setLoginManager(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public void setCodeManager(CodeManager codeManager) {
        this.codeManager = codeManager;
    }

    /**
     * The client's password change: LoginManager's check of the old password and its change.
     */
    public void changePassword(String userid, String old_pwd, String new_pwd) {
        try {
            // Any failure from LoginManager, including a wrong old password, is wrapped in
            // OasisException. This method therefore declares no checked exceptions.
            loginManager.changePassword(userid, old_pwd, new_pwd);
        } catch (Exception e) {
            throw new OasisException(e);
        }
    }

    /**
     * The lanes the user (usrId) works on (CodeManager.getUserLane), one row each.
     */
    public ArrayList<AuthorUserLaneListDomain> selectAuthorLane(HashMap<String, Object> argument) {
        ArrayList<AuthorUserLaneListDomain> lanes = new ArrayList<AuthorUserLaneListDomain>();
        // argument must hold the key usrId as a String, or the cast fails. Each lane from
        // getUserLane is cast to String and wrapped in its own row, so lanes A and B give two rows
        // and no lanes gives an empty list.
        for (Object lane : codeManager.getUserLane((String) argument.get("usrId"))) {
            AuthorUserLaneListDomain row = new AuthorUserLaneListDomain();
            row.setLaneCd((String) lane);
            lanes.add(row);
        }
        return lanes;
    }

    /**
     * Certificate requests: the count of the user's valid requests for the disk, then a new one.
     */
    public String selectCertDetailDupCount(HashMap<String, Object> argument) {
        // The count comes back from the DAO as a String, not a number, so a caller comparing it
        // must parse it first.
        return authorDao.selectCertDetailDupCount(argument);
    }

    public void insertCertDetail(HashMap<String, Object> argument) {
        authorDao.insertCertDetail(argument);
    }
}
