/*
 * Carries the principals and credentials produced by a login back to the client as one
 * serializable object. The sets are stored and returned as the same references, so a change made
 * through a getter is seen by every holder. Serialization succeeds only if every element in both
 * sets is itself serializable.
 */
package clt.oasis.server.core.security;

import java.io.Serializable;
import java.util.Set;

/**
 * Client端에서 로그인 할 때 사용하는 객체
 */
public class LoginResult implements Serializable {
    private static final long serialVersionUID = -705476865898541631L;
    
    private Set principals;
    private Set credentials;
    
    public LoginResult(Set principals, Set credentials) {
        this.principals = principals;
        this.credentials = credentials;
    }
    
    /**
     * 사용자 인증에 쓰이는 인증 키를 가져온다.
     * @return private credential set
     */
    public Set getCredentials() {
        return credentials;
    }
    
    /**
     * 인증된 사용자 정보를 가져온다.
     * @return public principal set
     */
    public Set getPrincipals() {
        return principals;
    }
}
