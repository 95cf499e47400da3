/*
 * Shared column definitions for the booking container table: the int constants are the column
 * indexes that the label provider, sorter and view switch on, and the strings are the header texts
 * the view shows, in the same order.
 */
package com.evratia.client.cbf.cntr.viewer;

public  class BookCntrConst {
	
	/** 컨테이너번호 */
	public final static int CMN_CNTR = 0;
	/** 선박내위치 */
	public final static int CMN_LOCATION = 1;
	
	public final static int CMN_POD = 2;
	
	public final static int CMN_POL = 3;
	/** 규격타입 */
	public final static int CMN_SZTP = 4;
	/** 운영자 */
	public final static int CMN_OPR = 5;
	/** 화물종류 */
	public final static int CMN_CGO = 6;
	/** IMDG 구분  */
	public final static int CMN_IMDG = 7;

	public static final String CNTR = "Container No";
	public static final String LOCATION = "Position";
	public static final String POD = "POD";
	public static final String POL = "POL";
	public static final String SZTP = "SzTp";
	public static final String OPR = "Operator";
	public static final String CARGO = "Cargo";
	public static final String IMDG = "IMDG";
}
