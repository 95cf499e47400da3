package com.evratia.client.common.functions.biz;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.graphics.Color;

public class ColorConverter {

	/**
	 * Convert String type to Color
	 * @param color String type color
	 * @return Color object
	 */
	public static Color toColor(String color) {

		int red = 0;
		int green = 0;
		int blue = 0;
		int cnt = 0;
		int beginIndex = 0;
		int endIndex = 0;

		// A null input yields black (0,0,0). Components missing from the text also stay 0.
		if (color == null) {
			return ResourceManager.getColor(red, green, blue);
		}

		// Expects the "{r,g,b}" form, e.g. "Color {255, 0, 128}" gives 255, 0, 128. Non-numeric
		// components throw NumberFormatException.
		color = color.replace(" ", "");

		for (int i = 0; i <color.length(); i++) {

			if ("{".equals(color.substring(i, i+1))) {
				beginIndex = i+1;
			} else if (",".equals(color.substring(i, i+1)) && cnt == 0) {
				cnt = 1;
				endIndex = i;
				red = Integer.parseInt(color.substring(beginIndex, endIndex));
				beginIndex = i+1;
			} else if (",".equals(color.substring(i, i+1)) && cnt == 1) {
				cnt = 2;
				endIndex = i;
				green = Integer.parseInt(color.substring(beginIndex, endIndex));
				beginIndex = i+1;
			} else if ("}".equals(color.substring(i, i+1))) {
				endIndex = i;
				blue = Integer.parseInt(color.substring(beginIndex, endIndex));
			}
		}
		return ResourceManager.getColor(red, green, blue);
	}

	/**
	 * Convert Color type to String
	 * @param color
	 * @return String type color
	 */
	public static String toColor(Color color) {
		// The brace form that toColor(String) reads back: red, green and blue (Color.toString() also
		// carries the alpha part).
		return "{" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "}";
	}
}
