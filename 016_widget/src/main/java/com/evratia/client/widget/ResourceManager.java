/*
 * Loads images from OSGi bundles or the classpath and caches them, on top of the colour, font and
 * cursor caches it inherits. Both getPluginImage and getPluginImageDescriptor find a URL through
 * getPluginImageURL. That method asks OSGi first when the platform is running and otherwise falls
 * back to this class's class loader. Images live in two static maps shared by every caller, one
 * keyed by plug-in id and path and one keyed by descriptor. An entry that has been disposed is
 * rebuilt on the next request.
 */
package com.evratia.client.widget;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * SWTResourceManager plus images that live in a plug-in. Running in OSGi an image is read from
 * the named bundle; outside OSGi (tests, plain Java) from the classpath. A path that is found
 * nowhere gives null, which SWT's setImage accepts.
 */
public class ResourceManager extends SWTResourceManager {

	/**
	 * Keyed by pluginId + '|' + path, so a null pluginId becomes the text "null" in the key, e.g.
	 * "null|icons/a.png" for a classpath image.
	 */
	private static Map<String, Image> pluginImageMap = new HashMap<String, Image>();
	/**
	 * Entries are never removed, only replaced when found disposed.
	 */
	private static Map<ImageDescriptor, Image> descriptorImageMap = new HashMap<ImageDescriptor, Image>();

	/**
	 * The image at path inside the bundle pluginId, e.g. ("com.evratia.client.widget",
	 * "icons/plan/open.png").
	 */
	public static Image getPluginImage(String pluginId, String path) {
		// Checked before anything else because getPluginImageURL calls path.startsWith and would
		// throw on null.
		if (path == null) {
			return null;
		}
		String key = pluginId + '|' + path;
		Image image = pluginImageMap.get(key);
		// A cached image that has since been disposed is read again rather than returned.
		if (image == null || image.isDisposed()) {
			URL url = getPluginImageURL(pluginId, path);
			if (url == null) {
				return null;
			}
			try {
				// The stream is closed in finally even when the image data cannot be decoded.
				InputStream in = url.openStream();
				try {
					image = new Image(getDisplay(), in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				// Any failure to open or decode gives null and leaves nothing in the cache, so the
				// next call tries again.
				return null;
			}
			pluginImageMap.put(key, image);
		}
		return image;
	}

	/**
	 * Same as the id form, with the id of the plug-in's bundle. A null plug-in, as outside OSGi,
	 * reads from the classpath.
	 */
	public static Image getPluginImage(Plugin plugin, String path) {
		return getPluginImage(getPluginId(plugin), path);
	}

	public static ImageDescriptor getPluginImageDescriptor(String pluginId, String path) {
		// Unlike getPluginImage, nothing is cached here; each call makes a new descriptor over the
		// URL.
		URL url = path == null ? null : getPluginImageURL(pluginId, path);
		return url == null ? null : ImageDescriptor.createFromURL(url);
	}

	public static ImageDescriptor getPluginImageDescriptor(Plugin plugin, String path) {
		return getPluginImageDescriptor(getPluginId(plugin), path);
	}

	/**
	 * The image the descriptor makes, made once per descriptor. A null descriptor gives null.
	 */
	public static Image getImage(ImageDescriptor descriptor) {
		if (descriptor == null) {
			return null;
		}
		Image image = descriptorImageMap.get(descriptor);
		if (image == null || image.isDisposed()) {
			// createImage(false) returns null instead of a default image when the data cannot be
			// loaded, and the check below turns that into a null result with no cache entry.
			image = descriptor.createImage(false);
			if (image == null) {
				return null;
			}
			descriptorImageMap.put(descriptor, image);
		}
		return image;
	}

	private static String getPluginId(Plugin plugin) {
		// A missing plug-in or one without a bundle yields null, which sends getPluginImageURL to
		// the classpath.
		return plugin == null || plugin.getBundle() == null ? null : plugin.getBundle().getSymbolicName();
	}

	/**
	 * Where path lies: in the bundle when OSGi runs and knows it, else on the classpath.
	 */
	private static URL getPluginImageURL(String pluginId, String path) {
		// Needs both a known id and a running platform; an id whose bundle is not installed also
		// falls through to the classpath.
		if (pluginId != null && isPlatformRunning()) {
			Bundle bundle = Platform.getBundle(pluginId);
			if (bundle != null) {
				// FileLocator.find returns null when the bundle lacks the path, and that null is
				// returned as is, without trying the classpath.
				return FileLocator.find(bundle, new Path(path), null);
			}
		}
		// ClassLoader.getResource takes names without a leading slash, so "/icons/a.png" is looked
		// up as "icons/a.png".
		String name = path.startsWith("/") ? path.substring(1) : path;
		ClassLoader loader = ResourceManager.class.getClassLoader();
		return loader == null ? null : loader.getResource(name);
	}

	private static boolean isPlatformRunning() {
		try {
			// Any error from this call, including one raised because the platform classes cannot
			// be loaded, counts as not running.
			return Platform.isRunning();
		} catch (Throwable e) {
			return false;
		}
	}
}
