/*
 * Static cache keyed by RGB value. getColor makes a color on the current display only when none is
 * cached or the cached one has been disposed. disposeColors frees every cached color and empties
 * the map.
 */
package com.evratia.client.time_msg.cache;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Colors of the certificate dialogs, made once per RGB and disposed together.
 */
public class ColorCache {

	private static Map<RGB, Color> colors = new HashMap<RGB, Color>();

	public static Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		Color color = colors.get(rgb);
		if (color == null || color.isDisposed()) {
			// Display.getCurrent() is null off a UI thread, so getColor must be called on one.
			color = new Color(Display.getCurrent(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	public static void disposeColors() {
		for (Color color : colors.values()) {
			color.dispose();
		}
		colors.clear();
	}
}
