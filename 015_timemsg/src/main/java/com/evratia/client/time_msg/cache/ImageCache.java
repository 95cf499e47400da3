/*
 * Static cache from resource path to image. getImage loads the image through this class's class
 * loader when it is missing or was disposed. dispose frees every cached image and empties the map,
 * so no cached image may be used after that call.
 */
package com.evratia.client.time_msg.cache;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Images of the certificate dialogs, loaded by path from this bundle's resources once each and
 * disposed together.
 */
public class ImageCache {

	private static Map<String, Image> images = new HashMap<String, Image>();

	public static Image getImage(String path) {
		Image image = images.get(path);
		if (image == null || image.isDisposed()) {
			image = null;
			try (InputStream in = ImageCache.class.getClassLoader().getResourceAsStream(path)) {
				// A missing resource returns null and caches nothing, so the next call tries the
				// lookup again.
				if (in != null) {
					image = new Image(Display.getCurrent(), in);
					images.put(path, image);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return image;
	}

	public static void dispose() {
		for (Image image : images.values()) {
			image.dispose();
		}
		images.clear();
	}
}
