/*
 * Authenticates users against AuthorDao and opens sessions kept in the SessionManager singleton. A
 * login checks that the user id exists, compares the password with the stored one, optionally
 * checks a registered MAC/IP, and loads the user's permission rows. It then stores a Session under
 * a random credential, which confirmLogin, heartBeat and logout later use as the key. Password
 * changes check the old password first, then hand the change to the DAO. Every public method
 * except stop and heartBeat is synchronized on the instance.
 */
package clt.oasis.server.auth.service.impl;

import clt.oasis.server.auth.dao.AuthorDao;
import clt.oasis.server.auth.exception.AuthenticationException;
import clt.oasis.server.auth.exception.UserNotFoundException;
import clt.oasis.server.auth.model.User;
import clt.oasis.server.auth.service.LoginManager;
import clt.oasis.server.core.security.LoginResult;
import clt.oasis.server.core.security.Session;
import clt.oasis.server.core.security.SessionCredential;
import clt.oasis.server.core.security.SessionManager;
import clt.oasis.server.core.security.UserPrincipal;
import clt.oasis.server.utils.StringUtils;

import java.net.ConnectException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.security.auth.Subject;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

public class LoginManagerImpl implements LoginManager {
    private AuthorDao authorDao;

    private static final Logger log = Logger.getLogger(LoginManagerImpl.class);
    /**
     * Number of random bytes per session id (128 bytes, 1024 bits), before StringUtils.toHexString
     * turns them into the credential string.
     */
    private static final int SESSION_ID_SIZE = 128;

    /**
     * Shared by all instances and created lazily by getRand.
     */
    private static SecureRandom rand;

    public void setAuthorDao(AuthorDao _authorDao) {
        authorDao = _authorDao;
    }

    /**
     * Creates the SHA1PRNG generator on first use and reuses it after that. If the platform lacks
     * that algorithm, the checked NoSuchAlgorithmException leaves as a RuntimeException, which
     * login's general catch wraps in a plain Exception.
     */
    private static SecureRandom getRand() {
        if (rand == null) {
            try {
                rand = SecureRandom.getInstance("SHA1PRNG");
            } catch (NoSuchAlgorithmException ex) {
                throw new RuntimeException(ex);
            }
        }

        return rand;
    }

    /**
     * Only logs; no sessions are cleared here.
     */
    public void stop() {
        if (log.isDebugEnabled()) {
            log.debug("Stopping");
        }
    }

    public synchronized void changePassword(String userId, String oldPassword, String newPassword) throws AuthenticationException,clt.oasis.server.auth.exception.SecurityException,Exception {
        // A mismatch throws AuthenticationException inside this try, so the catch below turns it,
        // like any DAO failure, into a SecurityException. Callers never see a bare
        // AuthenticationException from this step.
        try {
            log.info("Old Password Check :" + userId);
            if (!oldPassword.equals(authorDao.getPassword(userId))) {
                throw new AuthenticationException();
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new clt.oasis.server.auth.exception.SecurityException(e);
        }
        try {
            log.info("Change Password:" + userId);
            // The DAO receives the old password as well as the new one.
            authorDao.changePassword(userId, oldPassword, newPassword);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Failures are read as Axis faults and sorted by fault text. Text containing
            // ConnectException is rethrown as java.net.ConnectException, text containing
            // AuthenticationException as AuthenticationException, and anything else as
            // SecurityException.
            AxisFault f = (AxisFault) e;
            if (f.getFaultString().indexOf("ConnectException") != -1)
                throw new ConnectException(f.getFaultString());
            if (f.getFaultString().indexOf("AuthenticationException") != -1)
                throw new AuthenticationException(f.getFaultString());
            throw new clt.oasis.server.auth.exception.SecurityException(e);
        }
    }

    public synchronized LoginResult login(String userId, String pass) throws UserNotFoundException, AuthenticationException, Exception {
        log.info("Login userId: " + userId);
        User users = null;
        String membershipGroupId = "";
        int cntAuthInfo = 0;
        try {
            // The id is checked before the password, so an unknown id gives UserNotFoundException
            // and a known id with a different password gives AuthenticationException. pass must
            // not be null, since equals is called on it.
            if(authorDao.countAuthUserId(userId) < 1) throw new UserNotFoundException();
            if(pass.equals(authorDao.getPassword(userId)) == false) throw new AuthenticationException("Wrong password");
            users = authorDao.login(userId,pass);
            membershipGroupId = users.getGroupId();
            List userlist = null;
            // Use the user's own permissions if any, otherwise the group's.
            cntAuthInfo = authorDao.countUserAllAuth(userId);
            // getUserAuthAuth serves both kinds of id, so a count of 0 passes the group id to the
            // same query.
            if(cntAuthInfo > 0) {
                userlist = authorDao.getUserAuthAuth(userId);
            } else {
                userlist = authorDao.getUserAuthAuth(membershipGroupId);
            }

            byte[] sessionId = new byte[SESSION_ID_SIZE];
            // Fills the 128 bytes from the shared generator; their hex form is both the credential
            // and the SessionManager key.
            getRand().nextBytes(sessionId);

            SessionCredential sessionCredential = new SessionCredential(StringUtils.toHexString(sessionId));

            // Anything can be a credential.  Just store the
            // sessionCredential.
            Set credentials = new HashSet();
            credentials.add(sessionCredential);

            // Construct a new UserPrincipal out of the user.
            Set principals = new HashSet();
            principals.add(new UserPrincipal(userId,users.getGroupId(),userlist));

            Session session = new Session();
            // The Subject is read-only (true), so its sets cannot be changed through it later. It
            // holds the principal, an empty public-credential set, and the session credential as
            // its only private credential.
            session.setSubject(new Subject(true,
                                           principals,
                                           new TreeSet(),
                                           credentials));
            // Initialize last-access time for LRU.
            session.setLastAccess(System.currentTimeMillis());

            // Add it to the cache.
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.put(sessionCredential, session);

            log.info("Session " + sessionCredential + " added for " + userId);
            log.debug("sessions size .. ==-------------------> "+sessionManager.getOpenedSessionCount());

            // The principal and credential sets put into the Subject are also returned, so the
            // caller gets the credential it must later pass to confirmLogin, heartBeat and logout.
            return new LoginResult(principals, credentials);
        } catch(UserNotFoundException ue) {
            // Both known failures are rethrown as new instances without message or cause, so the
            // wrong-password text is not passed on. Any other failure is logged and wrapped in a
            // plain Exception.
            throw new UserNotFoundException();
        } catch(AuthenticationException ae) {
            throw new AuthenticationException();
        } catch(Exception e) {
            log.error(e.getMessage(), e);
            throw new Exception(e);
        }
    }

    /**
     * Same steps as the two-argument login, plus a check after the password that WSVRMacIp is
     * non-empty and known to getMacIp. It writes no login or session log lines of its own.
     */
    public synchronized LoginResult login(String userId, String pass, String WSVRMacIp) throws UserNotFoundException, AuthenticationException, Exception {
        User users = null;
        String membershipGroupId = "";
        int cntAuthInfo = 0;
        try {
            if(authorDao.countAuthUserId(userId) < 1) throw new UserNotFoundException();
            if(pass.equals(authorDao.getPassword(userId)) == false) throw new AuthenticationException("Wrong password");
            // The caller's MAC/IP must be registered.
            if(StringUtils.isEmpty(WSVRMacIp) || authorDao.getMacIp(WSVRMacIp) == false) throw new clt.oasis.server.auth.exception.SecurityException();
            users = authorDao.login(userId,pass);
            membershipGroupId = users.getGroupId();
            List userlist = null;
            // Use the user's own permissions if any, otherwise the group's.
            cntAuthInfo = authorDao.countUserAllAuth(userId);
            if(cntAuthInfo > 0) {
                userlist = authorDao.getUserAuthAuth(userId);
            } else {
                userlist = authorDao.getUserAuthAuth(membershipGroupId);
            }

            byte[] sessionId = new byte[SESSION_ID_SIZE];
            getRand().nextBytes(sessionId);

            SessionCredential sessionCredential = new SessionCredential(StringUtils.toHexString(sessionId));

            // Anything can be a credential.  Just store the
            // sessionCredential.
            Set credentials = new HashSet();
            credentials.add(sessionCredential);

            // Construct a new UserPrincipal out of the user.
            Set principals = new HashSet();
            principals.add(new UserPrincipal(userId,users.getGroupId(),userlist));

            Session session = new Session();
            session.setSubject(new Subject(true,
                                           principals,
                                           new TreeSet(),
                                           credentials));
            // Initialize last-access time for LRU.
            session.setLastAccess(System.currentTimeMillis());

            // Add it to the cache.
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.put(sessionCredential, session);

            return new LoginResult(principals, credentials);
        } catch(UserNotFoundException ue) {
            throw new UserNotFoundException();
        } catch(AuthenticationException ae) {
            throw new AuthenticationException();
        } catch(Exception e) {
            log.error(e.getMessage(), e);
            throw new Exception(e);
        }
    }

    public synchronized Subject confirmLogin(SessionCredential sessionCredential) throws Exception {
        log.info("Confirm: " + sessionCredential);

        // heartBeat runs before the lookup. A credential with no stored session is then rejected
        // below by an Exception with no message.
        heartBeat(sessionCredential);
        SessionManager sessionManager = SessionManager.getInstance();
        Session session = sessionManager.getSession(sessionCredential);
        if(session == null) {
            throw new Exception();
        }

        return session.getSubject();
    }

    public void heartBeat(SessionCredential sessionCredential) {
        log.info("Heart beat: " + sessionCredential);

        // A null credential or an unknown session simply returns, so heartBeat never throws for
        // either.
        if (sessionCredential == null) {
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        Session session = sessionManager.getSession(sessionCredential);
        if (session == null) {
            return;
        }

        long now = System.currentTimeMillis();
    }

    public synchronized void logout(SessionCredential session) {
        log.info("Logout: " + session);

        SessionManager sessionManager = SessionManager.getInstance();

        // Removes the session keyed by this credential; a later confirmLogin with it finds no
        // session and throws.
        sessionManager.remove(session);
    }

}
