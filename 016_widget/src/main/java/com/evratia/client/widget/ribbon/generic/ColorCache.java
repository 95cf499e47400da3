/*
 * Hands out one shared Color per RGB value. Each color is made on the current display, or on the
 * default display when the calling thread has none, and is made again if the cached one was
 * disposed.
 */
package com.evratia.client.widget.ribbon.generic;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The ribbon's colors: one Color per RGB value, made on first use and shared afterwards.
 */
public class ColorCache {

	private static ColorCache instance = null;
	private Map<RGB, Color> colors = new HashMap<RGB, Color>();

	public static synchronized ColorCache getInstance() {
		if (instance == null) {
			instance = new ColorCache();
		}
		return instance;
	}

	public Color getColor(int r, int g, int b) {
		// RGB compares by value, so equal components find the same entry.
		RGB rgb = new RGB(r, g, b);
		Color color = colors.get(rgb);
		if (color == null || color.isDisposed()) {
			Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
			color = new Color(display, rgb);
			colors.put(rgb, color);
		}
		return color;
	}
}
