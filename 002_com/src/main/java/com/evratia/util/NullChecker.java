/*
 * Turns possibly null or blank values into usable strings and numbers. Every helper goes through
 * fixNullString, so null always becomes "" before any trim or comparison. The number helpers put
 * "0" in place of blank input before parsing. fixNullAndTrimAll applies the same null-to-""
 * trimming to every instance String field of an object, using reflection.
 */
package com.evratia.util;

import java.lang.reflect.Field;

/**
 * Null and blank helpers for values read from maps, requests and domain objects. Written from
 * the server's callers: every fix* method turns null into a usable value.
 */
public class NullChecker {

	/** null gives "", anything else its toString(). */
	public static String fixNullString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/** Like fixNullString, but a value of spaces only also gives "". */
	public static String fixNullStringSpace(Object obj) {
		String str = fixNullString(obj);
		// Only the blank test trims; a non-blank value comes back as it was, so " a " stays " a ".
		return str.trim().length() == 0 ? "" : str;
	}

	/** null or blank gives "0". */
	public static String fixNullStringToZero(Object obj) {
		String str = fixNullString(obj).trim();
		return str.length() == 0 ? "0" : str;
	}

	public static int fixNullStringToZeroInt(Object obj) {
		// Blank input gives 0, but a value such as "1.5" or "x" makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(fixNullStringToZero(obj));
	}

	public static double fixNullStringToZeroDouble(Object obj) {
		return Double.parseDouble(fixNullStringToZero(obj));
	}

	/** null or blank gives the default value. */
	public static String fixNullOrEmpty(String str, String defaultValue) {
		return isNullOrEmpty(str) ? defaultValue : str;
	}

	/** null and "*" (the wildcard of the search screens) both give "". */
	public static String fixNullStarString(Object obj) {
		String str = fixNullString(obj);
		// The wildcard is matched after trimming, so " * " also gives "".
		return "*".equals(str.trim()) ? "" : str;
	}

	/** null-safe trim: null gives "". */
	public static String trim(Object obj) {
		return fixNullString(obj).trim();
	}

	public static boolean isNullOrEmpty(Object obj) {
		return obj == null || obj.toString().trim().length() == 0;
	}

	/** Sets every String field of the object that is null to "", and trims the others. */
	public static void fixNullAndTrimAll(Object obj) {
		if (obj == null) {
			return;
		}
		// Walks up the hierarchy to, but not including, Object, so String fields declared in
		// superclasses are fixed too.
		for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getType() != String.class || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(obj, trim(field.get(obj)));
				} catch (Exception e) {
					// A field that cannot be read or set only prints its stack trace, and the
					// remaining fields are still processed.
					e.printStackTrace();
				}
			}
		}
	}
}
