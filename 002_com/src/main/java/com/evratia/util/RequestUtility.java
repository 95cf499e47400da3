/*
 * Copies every request parameter into a map keyed by parameter name, then logs the actionType
 * value under a logger named after the last path segment of the request URL.
 */
package com.evratia.util;

import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class RequestUtility {
	public static String web_root;

	private RequestUtility()
	{
	}
	public static HashMap getData(HttpServletRequest request)
	{
		String str = request.getRequestURL().toString();
		HashMap data = new HashMap();
		for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
		{
			String key = (String) e.nextElement();
			
			// getParameter yields only the first value of a repeated parameter, so later values
			// are dropped.
			data.put(key, request.getParameter(key));
		}
		
		// Log the actionType parameter under the servlet name taken from the URL.
		int index = str.lastIndexOf("/");
		if (index != -1){
			// A URL ending in a slash gives an empty segment here; a missing actionType logs null.
			Logger logger = Logger.getLogger("SERVLET - " + str.substring(index + 1, str.length()) + "  :  actionType");
			logger.info(data.get("actionType"));
		}
		return data;
	}
}
