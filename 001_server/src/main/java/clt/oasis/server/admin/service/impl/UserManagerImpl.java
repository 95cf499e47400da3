/*
 * Implements the user and role service by handing each call to one injected user DAO, set through
 * setUserDao before use. Only the two existence checks add logic, turning a row count into a
 * boolean.
 */
package clt.oasis.server.admin.service.impl;

import clt.oasis.server.admin.dao.UserDao;
import clt.oasis.server.admin.model.Role;
import clt.oasis.server.admin.model.User;
import clt.oasis.server.admin.service.UserManager;

import java.util.List;

public class UserManagerImpl implements UserManager {
	private UserDao userDao;
	/**
     * Set the DAO for communication with the data layer.
     * @param userDao
     */
	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}
	public List getUserList(){
		return this.userDao.getUserList();
	}
	public boolean hasUserIdInDB(String userId){
        // Any nonzero count gives true, so duplicate rows for one id still read as "exists".
        int count = this.userDao.countUserId(userId);
        return count == 0 ? false : true;
    }
	public List searchUserList(String userName){
		return this.userDao.searchUserList(userName);
	}
	public void insertUser(User user) {
		this.userDao.insertUser(user);
	}
	public void updateUser(User user) {
		this.userDao.updateUser(user);
	}
	public void deleteUser(User user) {
		this.userDao.deleteUser(user);
	}
	public User getUser(String userId) {
		return this.userDao.getUserByUserId(userId);
	}
	
	public void deleteRole(Role role) {
		this.userDao.deleteRole(role);
	}
	public Role getRole(String rolename) {
		return this.userDao.getRole(rolename);
	}
	public List getRoleList() {
		return this.userDao.getRoleList();
	}
	public boolean hasRoleNameInDB(String roleName){
        // Same rule as hasUserIdInDB: the count is only tested against zero.
        int count = this.userDao.countRoleName(roleName);
        return count == 0 ? false : true;
    }
	public void insertRole(Role role) {
		this.userDao.insertRole(role);
	}
	public List searchRoleList(String roleName) {
		return this.userDao.searchRoleList(roleName);
	}
  public void updateRole(Role role) {
    this.userDao.updateRole(role);
  }
	/**
	 * Arguments go to the DAO in the same order, role first, then user.
	 */
	public void insertUserRole(String userRole, String user){
		this.userDao.insertUserRole(userRole, user);
	}
	
	/**
	 * Declared only here, not on UserManager, so it is reachable only through this class.
	 */
	public User getGroup(String groupId){
		return this.userDao.getGroup(groupId);
	}
	public User getRootGroup(){
		// The root group is the one stored under the fixed id "ROOT", as in MenuManagerImpl.
		return this.userDao.getGroup("ROOT");
	}
	public void deleteGroup(String groupId){
		this.userDao.deleteGroup(groupId);
	}
}
