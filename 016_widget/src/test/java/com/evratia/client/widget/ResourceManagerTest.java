/*
 * Checks that ResourceManager shares the colours, fonts and plug-in images it creates, and that it
 * returns null for a missing image.
 */
package com.evratia.client.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * Needs a display (run under Xvfb). Outside OSGi, plug-in images come from the classpath.
 */
class ResourceManagerTest {

	@Test
	void sameColourAndFontAreCreatedOnceAndShared() {
		// Touching the default display first makes sure one exists before resources are created on
		// it.
		Display.getDefault();
		// Both managers must hand back the very same instance, while one differing component gives
		// another.
		assertSame(ResourceManager.getColor(12, 34, 56), SWTResourceManager.getColor(12, 34, 56));
		assertNotSame(ResourceManager.getColor(12, 34, 56), ResourceManager.getColor(12, 34, 57));
		assertSame(ResourceManager.getFont("Arial", 9, SWT.BOLD), ResourceManager.getFont("Arial", 9, SWT.BOLD));
	}

	@Test
	void pluginImageIsLoadedOnceAndAMissingOneIsNull() {
		Display.getDefault();
		Image image = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/test/white4.png");
		assertEquals(4, image.getBounds().width);
		assertSame(image, ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/test/white4.png"));
		// ImageCache depends on this null to choose its placeholder.
		assertNull(ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/test/none.png"));
	}
}
