/*
 * Declares the rights service: loading all users with their rights, and replacing one user's
 * rights.
 */
package clt.oasis.server.admin.service;

import clt.oasis.server.admin.model.UserAndAuthUIDTO;

import java.util.List;

public interface AuthManager {
	
	static final String NAME = "authManagerProxy";

	public UserAndAuthUIDTO selectAllUserAndAuth();
	public void updateAuth(String userId,List authList);

}
