package com.evratia.client.cbf.preference;

/**
 * Constant definitions for plug-in preferences
 */
public class CbfPrefConst{

	/**
	 * Key shared by the page and the initializer; renaming it leaves saved values unread.
	 */
	public static final String CBF_STORE_XML_PATH  = "cbf.xml.path";
	

}
