/*
 * Plug-in activator for the code plug-in. It keeps the running instance in a static field from
 * construction until stop, and hands out colours from one lazily made ColorRegistry keyed by RGB
 * text.
 */
package com.evratia.client.code;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.code";

	// The shared instance
	private static Activator plugin;

	private static ColorRegistry colorReg;

	public Activator() {
		plugin = this;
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
		// The registry is made on the first call, which must come on a thread with a current
		// Display or Assert fails. It is never reset, so it outlives stop.
		if (colorReg == null) {
			Display display = Display.getCurrent();
			Assert.isNotNull(display);
			colorReg = new ColorRegistry(display, true);
		}
		// The RGB's toString is the key, so equal RGB values share one Color; a miss registers the
		// RGB and then reads the Color back.
		Color result = colorReg.get(key.toString());
		if (result == null) {
			colorReg.put(key.toString(), key);
			result = colorReg.get(key.toString());
		}
		return result;
	}
}
