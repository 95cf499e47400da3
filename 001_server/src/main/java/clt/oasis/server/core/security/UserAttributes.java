/*
 * Holds the attribute key names for a user's name and email; the class cannot be instantiated.
 */
package clt.oasis.server.core.security;

public class UserAttributes {
    public static final String NAME = "user.name";
    public static final String EMAIL = "user.email";
    
    private UserAttributes() {}
}
