/*
 * Opens and caches one Oracle JDBC connection in a static field shared by all instances. The
 * constructor connects only when none is held, and getConnection reconnects whenever isUsable
 * rejects the held one. A failure goes to ExceptionHandler and leaves null, so callers can get a
 * null connection.
 */
package com.evratia.client.plan.common.control.local;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.message.PlanMessages;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ManagementDAO {	
	
	private static Connection conn = null;
	
	public ManagementDAO(){


		if(conn == null){
			conn = makeConnection();
		}
	}
	
	/**
	 * Connects again when there is no connection yet (an earlier attempt returned null) or the
	 * held one is closed, fails isValid(0), or cannot be checked.
	 */
	public Connection getConnection(){
		if(!isUsable(conn)){
			conn = makeConnection();
		}
		return conn;
	}
	
	private static boolean isUsable(Connection c){
		try{
			// A timeout of 0 sets no limit on the isValid check; a SQLException from either call
			// counts as unusable.
			return c != null && !c.isClosed() && c.isValid(0);
		}catch(SQLException sqle){
			return false;
		}
	}
	
	private Connection makeConnection(){
		
		try{
			// Loads the Oracle driver class before DriverManager is asked for a connection.
			Class.forName("oracle.jdbc.driver.OracleDriver");
			String url = "jdbc:oracle:thin:@203.0.113.10:1521:OASIS";
			
			String pwd = "<DB_PASSWORD>";
			Connection conn = DriverManager.getConnection(url, "oasis", pwd);
			
			return conn;
			
		}catch(SQLException sqle){
			
			String msg = PlanMessages.getString(sqle.getMessage());
			ExceptionHandler.handleException(msg, sqle);
			
			return null;
		}catch(ClassNotFoundException cnfe){
			
			String msg = PlanMessages.getString(cnfe.getMessage());
			ExceptionHandler.handleException(msg, cnfe);
			
			return null;
			
		}catch(Exception e){
			
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			
			return null;
		}
		
	}
}
