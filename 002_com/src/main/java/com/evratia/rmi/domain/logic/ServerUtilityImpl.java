/*
 * Exposes date and time helpers behind ServerUtilityService by forwarding each call to static
 * methods of DateTimeUtil. getDayStr and getTimeStr also pass their result through
 * CommonUtil.zeroFill. Only getDate, getDbMilliTime and getDbMilliTimeThirty use the injected
 * CommonComboDataDao. Every other method holds no state and returns whatever DateTimeUtil
 * computes, so their ranges, formats and handling of bad input are set there.
 * setCommonComboDataDao must run before those three database calls, because the field starts as
 * null.
 */
package com.evratia.rmi.domain.logic;

import com.evratia.dao.CommonComboDataDao;
import com.evratia.util.CommonUtil;
import com.evratia.util.DateTimeUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

public class ServerUtilityImpl implements ServerUtilityService
{
	/**
	 * Read only by the three database-backed methods at the end of the class; it stays null until
	 * setCommonComboDataDao is called.
	 */
	private CommonComboDataDao		commonComboDataDao;

	/**
	 * Setter injection point; calling it again replaces the DAO for all later calls.
	 */
	public void setCommonComboDataDao(CommonComboDataDao commonComboDataDao)
	{
		this.commonComboDataDao = commonComboDataDao;
	}
	public int getDay()
	{
		return DateTimeUtil.getDay();
	}
	/**
	 * Builds its text from this class's own getDay(), so an override of getDay also changes this
	 * string; 8 is passed to zeroFill as its width argument.
	 */
	public String getDayStr()
	{
		return CommonUtil.zeroFill(getDay(), 8);
	}

	public int getTime()
	{
		return DateTimeUtil.getTime();
	}

	/**
	 * Same pattern as getDayStr, passing getTime() and a width argument of 6 to zeroFill.
	 */
	public String getTimeStr()
	{
		return CommonUtil.zeroFill(getTime(), 6);
	}

	public String getMilliTime()
	{
		return DateTimeUtil.getSeqTime("");
	}

	/**
	 * String.valueOf turns the number DateTimeUtil returns into decimal text, so callers get a
	 * String rather than a numeric type.
	 */
	public String getMilliTimeMinus()
	{
		return String.valueOf(DateTimeUtil.getMilliTimeMinus());
	}

	public String getMilliTimeMinus(int minusTime)
	{
		return String.valueOf(DateTimeUtil.getMilliTimeMinus(minusTime));
	}

	public int getYear(int gap)
	{
		return DateTimeUtil.getYear(gap);
	}

	public int getMonth(int gap)
	{
		return DateTimeUtil.getMonth(gap);
	}

	public int getSingleDay(int gap)
	{
		return DateTimeUtil.getSingleDay(gap);
	}

	/**
	 * Overload taking an offset; the no-argument getDay calls a different DateTimeUtil method, not
	 * this one with a zero gap.
	 */
	public int getDay(int gap)
	{
		return DateTimeUtil.getDay(gap);
	}
	public int lastMonthDay(int nowDate)
	{
		return DateTimeUtil.lastMonthDay(nowDate);
	}

	public int lastMonthDay()
	{
		return DateTimeUtil.lastMonthDay();
	}

	public int gapDay(int nowDate, int gap)
	{
		return DateTimeUtil.gapDay(nowDate, gap);
	}

	public int gapFromTo(int fromDate, int toDate)
	{
		return DateTimeUtil.gapFromTo(fromDate, toDate);
	}

	public String getDateTimeGap(String fromDateTime, String toDateTime)
	{
		return DateTimeUtil.getDateTimeGap(fromDateTime, toDateTime);
	}

	public long getDateTimeGapLong(String fromDateTime, String toDateTime)
	{
		return DateTimeUtil.getDateTimeGapLong(fromDateTime, toDateTime);
	}

	public String getDateTimeGap(String fromDateTime, String toDateTime, String delim)
	{
		return DateTimeUtil.getDateTimeGap(fromDateTime, toDateTime, delim);
	}

	public double getGapTimeReturnMinute(String fromDateTime, String toDateTime, String format)
	{
		return DateTimeUtil.getGapTimeReturnMinute(fromDateTime, toDateTime, format);
	}

	public String gapDayTime(String dayTime, String gapTime, String pm)
	{
		return DateTimeUtil.gapDayTime(dayTime, gapTime, pm);
	}
	
	public String gapDayTime(String dayTime, double gapMin)
	{
		return DateTimeUtil.gapDayTime(dayTime, gapMin);
	}

	public boolean isWorkTime(String inTime)
	{
		return DateTimeUtil.isWorkTime(inTime);
	}

	public boolean isLeapYear(int year)
	{
		return DateTimeUtil.isLeapYear(year);
	}

	public int getDaysInMonth(int day)
	{
		return DateTimeUtil.getDaysInMonth(day);
	}

	public int getDaysInMonth(int yyyy, int mm)
	{
		return DateTimeUtil.getDaysInMonth(yyyy, mm);
	}

	public int getWeekDay(int day)
	{
		return DateTimeUtil.getWeekDay(day);
	}

	public int getEndOfWeekDay(int day)
	{
		return DateTimeUtil.getEndOfWeekDay(day);
	}

	public int getStartOfWeekDay(int day)
	{
		return DateTimeUtil.getStartOfWeekDay(day);
	}

	public String getWeekTitle(int day)
	{
		return DateTimeUtil.getWeekTitle(day);
	}

	public String getDayType(int day, String delim)
	{
		return DateTimeUtil.getDayType(day, delim);
	}
	public String getDayTypeStr(String day, String delim)
	{
		return DateTimeUtil.getDayTypeStr(day, delim);
	}
	public String getTimeTypeStr(String time, String delim)
	{
		return DateTimeUtil.getTimeTypeStr(time, delim);
	}

	public String getDateFormat(Date date, String pattern)
	{
		return DateTimeUtil.getDateFormat(date, pattern);
	}

	public ArrayList<String> getDateTimeMilliGapList(String dateTimeMilli, int iGap, int nArraySize, boolean bCurrent)
	{
		return DateTimeUtil.getDateTimeMilliGapList(dateTimeMilli, iGap, nArraySize, bCurrent);
	}

	public String getDateTimeMilliGap(String dateTimeMilli, int iGap, boolean bCurrent)
	{
		return DateTimeUtil.getDateTimeMilliGap(dateTimeMilli, iGap, bCurrent);
	}

	public Timestamp getTimestamp(String cValue)
	{
		return DateTimeUtil.getTimestamp(cValue);
	}

	public String getDayMilliSeqTime()
	{
		return DateTimeUtil.getDayMilliSeqTime();
	}

	/**
	 * Unlike the methods above, this one and the next two ask the database through
	 * commonComboDataDao, and they throw NullPointerException if the DAO was never set.
	 */
	public String getDate()
	{
		return commonComboDataDao.getDate();
	}

	public String getDbMilliTime()
	{
		return commonComboDataDao.getDbMilliTime();
	}

	public String getDbMilliTimeThirty()
	{
		return commonComboDataDao.getDbMilliTimeThirty();
	}
}
