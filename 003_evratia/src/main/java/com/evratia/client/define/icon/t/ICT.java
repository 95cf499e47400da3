/*
 * Caches images by path in a static map. A missing resource returns null and is not cached, and a
 * disposed image is read again and replaces its entry. Images are made on the default display and
 * never disposed here.
 */
package com.evratia.client.define.icon.t;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Anchor of the images under this package: a path such as "general/Frame_Table.png" is read
 * relative to this class, once, and the image is kept for the next caller.
 */
public class ICT {

	private static Map<String, Image> images = new HashMap<String, Image>();

	public static Image getImage(String path) {
		Image image = images.get(path);
		if (image == null || image.isDisposed()) {
			InputStream is = ICT.class.getResourceAsStream(path);
			if (is == null) {
				return null;
			}
			try {
				image = new Image(Display.getDefault(), is);
			} finally {
				try {
					// A failure to close is ignored, since the image has already been made.
					is.close();
				} catch (Exception e) {
				}
			}
			images.put(path, image);
		}
		return image;
	}
}
