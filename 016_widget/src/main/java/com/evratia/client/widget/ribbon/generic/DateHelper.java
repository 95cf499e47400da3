/*
 * Turns a date string into a Date using a pattern given per call.
 */
package com.evratia.client.widget.ribbon.generic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date parsing for the schedule search fields.
 */
public class DateHelper {

	/**
	 * Parses date with a SimpleDateFormat pattern, e.g. ("2026-03-14", "yyyy-MM-dd").
	 */
	public static Date getDate(String date, String pattern) throws ParseException {
		// Uses a new formatter per call, lenient by default; text after the matched date is
		// ignored.
		return new SimpleDateFormat(pattern).parse(date);
	}
}
