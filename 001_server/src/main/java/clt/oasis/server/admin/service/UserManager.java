package clt.oasis.server.admin.service;

import clt.oasis.server.admin.model.Role;
import clt.oasis.server.admin.model.User;

import java.util.List;

/**
 * 회원 관리자
 * 
 */
public interface UserManager {

	/**
	 * Name for this service, following the same "...Proxy" pattern as the other admin managers.
	 */
	static final String NAME = "userManagerProxy";

	/**
	 * Retrieves a user by userId.
	 *
	 * @param userId the identifier for the user
	 * @return User
	 */
	public User getUser(String userId);

	/**
	 * Checks whether a user with the given userId exists.
	 * @param userId the user's id
	 * @return true if the userId is already in the database
	 */
	public boolean hasUserIdInDB(String userId);

	/**
	 * Save a new user
	 * @param user the object to save
	 */
	public void insertUser(User user);
	/**
	 * Save changes
	 * @param user the object to modify
	 */
	public void updateUser(User user);
	/**
	 * Retrieves all of the users
	 *
	 *
	 * @return List
	 */
	public List getUserList();
	/**
	 * 회원 삭제 
	 * @param user
	 */
	public void deleteUser(User user);

	/**
	 * 회원 검색 
	 * @param userName
	 */
	public List searchUserList(String userName);

	// Role 관리 

	/**
	 * Gets role information based on rolename
	 *
	 * @param rolename the role's name
	 * @return Role populated role
	 */
	public Role getRole(String rolename);

	/**
	 * Remove a role from the database
	 * @param role the role to remove
	 */
	public void deleteRole(Role role);
	/**
	 * Gets a list of all available roles
	 *
	 * 
	 *
	 * @return List a list of Roles
	 */
	public List getRoleList();
	/**
	 * Searches roles by roleName
	 *
	 * 
	 *
	 * @return List a list of Roles
	 */
	public List searchRoleList(String roleName);
	
	/**
	   * Checks whether a role with the given roleName exists.
	   * @param roleName 
	   * @return true if the roleName is already in the database
	   */
	public boolean hasRoleNameInDB(String roleName);

	/**
	 * Saves a new role
	 * 
	 * @param role the role to save
	 */
	public void insertRole(Role role);
	/**
	 * Updates an existing role
	 * 
	 * @param role the role to update
	 */
	public void updateRole(Role role);
	/**
	 * 회원롤 추가 
	 * @param userRole
	 * @param user
	 */
	public void insertUserRole(String userRole, String user);

	/**
	 * Returns the group stored under the fixed id "ROOT". Groups come back as User objects.
	 */
	public User getRootGroup();

	/**
	 * Deletes by group id. The root group is the one with id "ROOT".
	 */
	public void deleteGroup(String groupId);
	

}
