/*
 * Converts between Date and text in fixed SimpleDateFormat patterns. parse tries the primary
 * pattern first, then falls back to parseLegacy, which throws AppException if that also fails.
 * Each call creates its own formatter, so no formatter state is shared between calls. Every format
 * method returns null for a null date.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.exception.AppException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * hh with aa means a 12-hour clock followed by an AM/PM marker.
	 */
	private final static String FORMAT = "yyyy-MM-dd hh:mm:ss aa";
	private final static String LEGACY_FORMAT = "MM/dd/yyyy hh:mm aa";
	private final static String FORMAT2 = "yyyy-MM-dd";
	private final static String FORMATOP = "yyyyMMdd";
	private final static String FORMAT_UI = "MM/dd/yyyy hh:mm aa";

	public static Date parse(String s) {
		try {
			return new SimpleDateFormat(FORMAT).parse(s);
		} catch (ParseException e) {}

		// fall back to the legacy format
		return parseLegacy(s);
	}

	/**
	 * Prints the input to standard output, then throws AppException that wraps the ParseException
	 * and includes the expected pattern in its message.
	 */
	public static Date parseLegacy(String s) {
		
		System.out.println("parsing legacy time: " + s);
		try {
			return new SimpleDateFormat(LEGACY_FORMAT).parse(s);
		} catch (ParseException e) {
			throw new AppException("could not parse date: " + s + " LEGACY_FORMAT = " + new SimpleDateFormat(LEGACY_FORMAT).toPattern(), e);

		}
	}

	public static String format(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(FORMAT).format(date);
	}

	public static String format2(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(FORMAT2).format(date);
	}

	public static String formatUI(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(FORMAT_UI).format(date);
	}

	public static String formatOP(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(FORMATOP).format(date);
	}

}
