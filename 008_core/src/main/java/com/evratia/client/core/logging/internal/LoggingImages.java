/*
 * A lazily built image registry for the logging icons. Keys are made from the plugin ID plus a
 * suffix, such as "eclipse.logging.img.category". Both getters create the registry on first use
 * and declare the two icons found under "icons/". An icon whose file is missing from the bundle
 * stays unregistered.
 */
package com.evratia.client.core.logging.internal;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class LoggingImages {

  public final static String    IMG_PREFIX    = LoggingPlugin.ID + ".img.";
  public final static String    IMG_HIERARCHY = IMG_PREFIX + "hierarchy";
  public final static String    IMG_CATEGORY  = IMG_PREFIX + "category";

  private final static String   PATH          = "icons/";

  private static ImageRegistry  imageRegistry;

  /**
   * Requires the registry to exist already, since it writes to imageRegistry directly. It returns
   * false and registers nothing when the path is not found in the bundle.
   */
  public static boolean declareImage(String key, String path) {
    URL url = FileLocator.find(LoggingPlugin.getDefault().getBundle(), new Path(path), null);
    if (url == null)
      return false;
    ImageDescriptor descr = ImageDescriptor.createFromURL(url);
    imageRegistry.put(key, descr);
    return true;
  }

  public static Image getImage(String key) {
    if (imageRegistry == null) {
      // Lazy initialization: the registry and its two icons are created only on the first lookup.
      initialize();
    }
    return imageRegistry.get(key);
  }

  public static ImageDescriptor getImageDescriptor(String key) {
    if (imageRegistry == null) {
      initialize();
    }
    return imageRegistry.getDescriptor(key);
  }

  private static void initialize() {
    imageRegistry = new ImageRegistry();

    declareImage(IMG_HIERARCHY, PATH + "hierarchy.png");
    declareImage(IMG_CATEGORY, PATH + "category.png");
  }
}
