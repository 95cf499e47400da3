/*
 * Plugin activator for the EDI bundle that also holds static state of the EDI window: the ribbon
 * and status line set by window code and read elsewhere, and a color registry made on first use.
 * getDefault answers null after stop, while the other statics are not cleared by stop.
 */
package com.evratia.client.edi;

import com.evratia.client.core.AbstractPlugin;
import com.evratia.client.widget.ribbon.RibbonShell;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.edi";

	// The shared instance
	private static Activator plugin;

	/**
	 * Made on the first getSharedColor call; the true argument disposes its colors when the
	 * display is disposed.
	 */
	private static ColorRegistry colorReg;

	private static RibbonShell ribbonShell;

	private static IStatusLineManager statusLineManager;

	public Activator() {
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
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
			// The first call must come from the UI thread; elsewhere getCurrent is null and the
			// assertion fails.
			Assert.isNotNull(display);
			colorReg = new ColorRegistry(display, true);
		}
		// Equal RGB values give equal key strings, so each distinct color is made once and then
		// shared.
		Color result = colorReg.get(key.toString());
		if (result == null) {
			colorReg.put(key.toString(), key);
			result = colorReg.get(key.toString());
		}
		return result;
	}

	/** The ribbon of the EDI window. */
	public static RibbonShell getRibbonShell() {
		return ribbonShell;
	}

	public static void setRibbonShell(RibbonShell shell) {
		ribbonShell = shell;
	}

	/** The status line of the EDI window. */
	public static IStatusLineManager getStatusLineManager() {
		return statusLineManager;
	}

	public static void setStatusLineManager(IStatusLineManager manager) {
		statusLineManager = manager;
	}
}
