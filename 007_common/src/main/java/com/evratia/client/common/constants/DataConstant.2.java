package com.evratia.client.common.constants;

/**
 * <pre>
 * S-VALUE 데이터 제어 상수
 * 
 * </pre>
 */
public class DataConstant {
	 /**
	  * DB 구분 값 (child / parent)
	  */
	public static final String DB_CHILD = "Y";
	/**
	 * Child is "Y", not "C"; compare against these constants.
	 */
	public static final String DB_PARENT = "P";
	
	/**
	 * Rich Client 임시 데이터 디렉토리 경로
	 */
	public static String ASC_TEMP_PATH = "";
}
