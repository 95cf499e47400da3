/*
 * Holds the shared colours, fonts, arrow cursor and icons of the code screens as static constants.
 * Each is fetched from ResourceManager by value or by plug-in path while the class initialises.
 * Nothing is made until a field is first touched, so that first access must happen on the UI
 * thread with a display present. None of these resources is disposed in this class.
 */
package com.evratia.client.code;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

/**
 * Colours, fonts, the arrow cursor and the button/row images of the code screens, made once
 * through ResourceManager when the class loads (on the UI thread).
 */
public final class SharedColors {

	/**
	 * These two keep only the RGB value of the colour, for callers that want an RGB rather than a
	 * Color.
	 */
	public static final RGB WINDOW_BG = ResourceManager.getColor(240, 240, 240).getRGB();
	public static final RGB WINDOW_SHASH_HOVER = ResourceManager.getColor(255, 255, 255).getRGB();

	/**
	 * All fonts are Arial at 9, 10 or 11 points, normal or bold, and the name gives both. For
	 * example, SYSTEM_FONT_10_B is Arial 10 bold.
	 */
	public static final Font SYSTEM_FONT_9 = ResourceManager.getFont("Arial", 9, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);
	public static final Font SYSTEM_FONT_10 = ResourceManager.getFont("Arial", 10, SWT.NORMAL);
	public static final Font SYSTEM_FONT_10_B = ResourceManager.getFont("Arial", 10, SWT.BOLD);
	public static final Font SYSTEM_FONT_11_B = ResourceManager.getFont("Arial", 11, SWT.BOLD);

	/**
	 * COLOR_WHITE is the system white; the other colours are fixed RGB values.
	 */
	public static final Color COLOR_WHITE = ResourceManager.getColor(SWT.COLOR_WHITE);
	public static final Color COLOR_POD = ResourceManager.getColor(216, 220, 219);
	public static final Color COLOR_LINE = ResourceManager.getColor(200, 200, 200);
	public static final Color COLOR_DISABLE = ResourceManager.getColor(153, 152, 203);
	public static final Color COLOR_DISABLE_FONT = ResourceManager.getColor(128, 128, 128);
	public static final Color COLOR_REQUIRED = ResourceManager.getColor(218, 224, 40);

	public static final Cursor Cursor_Arrow = ResourceManager.getCursor(SWT.CURSOR_ARROW);

	/**
	 * Paths are relative to the plug-in named by Activator.PLUGIN_ID, so renaming or moving an
	 * icon file means changing its path here.
	 */
	public static final Image Img_search = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/BT_search.png");
	public static final Image Img_refresh = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/BT_refresh.png");
	public static final Image Img_add = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/BT_add.png");
	public static final Image Img_update = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/BT_update.png");
	public static final Image Img_del = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/BT_del.png");
	public static final Image Img_excel = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/BT_excel.png");
	public static final Image Img_combo = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/combo.png");
	public static final Image Img_SYSTEM_CODE = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/system_code.png");
	public static final Image Img_TITLE_CODE = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/title_code.png");
	public static final Image Img_USER_CODE = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/user_code.png");
	public static final Image Img_USE_CODE_Y = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/use_code_y.png");
	public static final Image Img_USE_CODE_N = ResourceManager.getPluginImage(Activator.PLUGIN_ID, "icons/use_code_n.png");
}
