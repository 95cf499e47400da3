package clt.oasis.server.auth.dao;

import clt.oasis.server.auth.model.Category;
import clt.oasis.server.auth.model.Group;
import clt.oasis.server.auth.model.User;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Data access for login, users, groups, menus and per-user rights. Every method declares Spring's
 * DataAccessException, which is unchecked, so callers are not forced to catch it. changePassword
 * takes the current password alongside the new one. Rights for a user are cleared with
 * deleteAuthAllAuth by user id and added with insertAuthAuth as a list. updateUserLoginTime takes
 * its times as strings, so callers and the implementation must agree on their format.
 */
public interface AuthorDao 
{
	
	/**
	 * @param userId
	 * @return
	 * @throws DataAccessException
	 */
	int countAuthUserId(String userId) throws DataAccessException;
	
	/**
	 * @param userId
	 * @param password
	 * @return
	 * @throws DataAccessException
	 */
	User login(String userId,String password) throws DataAccessException;
	
	/**
	 * 패스워드를 가져온다.
	 * @param username
	 * @return
	 * @throws DataAccessException
	 */
	String getPassword(String username) throws DataAccessException;
	
	/**
	 * 패스워드를 수정한다.
	 * @param username
	 * @param curPassword
	 * @param newPassord
	 * @throws DataAccessException
	 */
	void changePassword(String username,String curPassword,String newPassord) throws DataAccessException;
	
	/**
	 * @param userId
	 * @return
	 */
	User findUserById(String userId) throws DataAccessException;
	
	/**
	 * 그룹아이디로 유저를 검색한다.
	 * @param groupId
	 * @return
	 * @throws DataAccessException
	 */
	List findUserByGroupId(String groupId) throws DataAccessException;
	
	/**
	 * 그룹아이디로 유저를 검색한다.
	 * @param groupId
	 * @return
	 * @throws DataAccessException
	 */
	List findUserSelectGroupId(String groupId) throws DataAccessException;
	
	/**
	 * @param groupId
	 * @return
	 */
	Group findGroupById(String groupId) throws DataAccessException;
	
	/**
	 * 해당하는 메뉴아이디를 찾는다.
	 * @param menuId
	 * @return
	 * @throws DataAccessException
	 */
	Category findMenuById(String menuId) throws DataAccessException;
	
	/**
	 * @return
	 */
	List getUserList() throws DataAccessException;
	
	/**
	 * 그룹리스트를 가져온다.
	 * @return 
	 * @throws DataAccessException
	 */
	List getGroupList() throws DataAccessException;
	
	/**
	 * 선택한 그룹에 해당하는 모든 하위 노드를 가져온다.
	 * @param groupId
	 * @return
	 * @throws DataAccessException
	 */
	List getAuthChildrenGroupList(String groupId) throws DataAccessException;
	
	/**
	 * @param user
	 */
	void insertUser(User user) throws DataAccessException;
	
	/**
	 * @param user
	 */
	void updateUser(User user) throws DataAccessException;
	
	/**
	 * @param userId
	 */
	void deleteUser(String userId) throws DataAccessException;
	
	/**
	 * @param group
	 */
	void insertGroup(Group group) throws DataAccessException;
	
	/**
	 * @param group
	 */
	void updateGroup(Group group) throws DataAccessException;
	
	/**
	 * @param groupId
	 */
	void deleteGroup(String groupId) throws DataAccessException;
	
	/**
	 * 유저의 그룹을 수정한다.
	 * @param userId
	 * @param authGroupCodeId
	 */
	void updateAuthGroupUser(String userId,String authGroupCodeId) throws DataAccessException;
	
	/**
	 * @param userId
	 * @param lastLogonIp
	 * @param lastLogonDate
	 * @param lastLogonTime
	 */
	public void updateUserLoginTime(String userId,String lastLogonIp,String lastLogonDate,String lastLogonTime) throws DataAccessException;
	
	/**
	 * 메뉴를 추가한다.
	 * @param menu
	 */
	public void insertMenu(Category menu) throws DataAccessException;
	
	/**
	 * 메뉴 수정
	 * @param menu
	 */
	public void updateMenu(Category menu) throws DataAccessException;
	
	/**
	 * 접속자의 권한에 해당하는 메뉴만을 반환한다.
	 * @return
	 * @throws DataAccessException
	 */
	List getAuthMenuList() throws DataAccessException;
	
	/**
	 * 
	 * @param parentMenuId
	 * @return
	 * @throws DataAccessException
	 */
	List getAuthChildrenMenuList(String parentMenuId) throws DataAccessException;
	
	/**
	 * 권한에 해당하는 모든 메뉴을 가져온다.
	 * @return
	 * @throws DataAccessException
	 */
	List getAuthParentMenuList() throws DataAccessException;
	
	/**
	 * @param menuId
	 */
	void deleteAuthMenu(String menuId) throws DataAccessException;
	
	/**
	 * 콤보 유저 권한을 추가한다.
	 * @param authList
	 */
	void insertAuthAuth(List authList) throws DataAccessException;
	
	/**
	 * @param userId
	 */
	void deleteAuthAllAuth(String userId) throws DataAccessException;
	
	/**
	 * @param userId
	 * @return
	 */
	int countUserAllAuth(String userId) throws DataAccessException;
	
	/**
	 * 유저 권한 리스트
	 * @param userId
	 * @return
	 */
	List getUserAuthAuth(String userId) throws DataAccessException;
	
	/**
	 * 접속한 유져의 권한 리스트
	 * @param userId
	 * @param authGroup
	 * @return
	 */
	List getUserGroupAuthAuth(String userId,String authGroup) throws DataAccessException;
	
	/**
	 * @param ip
	 * @return
	 * @throws DataAccessException
	 */
	boolean getMacIp(String ip) throws DataAccessException;

	/**
	 * Rights (pgmNm, auth) of a user (userId) on the ribbon rows whose command is pgmNm: the user's
	 * own, else those of its group.
	 */
	List selectUserModule(HashMap map) throws DataAccessException;

	/**
	 * Certificate requests (COM_CERT_DTL): how many valid ones (DELT_FLG N) the user (USR_ID) has
	 * for the disk (HDD_SER_ID), as text; a new request with the map's columns.
	 */
	String selectCertDetailDupCount(HashMap map) throws DataAccessException;

	void insertCertDetail(HashMap map) throws DataAccessException;
}
