/*
 * Two fixed single-letter flags and a mutable path string that stays empty until assigned.
 */
package com.evratia.client.common.constants;

public class DataConstant {
	public static final String DB_CHILD = "Y";
	public static final String DB_PARENT = "P";
	public static String ASC_TEMP_PATH = "";
}
