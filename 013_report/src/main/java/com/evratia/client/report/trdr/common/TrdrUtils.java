package com.evratia.client.report.trdr.common;

public class TrdrUtils {
	
	/**
	 * Left-pads with spaces to noOfDigit, e.g. "ab" with 4 gives "  ab". Longer strings are
	 * returned unchanged.
	 */
	public static String getSpaceStr(String str, int noOfDigit) {
		if (str == null) str = "";
		for (int i = str.length(); i < noOfDigit; i++) {
			str = " " + str;
		}
		
		return str;
	}
	/**
	 * @description Round float to the given number of decimals.
	 * @param param value to round <br>
	 * @param no number of decimals <br>
	 * @return rounded value <br>
	 */
	public static float roundF(float param, int no) {
		int number = 1;
		for (int i = 0; i < no; i++) {
			number = number * 10;
		}
		// The cast truncates toward zero, so negative values round toward zero.
		param = (float)((int)((param * number) + 0.5)) * 1.0f / number;
		return param;
	}

}
