/*
 * Converts between the JVM clock, Calendar and the packed number and string forms. All arithmetic
 * goes through Calendar, so the library handles month ends, leap years and year changes. The
 * private format, parse and day helpers do the conversions and the public methods combine them.
 * String input is parsed strictly and int days leniently.
 */
package com.evratia.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Clock and calendar helpers of the server, written from its callers (ServerUtilityService mirrors
 * this API). Days are int yyyyMMdd, times int HHmmss, date-times String yyyyMMddHHmmss and
 * "milli" date-times String yyyyMMddHHmmssSSS, all on the JVM clock.
 */
public class DateTimeUtil {

	private static final String DATE_TIME = "yyyyMMddHHmmss";
	private static final String DATE_TIME_MILLI = "yyyyMMddHHmmssSSS";

	/**
	 * A new SimpleDateFormat is made for each call, because that class keeps state while
	 * formatting and must not be shared between threads.
	 */
	private static String format(Calendar cal, String pattern) {
		return new SimpleDateFormat(pattern).format(cal.getTime());
	}

	private static Calendar parse(String value, String pattern) {
		Calendar cal = Calendar.getInstance();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			// Strict parsing rejects fields out of range, such as minute 61, instead of rolling
			// them over, and the resulting ParseException becomes IllegalArgumentException.
			sdf.setLenient(false);
			// Only the first pattern-length characters are read, so extra trailing digits are
			// ignored. A shorter value throws StringIndexOutOfBoundsException, and null throws
			// NullPointerException; neither is wrapped.
			cal.setTime(sdf.parse(value.substring(0, pattern.length())));
		} catch (ParseException e) {
			throw new IllegalArgumentException(value, e);
		}
		return cal;
	}

	private static Calendar day(int day) {
		// The year is day/10000, the month is day/100%100 less one because Calendar months start
		// at 0, and the day of month is day%100. This calendar is lenient, so day 32 rolls into
		// the next month.
		return new GregorianCalendar(day / 10000, day / 100 % 100 - 1, day % 100);
	}

	private static int day(Calendar cal) {
		return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
	}

	/** Today as yyyyMMdd. */
	public static int getDay() {
		return day(Calendar.getInstance());
	}

	/** Today plus gap days, as yyyyMMdd. */
	public static int getDay(int gap) {
		return gapDay(getDay(), gap);
	}

	public static String getDayStr() {
		return CommonUtil.zeroFill(getDay(), 8);
	}

	/** Now as HHmmss. */
	public static int getTime() {
		// Returned as an int, so a leading zero is lost: a time of 09:30:00 gives 93000.
		return Integer.parseInt(format(Calendar.getInstance(), "HHmmss"));
	}

	public static String getTimeStr() {
		// Width 6 matches HHmmss and restores the digit that getTime's int drops.
		return CommonUtil.zeroFill(getTime(), 6);
	}

	/** Now plus the given seconds, as HHmmss. */
	public static String getTimeStrAddSecond(int second) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, second);
		return format(cal, "HHmmss");
	}

	/** prefix followed by now as yyyyMMddHHmmssSSS. */
	public static String getSeqTime(String prefix) {
		return prefix + getDayMilliSeqTime();
	}

	public static String getDayMilliSeqTime() {
		return format(Calendar.getInstance(), DATE_TIME_MILLI);
	}

	/** Thirty minutes ago, as the number yyyyMMddHHmmssSSS. */
	public static long getMilliTimeMinus() {
		return getMilliTimeMinus(30);
	}

	/** minusTime minutes ago, as the number yyyyMMddHHmmssSSS. */
	public static long getMilliTimeMinus(int minusTime) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, -minusTime);
		// Parsed into a long because 17 digits exceed the int range.
		return Long.parseLong(format(cal, DATE_TIME_MILLI));
	}

	/** The year gap years from now. */
	public static int getYear(int gap) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, gap);
		return cal.get(Calendar.YEAR);
	}

	/** The month (1-12) gap months from now. */
	public static int getMonth(int gap) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, gap);
		// Calendar.add carries into the year, so getMonth(-1) in month 1 gives 12.
		return cal.get(Calendar.MONTH) + 1;
	}

	/** The day of month gap days from now. */
	public static int getSingleDay(int gap) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, gap);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/** The last day of the month before nowDate, as yyyyMMdd. */
	public static int lastMonthDay(int nowDate) {
		Calendar cal = day(nowDate);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// Setting day 1 and stepping back one day lands on the last day of the previous month, so
		// the calendar supplies month lengths and leap years.
		cal.add(Calendar.DATE, -1);
		return day(cal);
	}

	public static int lastMonthDay() {
		return lastMonthDay(getDay());
	}

	/** nowDate plus gap days, as yyyyMMdd. */
	public static int gapDay(int nowDate, int gap) {
		Calendar cal = day(nowDate);
		cal.add(Calendar.DATE, gap);
		return day(cal);
	}

	/** Days from fromDate to toDate (negative when toDate is earlier). */
	public static int gapFromTo(int fromDate, int toDate) {
		long from = day(fromDate).getTimeInMillis();
		long to = day(toDate).getTimeInMillis();
		// Rounded rather than truncated because a day across a daylight-saving change lasts 23 or
		// 25 hours in local time. Otherwise 23 hours divided by 24 would floor to 0.
		return (int) Math.round((to - from) / 86400000d);
	}

	/** Seconds from fromDateTime to toDateTime (yyyyMMddHHmmss). */
	public static long getDateTimeGapLong(String fromDateTime, String toDateTime) {
		return (parse(toDateTime, DATE_TIME).getTimeInMillis() - parse(fromDateTime, DATE_TIME).getTimeInMillis()) / 1000;
	}

	/** The time from fromDateTime to toDateTime as HHmmss (hours may pass 99). */
	public static String getDateTimeGap(String fromDateTime, String toDateTime) {
		return getDateTimeGap(fromDateTime, toDateTime, "");
	}

	/** The time from fromDateTime to toDateTime as HH, mm and ss joined by delim. */
	public static String getDateTimeGap(String fromDateTime, String toDateTime, String delim) {
		long sec = getDateTimeGapLong(fromDateTime, toDateTime);
		String sign = sec < 0 ? "-" : "";
		sec = Math.abs(sec);
		// Hours are not reduced modulo 24. For example, 3725 seconds give 01, 02 and 05, which is
		// "010205" with an empty delim, and a negative gap gets a leading minus.
		return sign + CommonUtil.zeroFill((int) (sec / 3600), 2) + delim + CommonUtil.zeroFill((int) (sec / 60 % 60), 2) + delim
				+ CommonUtil.zeroFill((int) (sec % 60), 2);
	}

	/** Minutes from fromDateTime to toDateTime; format names the layout ("yyyymmddhhmmss"). */
	public static double getGapTimeReturnMinute(String fromDateTime, String toDateTime, String format) {
		// Divided by 60d so part minutes remain, e.g. 90 seconds give 1.5.
		return getDateTimeGapLong(fromDateTime, toDateTime) / 60d;
	}

	/** dayTime (yyyyMMddHHmmss) plus ("+") or minus ("-") gapTime (HHmmss). */
	public static String gapDayTime(String dayTime, String gapTime, String pm) {
		// The last two digits are seconds, the two before them minutes, and the rest hours, so
		// hours may run past two digits: "1003000" is 100 h 30 m, or 361800 seconds. With fewer
		// than five digits the hours part is empty and parseInt throws.
		int sec = Integer.parseInt(gapTime.substring(0, gapTime.length() - 4)) * 3600
				+ Integer.parseInt(gapTime.substring(gapTime.length() - 4, gapTime.length() - 2)) * 60
				+ Integer.parseInt(gapTime.substring(gapTime.length() - 2));
		return gapDayTime(dayTime, "-".equals(pm) ? -sec : sec);
	}

	/** dayTime (yyyyMMddHHmmss) plus gap seconds (every caller passes seconds). */
	public static String gapDayTime(String dayTime, double gapMin) {
		Calendar cal = parse(dayTime, DATE_TIME);
		// The cast drops any fraction toward zero, so 90.9 adds 90 seconds.
		cal.add(Calendar.SECOND, (int) gapMin);
		return format(cal, DATE_TIME);
	}

	/** dateTime (yyyyMMddHHmmss) plus the given minutes. */
	public static String getDateTimeAdd(String dateTime, int minute) {
		Calendar cal = parse(dateTime, DATE_TIME);
		cal.add(Calendar.MINUTE, minute);
		return format(cal, DATE_TIME);
	}

	/** dateTime (yyyyMMddHHmmss) plus the given seconds. */
	public static String getDateTimeAddSec(String dateTime, int second) {
		Calendar cal = parse(dateTime, DATE_TIME);
		cal.add(Calendar.SECOND, second);
		return format(cal, DATE_TIME);
	}

	/** True from 08:00:00 to 17:59:59 (inTime HHmmss). */
	public static boolean isWorkTime(String inTime) {
		int time = Integer.parseInt(inTime);
		// The int form of HHmmss drops the leading zero, so 08:00:00 is 80000 and 18:00:00, as
		// 180000, already falls outside.
		return time >= 80000 && time < 180000;
	}

	public static boolean isLeapYear(int year) {
		return new GregorianCalendar().isLeapYear(year);
	}

	/** Days in the month of day (yyyyMMdd or yyyyMM). */
	public static int getDaysInMonth(int day) {
		// A six-digit yyyyMM is below 1000000 and an eight-digit yyyyMMdd is above it, which
		// decides how the value is split.
		if (day < 1000000) {
			return getDaysInMonth(day / 100, day % 100);
		}
		return getDaysInMonth(day / 10000, day / 100 % 100);
	}

	public static int getDaysInMonth(int yyyy, int mm) {
		return new GregorianCalendar(yyyy, mm - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Day of week of today, 1 (Sunday) to 7 (Saturday). */
	public static int getWeekDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	/** Day of week of day (yyyyMMdd), 1 (Sunday) to 7 (Saturday). */
	public static int getWeekDay(int day) {
		return day(day).get(Calendar.DAY_OF_WEEK);
	}

	/** The Saturday of the week of day, as yyyyMMdd. */
	public static int getEndOfWeekDay(int day) {
		// Weeks run from Sunday (1) to Saturday (7): a Wednesday (4) gets +3 here, and
		// getStartOfWeekDay gives it 1-4 = -3.
		return gapDay(day, Calendar.SATURDAY - getWeekDay(day));
	}

	/** The Sunday of the week of day, as yyyyMMdd. */
	public static int getStartOfWeekDay(int day) {
		return gapDay(day, Calendar.SUNDAY - getWeekDay(day));
	}

	/** "yyyy-MM-dd ~ yyyy-MM-dd" of the week of day. */
	public static String getWeekTitle(int day) {
		return getDayType(getStartOfWeekDay(day), "-") + " ~ " + getDayType(getEndOfWeekDay(day), "-");
	}

	public static String getDayType(int day, String delim) {
		return CommonUtil.getDayType(day, delim);
	}

	/** "yyyyMMdd" as yyyy, MM and dd joined by delim; other lengths give "". */
	public static String getDayTypeStr(String day, String delim) {
		// Only the length is checked, not that the characters are digits.
		if (day == null || day.length() != 8) {
			return "";
		}
		return day.substring(0, 4) + delim + day.substring(4, 6) + delim + day.substring(6, 8);
	}

	/** "HHmmss" as HH, mm and ss joined by delim; other lengths give "". */
	public static String getTimeTypeStr(String time, String delim) {
		if (time == null || time.length() != 6) {
			return "";
		}
		return time.substring(0, 2) + delim + time.substring(2, 4) + delim + time.substring(4, 6);
	}

	public static String getDateFormat(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** dateTimeMilli (yyyyMMddHHmmssSSS, or now when bCurrent) plus iGap milliseconds. */
	public static String getDateTimeMilliGap(String dateTimeMilli, int iGap, boolean bCurrent) {
		// When bCurrent is true, dateTimeMilli is not read at all, so it may be null.
		Calendar cal = bCurrent ? Calendar.getInstance() : parse(dateTimeMilli, DATE_TIME_MILLI);
		cal.add(Calendar.MILLISECOND, iGap);
		return format(cal, DATE_TIME_MILLI);
	}

	/** nArraySize values, each iGap milliseconds after the one before, starting from dateTimeMilli. */
	public static ArrayList<String> getDateTimeMilliGapList(String dateTimeMilli, int iGap, int nArraySize, boolean bCurrent) {
		ArrayList<String> list = new ArrayList<String>();
		String value = dateTimeMilli;
		for (int i = 0; i < nArraySize; i++) {
			// Each value builds on the one before, and only the first may start from now. With
			// iGap 10 and size 3 the list holds start+10, +20 and +30 ms, never the start itself.
			value = getDateTimeMilliGap(value, iGap, bCurrent && i == 0);
			list.add(value);
		}
		return list;
	}

	/** cValue (yyyyMMddHHmmss, or yyyyMMdd) as a Timestamp. */
	public static Timestamp getTimestamp(String cValue) {
		// Lengths 8 to 13 are read as a day at midnight and the rest is ignored. Shorter values
		// throw from the substring in parse.
		String pattern = cValue.length() >= 14 ? DATE_TIME : "yyyyMMdd";
		return new Timestamp(parse(cValue, pattern).getTimeInMillis());
	}
}
