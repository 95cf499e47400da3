/*
 * Null-safe reading of profile text, with defaults for blank or unparsable values.
 */
package com.evratia.opus.cvp.util;

/**
 * Text helpers of the profile tables.
 */
public class StringUtils {

	/**
	 * Text of whitespace only counts as empty, so "  " behaves like null.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** The text, or def when it is null or blank. */
	public static String nvl(String str, String def) {
		return isEmpty(str) ? def : str;
	}

	/** The text as a whole number, or def when it is null, blank or no number. */
	public static int nvl(String str, int def) {
		if (isEmpty(str)) {
			return def;
		}
		try {
			// The text is trimmed first, so " 12 " gives 12. "1.5" is not an int and gives def.
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The text as a number; null, blank or no number gives 0. */
	public static float fixFloat(String str) {
		if (isEmpty(str)) {
			return 0f;
		}
		try {
			// " 2.5" gives 2.5; "abc" gives 0, the same result as blank text.
			return Float.parseFloat(str.trim());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}
}
