/*
 * Static lookups that pull the session credential or the user principal out of a JAAS Subject, or
 * out of a raw set such as those carried by LoginResult. Each scan returns the first element of
 * the wanted type in the set's iteration order, or null when the set holds none.
 */
package clt.oasis.server.core.security;

import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;

public class AuthUtils {
    public static SessionCredential getSession(Set credentials) {
        Iterator iterator = credentials.iterator();
        while(iterator.hasNext()) {
            Object obj = iterator.next();
            if(obj instanceof SessionCredential)
                return (SessionCredential) obj;
        }
        
        return null;
    }
    
    public static UserPrincipal getUser(Set principals) {
        Iterator iterator = principals.iterator();
        while(iterator.hasNext()) {
            Object obj = iterator.next();
            if(obj instanceof UserPrincipal)
                return (UserPrincipal) obj;
        }
        
        return null;
    }
    
    public static SessionCredential getSession(Subject subject) {
        // Only the private credential set is read, so a SessionCredential placed among the public
        // credentials is not found.
        return getSession(subject.getPrivateCredentials());
    }
    
    public static UserPrincipal getUser(Subject subject) {
        return getUser(subject.getPrincipals());
    }
    
    private AuthUtils() {}
}
