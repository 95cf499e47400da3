/*
 * Manages the plug-in instance and keeps the optimization run settings as static fields: the
 * engine mode, the ballast mode and a counter for plan view ids. The settings are static, so they
 * are shared by everything in the plug-in and keep their values across getDefault changes. Nothing
 * here checks the mode values, and nothing is synchronized.
 */
package com.evratia.client.opti;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle. It also holds the optimization engine's
 * run settings shared by the opti views and the plan's pattern view: the engine (pattern) mode,
 * the ballast mode and the instance numbers of the plan views.
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.opti";

	// The shared instance
	private static Activator plugin;

	// "I" integrated, "P" stepwise, "N" from the plan's pattern view
	private static String engineMode = "I";

	// "Y" runs the engine with ballast operation (the ribbon's check box starts checked)
	private static String ballastMode = "Y";

	/**
	 * Next secondary id handed out for a plan view; it only grows.
	 */
	private static int createModeInstanceNum = 0;

	public Activator() {
		// The last instance made becomes the shared one, which getDefault returns until stop
		// clears it.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stop, so getDefault returns null while and after the
		// plug-in stops.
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
	 * Returns an image descriptor for the image file at the given plug-in relative path
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public static String getEngineMode() {
		return engineMode;
	}

	public static void setEnginePatternMode(String mode) {
		// Any string is stored as is; the values in the field comment are the ones the code uses.
		engineMode = mode;
	}

	public static String getBallastMode() {
		return ballastMode;
	}

	public static void setBallastMode(String mode) {
		ballastMode = mode;
	}

	/**
	 * A new secondary id for each plan view opened.
	 */
	public static int getCreateMode_instanceNum() {
		// Post-increment: the first call returns 0 and the next returns 1. The counter is not
		// reset while the class is loaded.
		return createModeInstanceNum++;
	}
}
