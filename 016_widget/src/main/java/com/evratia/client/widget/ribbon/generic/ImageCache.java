/*
 * Loads a ribbon image from this plug-in through ResourceManager. When that returns null, it falls
 * back to a 16 px white square kept per path.
 */
package com.evratia.client.widget.ribbon.generic;

import com.evratia.client.widget.Activator;
import com.evratia.client.widget.ResourceManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The ribbon's own images, read from this plug-in (e.g. "icons/menuicon/subVerticalBar.png").
 * The ribbon measures them, so a path that is not found gives a small white placeholder, never
 * null.
 */
public class ImageCache {

	private static final int PLACEHOLDER_SIZE = 16;
	private static Map<String, Image> placeholders = new HashMap<String, Image>();

	public static Image getImage(String path) {
		// Found images are shared by ResourceManager, as its test checks, not kept here.
		Image image = ResourceManager.getPluginImage(Activator.PLUGIN_ID, path);
		if (image != null) {
			return image;
		}
		// One placeholder per missing path, made again if disposed, so repeated lookups return the
		// same image.
		Image placeholder = placeholders.get(path);
		if (placeholder == null || placeholder.isDisposed()) {
			Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
			placeholder = new Image(display, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
			GC gc = new GC(placeholder);
			gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
			gc.dispose();
			placeholders.put(path, placeholder);
		}
		return placeholder;
	}
}
