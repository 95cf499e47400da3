/*
 * Turns a colour text into an SWT Color fetched from ResourceManager, after stripping any name and
 * brackets.
 */
package com.evratia.client.cbf.util;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.graphics.Color;

/**
 * The colour texts of the code tables, as the CBF label providers read them.
 */
public class ColorText {

	/**
	 * A Color from an "r,g,b" text, which may be wrapped in braces or prefixed by a color name
	 * ("Color {r, g, b}" or "Color(r,g,b)"). For text starting with C or c everything up to the
	 * first "{" or "(" and the last character are dropped. Fewer than three parts, or a
	 * non-numeric part, throws; parts after the third are ignored.
	 */
	public static Color toColor(String colorText) {
		String rgb = colorText.trim();
		// Math.max picks whichever bracket is present, since the other gives -1. Example:
		// "Color(10,20,30)" keeps "10,20,30"; with no bracket at all the start is 0 and only the
		// last character goes.
		if (rgb.startsWith("C") || rgb.startsWith("c"))
			rgb = rgb.substring(Math.max(rgb.indexOf('{'), rgb.indexOf('(')) + 1, rgb.length() - 1).trim();
		else if (rgb.startsWith("{"))
			rgb = rgb.substring(1, rgb.length() - 1).trim();
		String[] ss = rgb.split(",");
		return ResourceManager.getColor(Integer.valueOf(ss[0].trim()).intValue(),
				Integer.valueOf(ss[1].trim()).intValue(), Integer.valueOf(ss[2].trim()).intValue());
	}
}
