/*
 * Implements the user contract on Spring's iBATIS template. Each method forwards its argument to
 * one named statement in the CdsUser namespace and casts the result to the declared type, so
 * parameter keys and result classes must match the SQL map. saveCdsUser is the only method that
 * combines calls: it looks the user up by id first and then chooses insert or update. The login,
 * authentication and group helpers build a fresh HashMap on each call, and its keys are the names
 * the mapped statements read.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.CdsUserDomain;
import com.evratia.rmi.domain.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CdsUserDaoImpl extends SqlMapClientDaoSupport implements CdsUserDao {

	public ArrayList<CdsUserDomain> getListCdsUser(HashMap arg) throws DataAccessException {
		return	(ArrayList<CdsUserDomain>)getSqlMapClientTemplate().queryForList("CdsUser.selectListCdsUser", arg);
	}

	public CdsUserDomain getCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException {
		return (CdsUserDomain)getSqlMapClientTemplate().queryForObject("CdsUser.selectKeyCdsUser", cdsUserDomain);	
	}
	
	public void insertCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("CdsUser.insertCdsUser",cdsUserDomain);
	}
	
	public void updateCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("CdsUser.updateCdsUser",cdsUserDomain);
	}
	
	/**
	 * Trace: for an id with no row, selectUser returns null and insertCdsUser runs; for any
	 * returned row, updateCdsUser runs. The lookup and the write are two separate template calls.
	 */
	public void saveCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException {
		CdsUserDomain tempdomain = selectUser(cdsUserDomain.getCdsUserId());
		
		if( tempdomain == null ){
			insertCdsUser(cdsUserDomain);
		} else{
			updateCdsUser(cdsUserDomain);			
		}
	}
	
	public void deleteCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("CdsUser.deleteCdsUser",cdsUserDomain);
	}
	
	public CdsUserDomain selectUser(String userId) throws DataAccessException {
		return	(CdsUserDomain)getSqlMapClientTemplate().queryForObject("CdsUser.selectOneUser", userId);
	}

	/**
	 * 본인이 관리하는 보세장치장.
	 * @throws DataAccessException
	 */
	public String getUserBondArea() throws DataAccessException {
		// The statement gets no parameter object, so its result cannot depend on a caller
		// argument. queryForObject returns null when no row is selected.
		return (String)getSqlMapClientTemplate().queryForObject("CdsUser.selectUserBondArea");
	}

	
	public UserSession userAuthentication(String userID, String passwd) throws DataAccessException {
        // userID and cdsUserPass must match the property names used in the userAuthenticated
        // statement; a null return means no row matched.
        HashMap map = new HashMap();
 		
        map.put("userID", userID);
        map.put("cdsUserPass", passwd);
        
		return (UserSession)getSqlMapClientTemplate().queryForObject("CdsUser.userAuthenticated", map);
	}

	public void updateUserPwd(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("CdsUser.updateUserPwd", hm);
		return;
	}

	public HashMap selectUserPwd(HashMap hm) throws DataAccessException {
		HashMap arResult = new HashMap();
		// The query result replaces the map created above, so the caller gets null, not an empty
		// map, when no row is selected.
		arResult = (HashMap)getSqlMapClientTemplate().queryForObject("CdsUser.selectUserPwd", hm);
		return arResult;
	}

	public CdsUserDomain selectUserLogin(HashMap hm) throws DataAccessException {
		return (CdsUserDomain)getSqlMapClientTemplate().queryForObject("CdsUser.selectUserLogin", hm);
	}

	public String UserLogin(String userId, String userPwd) throws DataAccessException {
		// Passes an empty string rather than null as the group, so the statement's group parameter
		// is always bound to a String.
		return UserLogin(userId, userPwd, "");
	}

	/**
	 * Returns one string value from selectCdsUser, or null when the id, password and group select
	 * no row.
	 */
	public String UserLogin(String userId, String userPwd, String userGroup) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("userId", userId);
		paramMap.put("userPwd", userPwd);
		paramMap.put("userGroup", userGroup);
		
		return (String)getSqlMapClientTemplate().queryForObject("CdsUser.selectCdsUser", paramMap);
	}

	public CdsUserDomain getWebUser(String webuserid) throws DataAccessException {
		return (CdsUserDomain)getSqlMapClientTemplate().queryForObject("CdsUser.selectwebuser", webuserid);
	}

	/**
	 * Wraps the id in a one-key map for selectCdsUserGroup and returns the group string, or null
	 * when no row is selected.
	 */
	public String UserGroup(String userId) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("userId", userId);
		
		return (String)getSqlMapClientTemplate().queryForObject("CdsUser.selectCdsUserGroup", paramMap);
	}
}
