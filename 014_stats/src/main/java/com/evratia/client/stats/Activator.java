/*
 * Keeps the plug-in's shared instance between start and stop, plus two static values that outlive
 * any single view: a counter and the option map. Other code reads and writes both through the
 * static accessors. ContentsView reads the option map while it builds its table, so the map must
 * be set before the view is created.
 */
package com.evratia.client.stats;

import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle. It also carries the search options of the
 * next statistics view and the count of the views opened, which gives each a secondary id.
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.stats";

	// The shared instance
	private static Activator plugin;

	/**
	 * Static, so one count is shared by every caller and survives from view to view. Only
	 * setnViewPart changes it; nothing here increments it.
	 */
	private static int nViewPart = 0;

	/**
	 * setPivotDataModelOption stores the map it is given, not a copy, so changes to that map are
	 * seen by the next view that reads it.
	 */
	private static HashMap<String, Object> pivotDataModelOption = new HashMap<String, Object>();

	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null once stopping begins, just as it
		// does before start has run.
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

	public static int getnViewPart() {
		return nViewPart;
	}

	public static void setnViewPart(int n) {
		nViewPart = n;
	}

	public static HashMap<String, Object> getPivotDataModelOption() {
		return pivotDataModelOption;
	}

	public static void setPivotDataModelOption(HashMap<String, Object> option) {
		pivotDataModelOption = option;
	}
}
