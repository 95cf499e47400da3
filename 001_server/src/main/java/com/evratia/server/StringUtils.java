/*
 * Extends the server's StringUtils, so isEmpty, the String nvl and toHexString can be called
 * through this class too. The int nvl added here is an overload, chosen when def is an int.
 */
package com.evratia.server;

import java.util.List;

/**
 * String helpers of the server API: isEmpty, nvl and toHexString come from the server's own
 * StringUtils; the rest are the ones the client calls besides.
 */
public class StringUtils extends clt.oasis.server.utils.StringUtils {

	/**
	 * The index-th item of list as text; "" where the list is too short or the item is null.
	 */
	public static String getValue(List list, int index) {
		if (list == null || index < 0 || index >= list.size() || list.get(index) == null) return "";
		return list.get(index).toString();
	}

	/**
	 * str with every occurrence of from replaced by to; null stays null.
	 */
	public static String replaceStr(String str, String from, String to) {
		if (str == null || from == null || from.length() == 0) return str;
		StringBuffer buffer = new StringBuffer();
		int start = 0;
		int pos;
		// from is not empty here, so start moves forward on each pass: replaceStr("a-b-c", "-",
		// "+") finds 1, then 3, and returns "a+b+c".
		while ((pos = str.indexOf(from, start)) >= 0) {
			buffer.append(str.substring(start, pos)).append(to);
			start = pos + from.length();
		}
		return buffer.append(str.substring(start)).toString();
	}

	/**
	 * str read as a whole number; def where str is empty or no number.
	 */
	public static int nvl(String str, int def) {
		if (isEmpty(str)) return def;
		try {
			// The trim lets " 42 " parse as 42; "4.2", or a value beyond Integer.MAX_VALUE, throws
			// and returns def.
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * "" for null, else str.
	 */
	public static String fixNullString(String str) {
		return str == null ? "" : str;
	}
}
