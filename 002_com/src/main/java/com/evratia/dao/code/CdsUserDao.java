/*
 * Declares the data access contract for user records. It covers listing, key lookup, insert,
 * update, save and delete of user domain objects, plus login, group and password queries keyed by
 * id, password and group. Results come back as a domain object, a session object, a map or a
 * single string. Callers see failures only as Spring's unchecked DataAccessException, so no
 * checked SQL exception reaches them.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.CdsUserDomain;
import com.evratia.rmi.domain.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface CdsUserDao {
	public ArrayList<CdsUserDomain>	getListCdsUser(HashMap arg) throws DataAccessException;
	public CdsUserDomain			getCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException;
	public void						insertCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException;
	public void						updateCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException;
	/**
	 * Inserts or updates depending on whether a row already exists for the object's user id.
	 */
	public void						saveCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException;
	public void						deleteCdsUser(CdsUserDomain cdsUserDomain) throws DataAccessException;
	public CdsUserDomain			selectUser(String userId) throws DataAccessException;
	public CdsUserDomain			selectUserLogin(HashMap hm) throws DataAccessException;
	public UserSession				userAuthentication(String userID, String passwd) throws DataAccessException;
	public void                     updateUserPwd(HashMap hm) throws DataAccessException; 
	public HashMap					selectUserPwd(HashMap hm) throws DataAccessException;
	public String					UserLogin(String userId, String userPwd) throws DataAccessException;
	/**
	 * Adds a group value to the login check; the two-argument form passes an empty string for it.
	 */
	public String					UserLogin(String userId, String userPwd, String userGroup) throws DataAccessException;
	public String					getUserBondArea() throws DataAccessException;
	public CdsUserDomain			getWebUser(String webuserid) throws DataAccessException;
	public String					UserGroup(String userId) throws DataAccessException;
}
