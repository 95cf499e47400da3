/*
 * Holds shared colours and Arial fonts as static constants, all created through ResourceManager
 * when the class is first loaded. The two RGB values serve as keys for Activator.getSharedColor,
 * as SashHoverListener uses them, and each is taken from a Color by getRGB. The Color constants
 * are ready for direct use and are either fixed RGB triples or SWT system colours resolved by id.
 */
package com.evratia.client.ceditor.presentation;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

public final class SharedColors {
	/**
	 * Same 240 grey as COLOR_BG, but held as an RGB so it can key the shared colour lookup.
	 */
	public static final RGB WINDOW_BG = ResourceManager.getColor(240, 240, 240).getRGB();
	public static final RGB WINDOW_SHASH_HOVER = ResourceManager.getColor(255, 255, 255).getRGB();
	public static final Font SYSTEM_FONT_7 = ResourceManager.getFont("Arial", 7, SWT.NORMAL);
	public static final Font SYSTEM_FONT_8 = ResourceManager.getFont("Arial", 8, SWT.NORMAL);
	public static final Font SYSTEM_FONT_8_B = ResourceManager.getFont("Arial", 8, SWT.BOLD);

	public static final Font SYSTEM_FONT_9 = ResourceManager.getFont("Arial", 9, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);
	public static final Font SYSTEM_FONT_9_B_I = ResourceManager.getFont("Arial", 9, SWT.BOLD|SWT.ITALIC);
	public static final Font SYSTEM_FONT_10 = ResourceManager.getFont("Arial", 10, SWT.NORMAL);
	public static final Font SYSTEM_FONT_10_B = ResourceManager.getFont("Arial", 10, SWT.BOLD);
	
	public final static Font SYSTEM_FONT_11 = ResourceManager.getFont("Arial", 11,SWT.NORMAL);
	public final static Font SYSTEM_FONT_11_B = ResourceManager.getFont("Arial", 11,SWT.BOLD);

	public final static Color COLOR_WHITE = ResourceManager.getColor(SWT.COLOR_WHITE);
	/**
	 * Follows the platform's title-gradient system colour, so its shade depends on the system.
	 */
	public final static Color COLOR_SKY = ResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
	public final static Color COLOR_REQUIRED = ResourceManager.getColor(218,224,40);
	public final static Color COLOR_INDEX = ResourceManager.getColor(210,210,210);
	public final static Color COLOR_DISABLE = ResourceManager.getColor(77, 77, 77);
	public final static Color COLOR_BLACK = ResourceManager.getColor(SWT.COLOR_BLACK);
	public final static Color COLOR_RED = ResourceManager.getColor(SWT.COLOR_RED);
	public final static Color COLOR_BG = ResourceManager.getColor(240, 240, 240);
}
