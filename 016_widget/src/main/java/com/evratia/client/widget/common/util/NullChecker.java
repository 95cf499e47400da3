/*
 * Turns possibly null strings into fixed fallback values or numbers. The numeric parsers share one
 * rule: fixNullStringToZero first maps null and "" to "0", the result is trimmed and parsed, and
 * any parse failure gives zero instead of an exception.
 */
package com.evratia.client.widget.common.util;

/**
 * Static helpers that turn null or blank strings into safe values.
 */
public class NullChecker {

	/**
	 * True when str is null or "". Spaces count as content.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Null becomes "", any other value is returned as is.
	 */
	public static String fixNullString(String str) {
		return str == null ? "" : str;
	}

	/**
	 * A number as its decimal text.
	 */
	public static String fixNullString(int value) {
		return String.valueOf(value);
	}

	/**
	 * Null becomes " ", any other value is returned as is.
	 */
	public static String fixNullStringSpace(String str) {
		return str == null ? " " : str;
	}

	/**
	 * Null and "*" (the wildcard) become "", any other value is returned as is.
	 */
	public static String fixNullStarString(String str) {
		// The wildcard test trims first, so " * " also becomes "", while every other value is
		// returned untrimmed.
		return str == null || "*".equals(str.trim()) ? "" : str;
	}

	/**
	 * Null or "" becomes def, any other value is returned as is.
	 */
	public static String fixNullOrEmpty(String str, String def) {
		return isNullOrEmpty(str) ? def : str;
	}

	/**
	 * Null or "" becomes "0", any other value is returned as is.
	 */
	public static String fixNullStringToZero(String str) {
		return isNullOrEmpty(str) ? "0" : str;
	}

	/**
	 * Blank text, spaces only, becomes "0"; null stays null.
	 */
	public static String setSpaceToZero(String str) {
		// "" also has trimmed length 0, so it becomes "0" as well.
		if (str != null && str.trim().length() == 0) {
			return "0";
		}
		return str;
	}

	/**
	 * Null, "" or text that is not a number gives 0; spaces around a number are ignored.
	 */
	public static int fixNullStringToZeroInt(String str) {
		try {
			// Example: " 42 " gives 42; "4.2", "abc" and a value beyond the int range all give 0,
			// because parseInt throws for each of them.
			return Integer.parseInt(fixNullStringToZero(str).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static float fixNullStringToZeroFloat(String str) {
		try {
			// Unlike parseInt, parseFloat accepts decimals and exponents, so "4.2" gives 4.2 and
			// "1e3" gives 1000.0.
			return Float.parseFloat(fixNullStringToZero(str).trim());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	public static double fixNullStringToZeroDouble(String str) {
		try {
			return Double.parseDouble(fixNullStringToZero(str).trim());
		} catch (NumberFormatException e) {
			return 0d;
		}
	}

	/**
	 * Null becomes "", any other value is trimmed.
	 */
	public static String trim(String str) {
		return str == null ? "" : str.trim();
	}

	/**
	 * Null becomes "", any other value loses all its spaces, inside ones too.
	 */
	public static String fixNullAndTrimAll(String str) {
		// \\s matches tabs and line breaks as well as spaces, so "a b\tc\n" gives "abc".
		return str == null ? "" : str.replaceAll("\\s", "");
	}
}
