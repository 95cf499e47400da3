/*
 * Gives the AuthorDao operations an iBATIS backing through Spring's SqlMapClientDaoSupport. They
 * cover users, groups, menu categories, per-user authorities, login bookkeeping and certificate
 * details. Each method fetches the inherited SqlMapClientTemplate and runs one named mapped
 * statement, except insertAuthAuth, which runs one insert per list element. Calls that need
 * several values pack them into a HashMap whose keys are the property names the statement reads.
 * The class keeps no state of its own beyond the SqlMapClient held by the support base class,
 * which must be configured before any method runs, and SQL errors reach callers as
 * DataAccessException subclasses.
 */
package clt.oasis.server.auth.dao.ibatis;

import clt.oasis.server.auth.dao.AuthorDao;
import clt.oasis.server.auth.model.Category;
import clt.oasis.server.auth.model.Group;
import clt.oasis.server.auth.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapAuthorDao extends SqlMapClientDaoSupport implements AuthorDao {

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#countAuthUserId(String)
	 */
	public int countAuthUserId(String userId) throws DataAccessException {
		// The statement has to yield an Integer: any other type fails the cast, and a null result
		// fails on intValue.
		return ((Integer) getSqlMapClientTemplate().queryForObject("countAuthUserId", userId)).intValue();
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#login(String, String)
	 */
	public User login(String userId, String password) throws DataAccessException {
		// Both credentials travel in one map because a mapped statement takes a single parameter
		// object. queryForObject yields null when no row matches, so a null User means the id and
		// password pair was not found.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("userId", userId);
		paramMap.put("password", password);
		return (User) getSqlMapClientTemplate().queryForObject("login", paramMap);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getPassword(String)
	 */
	public String getPassword(String userId) throws DataAccessException {
		// Returns null when the id has no row, as queryForObject does for an empty result.
		return (String) getSqlMapClientTemplate().queryForObject("getPassword", userId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#changePassword(String, String, String)
	 */
	public void changePassword(String userId, String oldPassword, String newPassword) throws DataAccessException {
		// All three values go in one map keyed by the names the statement reads. The changed-row
		// count that update returns is dropped, so this method gives no sign of whether any row
		// changed.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("userId", userId);
		paramMap.put("oldPassword", oldPassword);
		paramMap.put("newPassword", newPassword);
		getSqlMapClientTemplate().update("changePassword", paramMap);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#findUserById(String)
	 */
	public User findUserById(String userId) throws DataAccessException {
		// Null when no user has this id; if several rows match, the template throws instead of
		// picking one.
		return (User) getSqlMapClientTemplate().queryForObject("findUserById", userId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#findUserByGroupId(String)
	 */
	public List findUserByGroupId(String groupId) throws DataAccessException {
		// Returns a raw List of whatever type the statement maps, and an empty list rather than
		// null when nothing matches.
		return getSqlMapClientTemplate().queryForList("findUserByGroupId", groupId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#findUserSelectGroupId(String)
	 */
	public List findUserSelectGroupId(String groupId) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("findUserSelectGroupId", groupId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#findGroupById(String)
	 */
	public Group findGroupById(String userId) throws DataAccessException {
		return (Group) getSqlMapClientTemplate().queryForObject("findGroupById", userId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#findMenuById(String)
	 */
	public Category findMenuById(String menuId) throws DataAccessException {
		return (Category) getSqlMapClientTemplate().queryForObject("findMenuById", menuId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getUserList()
	 */
	public List getUserList() throws DataAccessException {
		// The statement takes no parameter, so null is passed; getGroupList, getAuthMenuList and
		// getAuthParentMenuList do the same.
		return getSqlMapClientTemplate().queryForList("getAuthUserList", null);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getGroupList()
	 */
	public List getGroupList() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAuthGroupList", null);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getAuthChildrenGroupList(String)
	 */
	public List getAuthChildrenGroupList(String groupId) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAuthChildrenGroupList", groupId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#insertUser(User)
	 */
	public void insertUser(User user) throws DataAccessException {
		// The User itself is the parameter object, so the statement reads its properties by name;
		// the generated key that insert can return is discarded.
		getSqlMapClientTemplate().insert("insertAuthUser", user);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#updateUser(User)
	 */
	public void updateUser(User user) throws DataAccessException {
		getSqlMapClientTemplate().update("updateAuthUser", user);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#deleteUser(String)
	 */
	public void deleteUser(String userId) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteAuthUser", userId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#insertGroup(Group)
	 */
	public void insertGroup(Group group) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertAuthGroup", group);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#updateGroup(Group)
	 */
	public void updateGroup(Group group) throws DataAccessException {
		getSqlMapClientTemplate().update("updateAuthGroup", group);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#deleteGroup(String)
	 */
	public void deleteGroup(String groupId) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteAuthGroup", groupId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#updateAuthGroupUser(String, String)
	 */
	public void updateAuthGroupUser(String userId, String groupId) throws DataAccessException {
		// Both ids share one map so a single update can bind the user to the group.
		Map param = new HashMap();
		param.put("userId", userId);
		param.put("groupId", groupId);
		getSqlMapClientTemplate().update("updateAuthGroupUser", param);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#updateUserLoginTime(String, String, String, String)
	 */
	public void updateUserLoginTime(String userId, String lastLogonIp, String lastLogonDate, String lastLogonTime) throws DataAccessException {
		// Date and time go in as two separate strings in whatever format the caller built them;
		// key order in the map is irrelevant because the statement looks values up by name.
		Map param = new HashMap();
		param.put("lastLogonIp", lastLogonIp);
		param.put("lastLogonDate", lastLogonDate);
		param.put("lastLogonTime", lastLogonTime);
		param.put("userId", userId);
		getSqlMapClientTemplate().update("updateAuthUserLoginTime", param);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#insertMenu(Category)
	 */
	public void insertMenu(Category cate) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertAuthMenu", cate);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#updateMenu(Category)
	 */
	public void updateMenu(Category cate) throws DataAccessException {
		getSqlMapClientTemplate().update("updateAuthMenu", cate);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getAuthMenuList()
	 */
	public List getAuthMenuList() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAuthMenuList", null);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getAuthChildrenMenuList(String)
	 */
	public List getAuthChildrenMenuList(String menuId) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAuthChildrenMenuList", menuId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getAuthParentMenuList()
	 */
	public List getAuthParentMenuList() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAuthParentMenuList", null);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#deleteAuthMenu(String)
	 */
	public void deleteAuthMenu(String menuId) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteAuthMenu", menuId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#insertAuthAuth(List)
	 */
	public void insertAuthAuth(List authList) throws DataAccessException {
		Category cate = null;
		// Sends one insert per element, in list order and each through its own template call. An
		// empty list does nothing. Every element must be a Category or the cast throws, and an
		// exception on one element ends the loop, so the elements after it are never sent.
		for (int i = 0; i < authList.size(); i++) {
			cate = (Category) authList.get(i);
			getSqlMapClientTemplate().insert("insertAuthAuth", cate);
		}
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#deleteAuthAllAuth(String)
	 */
	public void deleteAuthAllAuth(String userId) throws DataAccessException {
		getSqlMapClientTemplate().insert("deleteAuthAllAuth", userId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#countUserAllAuth(String)
	 */
	public int countUserAllAuth(String userId) throws DataAccessException {
		return ((Integer) getSqlMapClientTemplate().queryForObject("countUserAllAuth", userId)).intValue();
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getUserAuthAuth(String)
	 */
	public List getUserAuthAuth(String userId) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectUserAllAuth", userId);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getUserGroupAuthAuth(String, String)
	 */
	public List getUserGroupAuthAuth(String userId, String groupId) throws DataAccessException {
		// Both ids go in one map because a mapped statement takes a single parameter object.
		Map param = new HashMap();
		param.put("userId", userId);
		param.put("groupId", groupId);
		return getSqlMapClientTemplate().queryForList("selectUserGroupAllAuth", param);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#getMacIp(String)
	 */
	public boolean getMacIp(String macIp) throws DataAccessException {
		// Turns the Integer count into a yes or no answer: a count of 2 gives true, and 0 gives
		// false.
		if (((Integer) getSqlMapClientTemplate().queryForObject("countMacIp", macIp)).intValue() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#selectUserModule(HashMap)
	 */
	public List selectUserModule(HashMap map) throws DataAccessException {
		// The caller's HashMap is passed on unchanged, so its keys must match the names the
		// statement reads.
		return getSqlMapClientTemplate().queryForList("selectUserModule", map);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#selectCertDetailDupCount(HashMap)
	 */
	public String selectCertDetailDupCount(HashMap map) throws DataAccessException {
		// The single result is cast to String, so the statement must return a string value even
		// though the name speaks of a count.
		return (String) getSqlMapClientTemplate().queryForObject("selectCertDetailDupCount", map);
	}

	/**
	 * @see clt.oasis.server.auth.dao.AuthorDao#insertCertDetail(HashMap)
	 */
	public void insertCertDetail(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCertDetail", map);
	}
}
