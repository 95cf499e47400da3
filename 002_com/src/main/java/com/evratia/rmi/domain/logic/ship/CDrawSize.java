/*
 * Holds the fixed pixel sizes used to draw containers and ship outlines, the font sizes for drawn
 * text, and helpers that turn times into vertical pixel heights. Heights start from hourHeight, 3
 * pixels per hour, multiplied by a horizontal and a vertical draw rate and then scaled by hours,
 * minutes or seconds, with the result truncated to int. Time strings are reduced to a count of
 * seconds by convertTimeInt, and several of the height, sum and gap helpers build on that
 * conversion.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.util.CommonUtil;
import com.evratia.util.DateTimeUtil;

public class CDrawSize {
	
	/**
	 * CDrawSize Object
	 */
	private static CDrawSize cDrawSize;
	
	/**
	 * 컨테이너 화면표시 길이 (단위 : pixel)
	 */
	private static final int length_20		= 7;
	private static final int length_40	 	= 12;
	private static final double length_45   = 11.5;	// 2.3 * 5
	
	/**
	 * 컨테이너 화면표시 폭 (단위 : pixel)
	 */
	private static final double width	    = 3;		// 1.5 * 2

	/**
	 * 컨테이너 화면표시 높이(단위 : pixel)
	 */
	private static final double height	      = 3;		// 1.5 * 2
	private static final double height_45   = 2.7;

	/**
	 * BayClearance (모선 Row 화면표시 간격)
	 */	 
	private static final int bayClearance	= 1;

	/**
	 * 모선 Head/Tail 및 Bridge 길이
	 */
	private static final int headLengthOfShip = 15;
	private static final int tailLengthOfShip = 10;
	private static final int bridgeLength = 15;
	
	private static final double cellGap = 0.3;		//Vertical line Thickness

	/**
	 * 모선 Hatch COVER(높이)
	 */
	private static final double hatchHeight	= 1;

	/**
	 * 모선 MaxBayNumber
	 */
	private static final int    maxBayNumber = 100;
	
	private static double gcPlanHorizontalDrawRate = 1;
	
	/**
	 * Drawing Size 지정
	 */
	private static final int hourHeight		= 3;					// 60분,1시간에 대한 화면상 길이 표기
	
	public static final int titleFont	    = 15;
	public static final int contentsFont    = 12;
	public static final int toolTipFont     = 10;
	
	public static final int LABELSIZE_30	= 30;
	
	/**
	 * Returns a shared instance that is created on the first call. The constructor stays public,
	 * so callers can also create separate instances.
	 */
	public static CDrawSize getInstance() {
		if(cDrawSize == null) {
			synchronized (CDrawSize.class) {
				cDrawSize =  new CDrawSize();
			}
		}
		return cDrawSize;
	}

	/**
	 * Constructor
	 */	
	public CDrawSize() {
		
	}
	
	/**
	 * Fixed at 420 * 2 + 2 = 842 pixels.
	 */
	public int getMaxShipLength(){
		int  maxShipLength = ( 420 * 2 );
			 maxShipLength += 2;
		return maxShipLength;
	}
	
	public double getMaxShipHeight(){

		return 45;
	}
	
	public static int getTeuLength() {
		return length_20;
	}
	
	public static double getTeuHeight() {
		return height;
	}
	
	public double getHeight_45() {
		return height_45;
	}

	public static double getTeuWidth() {
		return width;
	}

	public static int getBayClearance() {
		return bayClearance;
	}
	
	public static int getBridgeLength() {
		return bridgeLength;
	}
	
	public static int getHeadLengthOfShip() {
		return headLengthOfShip;
	}
	
	public static int getTailLengthOfShip() {
		return tailLengthOfShip;
	}
	
	public static double getHatchHeight() {
		return hatchHeight;
	}
	
	public static int getFont_title() {
		return titleFont;
	}

	public static int getFont_contents() {
		return contentsFont;
	}

	public static int getFont_toolTip() {
		return toolTipFont;
	}
	
	public static int getHourHeight( ){
		return hourHeight;
	}
	
	public static int getHoursHeight( 
			double horizontalDrawRate, double verticalDrawRate ) {
		// Computed in double and truncated once at the end; rates 1.5 and 2 give 3 * 1.5 * 2 = 9
		// pixels per hour.
		return ( int )( ( hourHeight * horizontalDrawRate ) * verticalDrawRate  );
	}	
	
	public static int getHoursHeight( 
			double horizontalDrawRate, double verticalDrawRate, double hours ) {
		return ( int )( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * hours );
	}
	
	public static int getHoursHeight( 
			double horizontalDrawRate, double verticalDrawRate, String hours ) {
		return ( int )( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * CommonUtil.parseInt( hours ) );
	}
	
	public static int getTenMinutesHeight( 
			double horizontalDrawRate, double verticalDrawRate ) {
		// One sixth of an hour's height, truncated; with both rates at 1 this is 3 / 6 = 0.5,
		// which becomes 0.
		return ( int )( ( hourHeight * horizontalDrawRate ) * verticalDrawRate / 6 );
	}
	
	public static int getInitialMinutesY( 
			double horizontalDrawRate, double verticalDrawRate, int initialMinutes ) {
		// The division by 60 comes after the multiplication, so rates 1 and 2 with 90 minutes give
		// 3 * 2 * 90 / 60 = 9.
		return (int) ( ( hourHeight * horizontalDrawRate )  * verticalDrawRate * initialMinutes / 60 );
	}		
	
	//계산된  시간+분에 대한 Height 값
	public static int getMinutesHeight( 
			double horizontalDrawRate, double verticalDrawRate, double minutes ) {
		return (int) ( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * minutes / 60 );
	}	
		
	public static int getMinutesHeight( 
			double horizontalDrawRate, double verticalDrawRate, String minutes ) {
		return (int) ( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * CommonUtil.parseInt( minutes ) / 60 );
	}
	
	public static int getTimeHeight( 
			double horizontalDrawRate, double verticalDrawRate, String time, String spliter ) {
		// The time string is converted to seconds and then divided by 3600. For "01:30:00" with
		// ":" and both rates at 1, that is 5400 seconds and 3 * 5400 / 3600 = 4.5, truncated to 4.
		return (int) ( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * convertTimeInt( time, spliter ) / 3600 );
	}

	public static int getTimeHeight( 
			double horizontalDrawRate, double verticalDrawRate, int time, String spliter ) {
		return (int) ( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * time / 3600 );
	}

	public static int getTimeHalfHeight( 
			double horizontalDrawRate, double verticalDrawRate, String time, String spliter ) {
		// Dividing by 1800 instead of 3600 gives twice the height getTimeHeight computes for the
		// same time, before truncation.
		return (int) ( ( hourHeight * horizontalDrawRate ) * verticalDrawRate * convertTimeInt( time, spliter ) / 1800 );
	}
	
	public static String plusTwoTimes( String fromTime, String toTime, String spliter ) {
		
		// Hours do not wrap at 24: "23:00:00" plus "02:30:15" is 82800 + 9015 = 91815 seconds,
		// which formats as "25:30:15".
		int time =  convertTimeInt( fromTime, spliter) + convertTimeInt( toTime, spliter );
		
		int hour = time / 3600 ;
		int minute = (( time - ( hour * 3600 )) / 60) ;
		int second = time % 60 ;
		
		return timeFormate( hour ) + spliter + timeFormate( minute ) + spliter + timeFormate( second );
		
	}	
	
	public static int gapTwoDateTimes( String fromDateTime, String toDateTime ) {
		
		String dateTime = DateTimeUtil.getDateTimeGap( fromDateTime, toDateTime );
		
		// An empty spliter makes convertTimeInt split the gap into single characters and rejoin
		// them, so the gap is read as digits ending in minutes and seconds.
		int gapTime = convertTimeInt( dateTime, "" );
		
		// The sign comes from comparing both inputs as longs, so each must parse as a number. A
		// start later than the end gives a negative count of seconds.
		if( Long.parseLong( fromDateTime ) > Long.parseLong( toDateTime ) )
			gapTime = gapTime * -1;
		
		return gapTime;
	}	
	
	// 시간 분류 - 시 분 초 분리
	public static String convertTimehhmmss( int inputTime, String spliter ) {
		
		// With ":", 3725 seconds gives 1, 2 and 5, formatted as "01:02:05". Hours of 100 or more
		// keep all their digits.
		int hour = inputTime / 3600 ;
		int minute = (( inputTime - ( hour * 3600 )) / 60) ;
		int second = inputTime % 60 ;
	
		return timeFormate( hour ) +  spliter + timeFormate( minute ) + spliter + timeFormate( second );
	}
	
	private static String timeFormate( int time ) {
		String value = Integer.toString( time );
		if( value.length( ) < 2 ) value = "0" + value;
		
		return value;
	}
	
	/**
	 * 시 분 초를 초로 변환
	 */
	public static int convertTimeInt( String inputTime, String spliter ) {
		String strTime = "";
		// The input is split on spliter, which String.split treats as a regular expression, and
		// the pieces are joined again to remove the separators.
		for( int i = 0; i < inputTime.split( spliter ).length; i++ ) strTime += inputTime.split( spliter )[i];
		
		// The last four digits are minutes and seconds and everything before them is the hour, so
		// "1:02:03" becomes "10203", which is 1 * 3600 + 2 * 60 + 3 = 3723. A joined string of
		// four characters leaves an empty hour that Integer.parseInt rejects, and a shorter one
		// makes substring throw.
		int hour = Integer.parseInt( strTime.substring( 0, strTime.length( ) - 4 ) );
		int minute = Integer.parseInt( strTime.substring( strTime.length( ) - 4, strTime.length( ) - 2 ) );
		int second = Integer.parseInt( strTime.substring( strTime.length( ) - 2, strTime.length() ) );
		return hour * 3600 + minute * 60 + second ;
	}
	
	/**
	 * yyyyMMddHHmmss 를 "yyyy-MM-dd HH:mm:ss" 형식으로 변환
	 */
	public static String formatDateTime( String dateTime ) {
		
		String str = "";
		// Only a 14-character string is formatted; null or any other length yields an empty
		// string.
		if( dateTime != null && dateTime.length( ) == 14 ) {
			String date = DateTimeUtil.getDayTypeStr( dateTime.substring( 0,  8), "-" );
			String time = DateTimeUtil.getTimeTypeStr( dateTime.substring( 8, 14), ":" );
			str = date + " " + time;
		}
		
		return str;
	}

	public static String getCurrentDateTime( ) {
		
		// Joins the day and time strings from DateTimeUtil with no separator.
		return DateTimeUtil.getDayStr( ) + DateTimeUtil.getTimeStr( );
	}
}
