/*
 * Keys for login-related preferences; P_LOGIN_AUTOLOGIN holds the boolean behind the "Save
 * Password" checkbox on the login preference page.
 */
package com.evratia.client.core.preferences;

/**
 * Login.
 */
public interface ILoginPreferences {
    public static final String P_LOGIN_AUTOLOGIN = "login.autologin";
    public static final String PASSWORD = "login.password";
    public static final String SERVER = "login.server";
    public static final String SAVED = "login.saved";
    public static final String LAST_USER = "login.last_user";
    public static final String EDITOR_AREA = "login.editor_area";
}
