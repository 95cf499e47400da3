/*
 * Lazily opens one shared JDBC connection to the local .mdb database, hands it out, runs queries
 * on it and prepares statements on it. The connection lives in a static field and is created on
 * first use by getConnection or executeStatment. createPreparedStatement does not create it, so
 * one of those two methods must be called first. Which driver is used depends on the running Java
 * version.
 */
package com.evratia.client.imdg.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBH {
private static Connection conn;
	
	private DBH() {
	}
	
	public static Connection getConnection() throws java.lang.ClassNotFoundException,
			java.sql.SQLException, Exception {
		if (conn == null) {
			createConnection();
		}
		return conn;

	}
	
	public static ResultSet executeStatment(String sql) throws java.lang.ClassNotFoundException,
			java.sql.SQLException, Exception 
	{
		if (conn == null) {
			createConnection();
		}
		Statement stmt = conn.createStatement();
		return stmt.executeQuery(sql);
	}
	
	private static void createConnection() throws java.lang.ClassNotFoundException,
			java.sql.SQLException ,Exception 
	{
		String version = System.getProperty("java.version");
		// Keeps at most three characters, so "1.8.0_292" gives "1.8" and "11.0.2" gives "11.",
		// which Float.parseFloat reads as 11.0.
		version=version.substring(0,Math.min(3,version.length()));
					
		// Above Java 1.7 connect through UCanAccess, otherwise through the JDBC-ODBC bridge
		if(Float.parseFloat(version)>1.7)
		{
			
			String DSN="jdbc:ucanaccess://"+CommonConfig.defaultPath+";user="+CommonConfig.user+";password="+CommonConfig.password;
			// registers the driver, which DriverManager does not find by itself inside the bundles
			Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
			conn = DriverManager.getConnection(DSN);
		}
		else
		{
			Class.forName(CommonConfig.driverName);
			// Uses the ODBC bridge driver and URL from CommonConfig.
			conn = DriverManager. getConnection(CommonConfig.url, CommonConfig.user, CommonConfig.password);
		}
	}
	public static PreparedStatement createPreparedStatement(String sql) throws SQLException
	{
		
	    return conn.prepareStatement(sql);
	}
}
