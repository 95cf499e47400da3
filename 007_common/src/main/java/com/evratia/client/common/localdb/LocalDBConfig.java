/*
 * Holds the static settings for the local code database: the driver class, file path, JDBC URL,
 * credentials and single-letter status codes.
 */
package com.evratia.client.common.localdb;

import com.evratia.client.core.CorePlugin;

import java.io.File;

public class LocalDBConfig {
	
	public static String LOCALDB_DRIVE = "sun.jdbc.odbc.JdbcOdbcDriver";
	/**
	 * Resolved once when the class loads, from the plugin's preference folder, so a later
	 * preference change does not move the file.
	 */
	public static String LOCALDB_CODE_PATH = CorePlugin.getDefault().getPreferences().getString("admin.ftp.local.general.folder") + File.separator + "stowage_code.mdb";
	public static String LOCALDB_CODE_URL = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)}; DBQ=" +LOCALDB_CODE_PATH;
	public static String USER = "sa";
	public static String PASSWORD = "<PASSWORD>";
	public static String STATUS_INSERT = "N";
	public static String STATUS_UPDATE = "U";
	public static String STATUS_DELETE = "D";
	public static String STATUS_SELECT = "A";
	
}
