/*
 * Turns a possibly null object into a string, giving an empty string for null.
 */
package com.evratia.client.imdg.util;

public class Convert {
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
}
