/*
 * Formats the current date or time with a caller-supplied SimpleDateFormat pattern, and shifts a
 * yyyyMMdd date string by years, months and days before reformatting it with another pattern.
 */
package clt.oasis.server.utils;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility 로직을 정의 한다.
 *
 */

public class Utils {

	/*	Current Date (format) */
	public static String getCurrentDate(String format){
		long    timemillis = System.currentTimeMillis();
		Date    date       = new Date(timemillis);
		// A new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
		// is shared between threads.
		SimpleDateFormat dateformat = new SimpleDateFormat(format);  
		return dateformat.format(date);    	
	}

	/*	Current Time (format) */
	public static String getCurrentTime(String format){
		long    timemillis = System.currentTimeMillis();
		// java.sql.Time keeps the full timestamp, so a pattern with date fields still prints the
		// current date.
		Time    time       = new Time(timemillis);
		SimpleDateFormat dateformat = new SimpleDateFormat(format);  
		return dateformat.format(time);    	
	}

	/*	Date Addition (YYYYMMDD format) */
	public static String getDate(String aMmDdYy, int addYear, int addMon, int addDay, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		try{
			// The input is always parsed as yyyyMMdd, whatever the parameter name suggests.
			Date initDate = df.parse(aMmDdYy);
			Calendar c = Calendar.getInstance();
			c.setTime(initDate);
			// Fields are added in year, month, day order; Calendar clamps the day of month when a
			// shorter month is reached, so this order can change the result.
			c.add(Calendar.YEAR, addYear);
			c.add(Calendar.MONTH, addMon);
			c.add(Calendar.DATE, addDay);
			df.applyPattern(pattern);
			return df.format(c.getTime());
		} catch (ParseException e) {
			// Parse failures are rethrown unchecked, so callers need no try block.
			throw new RuntimeException(e);
		}
	}    
}
