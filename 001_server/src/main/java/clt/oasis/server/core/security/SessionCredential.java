/*
 * Wraps the session ID a client receives at login. Equality and hash code depend on the ID alone,
 * which lets SessionManager use it as a map key. The constructor accepts a null ID, but equals,
 * hashCode and toString then throw NullPointerException.
 */
package clt.oasis.server.core.security;

import java.io.Serializable;

/**
 * 클라이언트에서 로그인시 할당 받는 Session ID를 저장한다.
 */
public class SessionCredential implements Serializable {
    private static final long serialVersionUID = -2058705175628788660L;
    
    private String id;
    
    public SessionCredential(String id) {
        this.id = id;
    }
    
    /**
     * 세션 ID를 가져온다.
     * @return 세션 ID
     */
    public String getID() {
        return id;
    }
    
    /*
     * 같은 ID를 가진 클래스는 같은 클래스로 본다.
     * 
     */
    public boolean equals(Object obj) {
        return obj instanceof SessionCredential && ((SessionCredential) obj).id.equals(id);
    }
    
    public int hashCode() {
        return id.hashCode();
    }
    
    /**
     * 세션 ID를 문자열로 만들다 .
     */
    public String toString() {
        // Shows at most the first 20 characters followed by "...". A 32-character ID prints as its
        // first 20 characters plus "...", while a 5-character ID prints whole with "..." added.
        return new StringBuffer().append(id.substring(0, id.length() <= 20 ? id.length() : 20)).append("...").toString();
    }
}
