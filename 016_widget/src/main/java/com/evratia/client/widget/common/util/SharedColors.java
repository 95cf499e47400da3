/*
 * Constants created once through ResourceManager's caches when the class initialises. They are the
 * shared cached objects, so they must not be disposed: after disposal a constant keeps the dead
 * object while the cache makes a new one.
 */
package com.evratia.client.widget.common.util;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * The colours and fonts the client dialogs share, taken from ResourceManager when the class
 * loads, so it must first be used on the UI thread.
 */
public final class SharedColors {

	public static final Font SYSTEM_FONT_8 = ResourceManager.getFont("Arial", 8, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9 = ResourceManager.getFont("Arial", 9, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);
	public static final Font SYSTEM_FONT_10 = ResourceManager.getFont("Arial", 10, SWT.NORMAL);
	public static final Font SYSTEM_FONT_10_B = ResourceManager.getFont("Arial", 10, SWT.BOLD);

	public static final Color COLOR_WHITE = ResourceManager.getColor(SWT.COLOR_WHITE);
}
