/*
 * Static connection settings for the local .mdb database, which DBH reads when it opens its
 * connection.
 */
package com.evratia.client.imdg.util;

import com.evratia.client.core.CorePlugin;

import java.io.File;

public class CommonConfig {

	public static String dataSourceType="db";
	public static String driverName = "sun.jdbc.odbc.JdbcOdbcDriver";
	/**
	 * Computed once when the class loads, so later preference changes do not alter it.
	 */
	public static String defaultPath = CorePlugin.getDefault().getPreferences().getString("admin.ftp.local.general.folder")+File.separator+"oasis_imdg.mdb";
	public static String url = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)}; DBQ="+ defaultPath;
	public static String user="sa";
	public static String password="<db-password>";
}
