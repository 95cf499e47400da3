package com.evratia.client.imdg.presentation;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

/**
 * Declaration of all shared colors, fonts and other resources that
 * are precreated and used globally in the application.
 */
public final class SharedColors {
	// Default textures and window background
	public static final RGB WINDOW_BG = ResourceManager.getColor(240, 240, 240).getRGB();
	/**
	 * Every field here is created through ResourceManager when the class first loads. The hover
	 * color is white, against a 240, 240, 240 grey background.
	 */
	public static final RGB WINDOW_SHASH_HOVER = ResourceManager.getColor(255, 255, 255).getRGB();
	
	// Default fonts used in application
	public static final Font SYSTEM_FONT_8 = ResourceManager.getFont("Arial", 9, SWT.NONE);
	public static final Font SYSTEM_FONT_8_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);
	
	public static final Font SYSTEM_FONT_9 = ResourceManager.getFont("Arial", 9, SWT.NONE);
	public static final Font SYSTEM_FONT_9_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);
	
	public static final Font SYSTEM_FONT_10 = ResourceManager.getFont("Arial", 10, SWT.NONE);
	public static final Font SYSTEM_FONT_10_B = ResourceManager.getFont("Arial", 10, SWT.BOLD);
	
	public static final Font SYSTEM_FONT_11 = ResourceManager.getFont("Arial", 11, SWT.NONE);
	public static final Font SYSTEM_FONT_11_B = ResourceManager.getFont("Arial", 11, SWT.BOLD);
	
	// Default colors used in application
	public static final Color COLOR_WHITE = ResourceManager.getColor(SWT.COLOR_WHITE);
	public static final Color COLOR_SKY = ResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
}
