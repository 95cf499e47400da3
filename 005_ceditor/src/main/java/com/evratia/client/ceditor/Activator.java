/*
 * The shared instance is set in the constructor and cleared on stop. The colour registry is made
 * lazily on the UI thread. The other static fields are plain holders with no checks, read by
 * classes such as EditorWorkbenchWindowAdvisor.
 */
package com.evratia.client.ceditor;

import com.evratia.client.core.AbstractPlugin;
import com.evratia.client.widget.ribbon.RibbonButton;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle of the container editor. It also keeps the
 * logged-in user, the client's address and the ribbon buttons of the File and Tool tabs.
 */
public class Activator extends AbstractPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.ceditor";

	// The shared instance
	private static Activator plugin;

	private static ColorRegistry colorReg;

	private static String USER;

	private static String USER_INFOMATION;

	/**
	 * The setters swap the whole list, so a caller holding the old list no longer sees the one in
	 * use.
	 */
	private static ArrayList<RibbonButton> oFileButtons = new ArrayList<RibbonButton>();

	private static ArrayList<RibbonButton> oToolButtons = new ArrayList<RibbonButton>();

	public Activator() {
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null from then on.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Color of the given RGB, made once in a registry on the UI thread and shared.
	 */
	public static Color getSharedColor(RGB key) {
		if (colorReg == null) {
			Display display = Display.getCurrent();
			// Display.getCurrent is null off the UI thread, so the first call must come from that
			// thread or the assertion fails.
			Assert.isNotNull(display);
			// The true argument makes the registry dispose its colours when the display is
			// disposed.
			colorReg = new ColorRegistry(display, true);
		}
		// The key is the RGB's text form, so equal RGBs share one Color. A missing one is put in
		// and read back, which creates it.
		Color result = colorReg.get(key.toString());
		if (result == null) {
			colorReg.put(key.toString(), key);
			result = colorReg.get(key.toString());
		}
		return result;
	}

	public static String getUSER() {
		return USER;
	}

	public static void setUSER(String user) {
		USER = user;
	}

	public static String getUSER_INFOMATION() {
		return USER_INFOMATION;
	}

	public static void setUSER_INFOMATION(String userInfomation) {
		USER_INFOMATION = userInfomation;
	}

	public static ArrayList<RibbonButton> getoFileButtons() {
		return oFileButtons;
	}

	public static void setoFileButtons(ArrayList<RibbonButton> buttons) {
		oFileButtons = buttons;
	}

	public static ArrayList<RibbonButton> getoToolButtons() {
		return oToolButtons;
	}

	public static void setoToolButtons(ArrayList<RibbonButton> buttons) {
		oToolButtons = buttons;
	}
}
