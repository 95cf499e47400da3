/*
 * Declares the date, time and server-clock operations that ServerUtilityImpl serves. Numeric
 * getters such as getDay and getTime are paired with text forms and with overloads that take an
 * offset. In that implementation the last three methods are answered from the database, not from
 * the local clock.
 */
package com.evratia.rmi.domain.logic;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

public interface ServerUtilityService
{
	/**
	 * getDay() and getDay(int) are separate operations, and implementations need not treat the
	 * first as the second with a zero gap.
	 */
	public int getDay();
	public String getDayStr();
	
	public int getTime();
	public String getTimeStr();

	public String getMilliTime();

	public String getMilliTimeMinus();

	public String getMilliTimeMinus(int minusTime);

	public int getYear(int gap);

	public int getMonth(int gap);

	public int getSingleDay(int gap);

	public int getDay(int gap);

	public int lastMonthDay(int nowDate);
	
	public int lastMonthDay();

	public int gapDay(int nowDate, int gap);

	public int gapFromTo(int fromDate, int toDate);

	/**
	 * The two getDateTimeGap overloads differ only by the delim argument, which ServerUtilityImpl
	 * passes on as given.
	 */
	public String getDateTimeGap(String fromDateTime, String toDateTime);

	public long getDateTimeGapLong(String fromDateTime, String toDateTime);

	public String getDateTimeGap(String fromDateTime, String toDateTime, String delim);

	public double getGapTimeReturnMinute(String fromDateTime, String toDateTime, String format);

	public String gapDayTime(String dayTime, String gapTime, String pm);
	
	public String gapDayTime(String dayTime, double gapMin);


	public boolean isWorkTime(String inTime);

	public boolean isLeapYear(int year);

	public int getDaysInMonth(int day);

	public int getDaysInMonth(int yyyy, int mm);

	public int getWeekDay(int day);

	public int getEndOfWeekDay(int day);

	public int getStartOfWeekDay(int day);

	public String getWeekTitle(int day);

	public String getDayType(int day, String delim);
	public String getDayTypeStr(String day, String delim);
	public String getTimeTypeStr(String time, String delim);

	public String getDateFormat(Date date, String pattern);

	public ArrayList<String> getDateTimeMilliGapList(String dateTimeMilli, int iGap, int nArraySize, boolean bCurrent);

	public String getDateTimeMilliGap(String dateTimeMilli, int iGap, boolean bCurrent);

	public Timestamp getTimestamp(String cValue);

	public String getDayMilliSeqTime();

	/**
	 * In ServerUtilityImpl these three depend on an injected DAO, so that DAO must be configured
	 * before they are called.
	 */
	public String getDate();

	public String getDbMilliTime();

	public String getDbMilliTimeThirty();

}
