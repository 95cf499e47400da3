/*
 * Keeps a process-wide registry that maps SessionCredential keys to Session objects, reached
 * through a lazily created singleton. Every method synchronizes on that one instance, so
 * concurrent put, remove and lookup calls run one at a time. Keys match by session ID, so putting
 * a second credential with the same ID replaces the earlier session.
 */
package clt.oasis.server.core.security;

import java.util.HashMap;

/**
 * 로그인한 세션들을 관리한다.
 */
public class SessionManager {
    private static SessionManager instance;
    
    private HashMap sessions;
    
    private SessionManager() {
        sessions = new HashMap();
    }
    
    public synchronized void put(SessionCredential sessionCredential, Session session) {
        sessions.put(sessionCredential, session);
    }
    
    public synchronized void remove(SessionCredential sessionCredential) {
        sessions.remove(sessionCredential);
    }
    
    /**
     * 세션 사용자 정보를 가져온다.
     * @param sessionCredential
     * @return 사용자 정보
     */
    public synchronized Session getSession(SessionCredential sessionCredential) {
        // Returns null when no session is registered for the credential, including after remove
        // has been called for it.
        return (Session) sessions.get(sessionCredential);
    }
    
    /**
     * 로그인 세션 개수를 가져온다.
     * @return 로그인 세션 개수
     */
    public synchronized int getOpenedSessionCount() {
        return sessions.size();
    }
    
    /**
     * 싱글톤 객체를 가져온다.
     * @return 세션 매니저
     */
    public static synchronized SessionManager getInstance() {
        // The check runs inside the synchronized static method, so concurrent first calls still
        // create only one instance.
        if (instance == null) {
            instance = new SessionManager();
        }
        
        return instance;
    }
}
