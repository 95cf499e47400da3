/*
 * Turns a stored colour text into a Color through ResourceManager, accepting a bare, braced or
 * "Color"-prefixed form. The class has no state and cannot be instantiated.
 */
package com.evratia.client.code.utility;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.graphics.Color;

/**
 * The colour texts the code lists store for their rows.
 */
public final class ColorText {

	private ColorText() {
	}

	/**
	 * Reads a colour text such as "255, 0, 0", "{255, 0, 0}" or "Color {255, 0, 0}" (any text
	 * starting with C or c is cut after the first '{' or '(' up to its last character). Fewer than
	 * three comma-separated parts give null, which keeps the default colour; parts after the third
	 * are ignored. A non-numeric part throws NumberFormatException and a null text throws
	 * NullPointerException.
	 */
	public static Color toColor(String text) {
		text = text.trim();
		String rgb;
		if (!text.startsWith("C") && !text.startsWith("c")) {
			if (text.startsWith("{")) {
				// The first and last characters are both cut, so "{255, 0, 0}" gives "255, 0, 0".
				rgb = text.substring(1, (text.length() - 1)).trim();
			} else {
				rgb = text;
			}
		} else {
			rgb = text.substring(Math.max(text.indexOf('{'), text.indexOf('(')) + 1, (text.length() - 1)).trim();
		}

		// String.split drops trailing empty parts, so "255, 0," splits into two parts and falls
		// under the three-part check below.
		String[] aColor = rgb.split(",");
		if (aColor.length < 3) {
			return null;
		}
		return ResourceManager.getColor(Integer.valueOf(aColor[0].trim()), Integer.valueOf(aColor[1].trim()), Integer.valueOf(aColor[2].trim()));
	}
}
