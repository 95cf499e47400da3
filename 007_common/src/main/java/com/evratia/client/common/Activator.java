/*
 * Keeps the plug-in's single shared instance and also serves as a process-wide static store for
 * session data. That data is the user, user information, login time, a model value, a menu list, a
 * shutdown check, and status line managers looked up by string key. The constructor publishes the
 * instance and stop withdraws it. Every other member is a static getter or setter over one field.
 * The strings start empty and the list and check start null, so readers see those values until a
 * setter has run.
 */
package com.evratia.client.common;

import com.evratia.client.common.util.SsoCheck;
import com.evratia.server.plan.domain.MenuCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.evratia.client.common";

    // The shared instance
    private static Activator plugin;

    /**
     * The constructor
     */
    public Activator() {
        // Assigned at construction rather than in start, so getDefault already returns this
        // instance before start has been called.
        plugin = this;

    }

    public void start(BundleContext context) throws Exception {
        super.start(context);

    }

    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so from this point getDefault returns null and any caller
        // reaching it during or after shutdown must handle null.
        plugin = null;
        super.stop(context);

    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static Activator getDefault() {

        return plugin;
    }

    /**
     * Maps a caller-chosen key to its status line manager; putting an existing key replaces the
     * earlier manager, and looking up an unregistered or removed key yields null.
     */
    private static HashMap<String, IStatusLineManager> StatusLineMap = new HashMap<String, IStatusLineManager>();

    public static IStatusLineManager getStatusLineManager(String arg) {
        return StatusLineMap.get(arg);
    }

    public static void delStatusLineManager(String arg) {
        StatusLineMap.remove(arg);
    }

    public static void setStatusLineManager(String key, IStatusLineManager arg) {
        StatusLineMap.put(key, arg);
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in
     * relative path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        // The path is resolved inside this plug-in's own bundle, identified by PLUGIN_ID.
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    /**
     * These session strings start as empty strings, not null, so callers can call String methods
     * on them before any login has set them.
     */
    private static String USER = "";
    private static String creModel_VVD = "";
    private static String USER_INFOMATION = "";
    /** The login time the server gave this session's login (its login history row), sent back at logout. */
    private static String LOGIN_CNN_DT = "";
    /**
     * Both start null; the getters return the stored objects themselves, so a change made through
     * one caller's reference is seen by every other caller.
     */
    private static SsoCheck.RunWhenShuttingDown shuttingDownCheck = null;
    private static  ArrayList<MenuCreationListDomain> PLAN_MENU_LIST = null;

    public static String getUSER() {
        return Activator.USER;
    }

    public static void setUSER(String uSER) {
        Activator.USER = uSER;
    }
    

    public static String getUSER_INFOMATION() {
		return USER_INFOMATION;
	}

	public static void setUSER_INFOMATION(String uSER_INFOMATION) {
		USER_INFOMATION = uSER_INFOMATION;
	}

	public static String getLOGIN_CNN_DT() {
		return LOGIN_CNN_DT;
	}

	public static void setLOGIN_CNN_DT(String lOGIN_CNN_DT) {
		LOGIN_CNN_DT = lOGIN_CNN_DT;
	}

	public static SsoCheck.RunWhenShuttingDown getShuttingDownCheck() {
		return shuttingDownCheck;
	}

	public static void setShuttingDownCheck(SsoCheck.RunWhenShuttingDown shuttingDownCheck) {
		Activator.shuttingDownCheck = shuttingDownCheck;
	}


    public static ArrayList<MenuCreationListDomain> getPLAN_MENU_LIST() {
        return PLAN_MENU_LIST;
    }

    public static void setPLAN_MENU_LIST(ArrayList<MenuCreationListDomain> pLAN_MENU_LIST) {
        PLAN_MENU_LIST = pLAN_MENU_LIST;
    }

	public static String getCreModel_VVD() {
		return creModel_VVD;
	}

	public static void setCreModel_VVD(String creModel_VVD) {
		Activator.creModel_VVD = creModel_VVD;
	}
}
