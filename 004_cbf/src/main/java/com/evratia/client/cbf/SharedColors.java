/*
 * Holds look-and-feel constants shared across the client as static fields: two RGB values, Arial
 * fonts in sizes 8 to 11 with bold variants for 9, 10 and 11, and a set of colors. All of them are
 * fetched through ResourceManager once, when the class is first initialized. Every caller
 * therefore reads the same objects, and no widget creates its own copy.
 */
package com.evratia.client.cbf;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

public final class SharedColors {
	/**
	 * Only the RGB value of the fetched Color is stored here, so callers get plain values and must
	 * build or look up a Color themselves.
	 */
	public static final RGB WINDOW_BG		= ResourceManager.getColor(240,240,240).getRGB();
	public static final RGB WINDOW_SHASH_HOVER	= ResourceManager.getColor(255,255,255).getRGB();
	
	public static final Font SYSTEM_FONT_8	= ResourceManager.getFont("Arial",8,SWT.NORMAL);	
	public static final Font SYSTEM_FONT_9	= ResourceManager.getFont("Arial",9,SWT.NORMAL);
	public static final Font SYSTEM_FONT_9_B= ResourceManager.getFont("Arial",9,SWT.BOLD);
    public static final Font SYSTEM_FONT_10	= ResourceManager.getFont("Arial",10,SWT.NORMAL);
    public static final Font SYSTEM_FONT_10_B= ResourceManager.getFont("Arial",10,SWT.BOLD);	
    public static final Font SYSTEM_FONT_11	= ResourceManager.getFont("Arial",11,SWT.NORMAL);
    public static final Font SYSTEM_FONT_11_B= ResourceManager.getFont("Arial",11,SWT.BOLD);
	
    /**
     * The first three come from SWT system color constants; the rest are built from fixed RGB
     * triples.
     */
    public static final Color COLOR_RED		= ResourceManager.getColor(SWT.COLOR_RED);
    public static final Color COLOR_BLACK	= ResourceManager.getColor(SWT.COLOR_BLACK);
	public static final Color COLOR_WHITE	= ResourceManager.getColor(SWT.COLOR_WHITE);
    public static final Color COLOR_POD		= ResourceManager.getColor(216, 220,219);
    public static final Color COLOR_LINE	= ResourceManager.getColor(200, 200,200);
    public static final Color COLOR_DISABLE	= ResourceManager.getColor(153, 152,203);
    public static final Color COLOR_TAB_SELECT	= ResourceManager.getColor(216, 223,39);
    public static final Color COLOR_REQUIRED	= ResourceManager.getColor(218, 224,40);
    public static final Color COLOR_TABFOLDER	= ResourceManager.getColor(113, 112,163);
}
