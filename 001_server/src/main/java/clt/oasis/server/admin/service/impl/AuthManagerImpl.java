/*
 * Implements the rights service on two injected collaborators, a user manager and a rights DAO,
 * which must both be set through their setters before any call.
 */
package clt.oasis.server.admin.service.impl;

import clt.oasis.server.admin.dao.AuthDao;
import clt.oasis.server.admin.model.UserAndAuthUIDTO;
import clt.oasis.server.admin.service.AuthManager;
import clt.oasis.server.admin.service.UserManager;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuthManagerImpl implements AuthManager 
{
	private UserManager userManager;
	private AuthDao authDao;
	private final Log logger = LogFactory.getLog(getClass());
	
	public UserAndAuthUIDTO selectAllUserAndAuth() {
		this.logger.debug("시작");
		UserAndAuthUIDTO result = new UserAndAuthUIDTO();
		
		// 전체 유저 설정
		result.setUserList(this.userManager.getUserList());
		// 유저 권한 설정
		result.setAuthMap(this.authDao.selectAllAuth(result.getUserIds()));
		return result;
	}
	
	public void updateAuth(String userId,List authList){
		// Deleting before inserting replaces rather than merges: rights absent from authList are
		// gone afterwards.
		this.authDao.deleteAllAuth(userId);
		this.authDao.insertAuth(authList);
	}

	public AuthDao getAuthDao() {
		return authDao;
	}

	public void setAuthDao(AuthDao authDao) {
		this.authDao = authDao;
	}

	public UserManager getUserManager() {
		return userManager;
	}

	public void setUserManager(UserManager userManager) {
		this.userManager = userManager;
	}

}
