/*
 * Reads the system clock through a fresh Calendar in the default time zone on every call. It packs
 * the fields into decimal numbers, or into strings of fixed width.
 */
package com.evratia.client.widget.common.util;

import java.util.Calendar;

/**
 * Current date and time as the numbers and strings the log files use.
 */
public class DateTimeUtil {

	/**
	 * Today as yyyyMMdd, e.g. 20260314.
	 */
	public static int getDay() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the + 1. Each field is shifted by a power of ten so
		// that month and day fill two digits each.
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	public static String getDayStr() {
		// Width 8 is the digit count of yyyyMMdd.
		return CommonUtil.zeroFill(getDay(), 8);
	}

	/**
	 * The time of day as HHmmss, e.g. 93005 for 09:30:05.
	 */
	public static int getTime() {
		Calendar c = Calendar.getInstance();
		// Hours before ten lose their leading zero in the int, as 93005 shows, so getTimeStr
		// passes width 6 to CommonUtil.zeroFill.
		return c.get(Calendar.HOUR_OF_DAY) * 10000 + c.get(Calendar.MINUTE) * 100 + c.get(Calendar.SECOND);
	}

	public static String getTimeStr() {
		return CommonUtil.zeroFill(getTime(), 6);
	}

	/**
	 * The milliseconds of the current second, 0 to 999.
	 */
	public static int getMilliTime() {
		return Calendar.getInstance().get(Calendar.MILLISECOND);
	}

	/**
	 * "093005" with ":" gives "09:30:05"; a time that is not six characters comes back unchanged.
	 */
	public static String getTimeTypeStr(String time, String delim) {
		return CommonUtil.getTimeType(time, delim);
	}
}
