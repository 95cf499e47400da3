/*
 * Declares the login life cycle: login checks a user and password, optionally also a caller
 * MAC/IP, and returns principals with a session credential. confirmLogin, heartBeat and logout
 * then take that credential to look up, touch or end the session.
 */
package clt.oasis.server.auth.service;

import clt.oasis.server.auth.exception.AuthenticationException;
import clt.oasis.server.auth.exception.UserNotFoundException;
import clt.oasis.server.core.security.LoginResult;
import clt.oasis.server.core.security.SessionCredential;

import javax.security.auth.Subject;

public interface LoginManager {
    public static final String NAME = "loginManagerProxy";

    public void stop();

    public LoginResult login(String userId, String pass) throws UserNotFoundException, AuthenticationException, Exception;
    public LoginResult login(String userId, String pass, String macIp) throws UserNotFoundException, AuthenticationException, Exception;

    public Subject confirmLogin(SessionCredential session) throws Exception;

    public void changePassword(String userId, String oldPassword, String newPassword) throws AuthenticationException,Exception;

    public void logout(SessionCredential session);

    public void heartBeat(SessionCredential session);
}
