/*
 * Holds shared colour and font constants for the report UI, all created once during class
 * initialization through ResourceManager.
 */
package com.evratia.client.report.presentation;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

public final class SharedColors {

	// Window or Part Color
	public static final RGB WINDOW_BG = ResourceManager.getColor(240, 240, 240).getRGB();
	/**
	 * These two are kept as RGB values, not Color, and SashHoverListener passes them to
	 * Activator.getSharedColor.
	 */
	public static final RGB WINDOW_SHASH_HOVER = ResourceManager.getColor(255, 255, 255).getRGB();
	
	
	
	// System Font 
	public static final Font SYSTEM_FONT_8 = ResourceManager.getFont("Arial", 9, SWT.NORMAL);
	/**
	 * The _B variants differ from their plain pair only in the SWT.BOLD style.
	 */
	public static final Font SYSTEM_FONT_8_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);
	
	public static final Font SYSTEM_FONT_9 = ResourceManager.getFont("Arial", 9, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);

	public static final Font SYSTEM_FONT_10 = ResourceManager.getFont("Arial", 10, SWT.NORMAL);
	public static final Font SYSTEM_FONT_10_B = ResourceManager.getFont("Arial", 10, SWT.BOLD);
	
	public static final Font SYSTEM_FONT_11 = ResourceManager.getFont("Arial", 11, SWT.NORMAL);
	public static final Font SYSTEM_FONT_11_B = ResourceManager.getFont("Arial", 11, SWT.BOLD);

	
	public static final Color COLOR_WHITE 	= 	ResourceManager.getColor(SWT.COLOR_WHITE);
	/**
	 * Uses SWT's title-background gradient system colour, so it follows the platform rather than a
	 * fixed RGB.
	 */
	public static final Color COLOR_SKY 	= 	ResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
	
}
