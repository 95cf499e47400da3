/*
 * The CBF plug-in's activator, which also holds static state that the window and wizard set. The
 * shared instance is set when the plug-in is constructed and cleared when it stops. The window
 * advisor stores the CBF ribbon here once the window is created, so getRibbonShell returns null
 * before that.
 */
package com.evratia.client.cbf;

import com.evratia.client.widget.ribbon.RibbonShell;

import java.util.HashMap;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.cbf";

	// The shared instance
	private static Activator plugin;

	/** The ribbon of the CBF window, whose text shows the open CBF. */
	private static RibbonShell ribbonShell;

	/** The PODs and operators picked in the item dialog of the merge wizard. */
	private static HashMap<String, Object> podOpr;

	public Activator() {
		// The shared instance is the most recently constructed activator.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the super call, so getDefault returns null while and after the plug-in
		// stops.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public static RibbonShell getRibbonShell() {
		// Null until CbfWorkbenchWindowAdvisor.postWindowCreate stores the ribbon.
		return ribbonShell;
	}

	public static void setRibbonShell(RibbonShell shell) {
		ribbonShell = shell;
	}

	public static void setPodOpr(HashMap<String, Object> map) {
		// The map is stored as given, without a copy.
		podOpr = map;
	}
}
