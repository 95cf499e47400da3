/*
 * Null-safe string helpers: one turns null into an empty string, and one turns a packing group
 * written as a Roman numeral into its digit.
 */
package com.evratia.client.imdg.util;

import com.evratia.client.widget.common.util.NullChecker;

public class ImdgConvert {
	public static String Null2Str(Object obj)
	{
		if(obj==null)
		{
			return new String("");
			
		}
		else
		{
			return obj.toString();
		}
	}

	// Maps a Roman numeral packing group to its digit; anything else yields its first character
	public static String getPackingGroup(String packing) {
		if(NullChecker.isNullOrEmpty(packing))
			return "";
		// Upper-casing and trimming first lets " ii " match "II".
		packing=NullChecker.fixNullStarString(packing).toUpperCase().trim();
		if("I".equals(packing)){
			return "1";
		}else if("II".equals(packing)){
			return "2";
		}else if("III".equals(packing)){
			return "3";
		}else if("IV".equals(packing)){
			return "4";
		}else if("V".equals(packing)){
			return "5";
		}else if("VI".equals(packing)){
			return "6";
		}else if("VII".equals(packing)){
			return "7";
		}else if("VIII".equals(packing)){
			return "8";
		}else if("IX".equals(packing)){
			return "9";
		}else if(packing.length()>0){
			return packing.substring(0, 1);
		}else{
			return "";
		}
	}
}
