/*
 * Holds the keys into the plugin preference store that the profile preference page and the default
 * initializer share, one key per setting.
 */
package com.evratia.client.define.preference;

public class ProfilePrefConst {
	
	/**
	 * Its default directory is created when defaults are initialised.
	 */
	public static final String PROFILE_CVP_PATH = "profile.cvp.path";	
	public static final String PROFILE_UPDATE_URL = "profile.update.url";	
	public static final String PROFILE_UPDATE_FEATURE = "profile.update.feature";
		
	public static final String PROFILE_TOS_URL = "profile.tos.url";
	
	public static final String PROFILE_TOS_LCG = "profile.tos.lcg"; 
	public static final String PROFILE_TOS_CELL_INFO = "profile.tos.cell.info";
	
	/**
	 * Holds "H", "U" or "M", as written by the page's radio group.
	 */
	public static final String PROFILE_SERVER_TYPE = "profile.server.type";										 
	public static final String PROFILE_TERMINAL_CODE = "profile.terminal.code";										   
	/**
	 * The key text says "kind" although the constant says protocol; the stored value is "F" or
	 * "S".
	 */
	public static final String PROFILE_FTP_PROTOCAL = "profile.ftp.kind";										
	public static final String PROFILE_FTP_URL = "profile.ftp.url";			
	public static final String PROFILE_FTP_PATH = "profile.ftp.path";		
	public static final String PROFILE_FTP_ID = "profile.ftp.id";		
	public static final String PROFILE_FTP_PWD = "profile.ftp.pwd";	
	/**
	 * The "2" keys hold the second FTP site, mirroring the first.
	 */
	public static final String PROFILE_FTP_URL2 = "profile.ftp.url2";			
	public static final String PROFILE_FTP_PATH2 = "profile.ftp.path2";		
	public static final String PROFILE_FTP_ID2 = "profile.ftp.id2";		
	public static final String PROFILE_FTP_PWD2 = "profile.ftp.pwd2";	
	public static final String PROFILE_OPTI_DB_ID = "profile.opti.db.id";
	public static final String PROFILE_OPTI_DB_PWD = "profile.opti.db.pwd";
}
