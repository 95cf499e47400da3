package com.evratia.client.common.localdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds one shared connection to the local code database. It is opened on first use and reused by
 * every later call.
 */
public class ConnectLocalDB {
	private static Connection conn = null;
	private ConnectLocalDB() {
	
	}
	/**
	 * 로컬 DB Connection
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static Connection getConnection () throws ClassNotFoundException, SQLException {
		if (conn == null) {
			createConnection();
		}
		return conn;
	}
	/**
	 * sql 실행
	 * @param sql
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static ResultSet executeStatment (String sql) throws ClassNotFoundException, SQLException {
		if (conn == null) {
			createConnection();
		}
		// The Statement is not closed here because closing it would also close the ResultSet
		// returned to the caller.
		Statement stmt = conn.createStatement();
		return stmt.executeQuery(sql);
	}
	/**
	 * 로컬 db 커넥션 연결
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	private static void createConnection () throws ClassNotFoundException, SQLException {
		Class.forName(LocalDBConfig.LOCALDB_DRIVE);
		conn = DriverManager.getConnection(LocalDBConfig.LOCALDB_CODE_URL, LocalDBConfig.USER, LocalDBConfig.PASSWORD);
	}
	/**
	 * 로컬 db PreparedStatement 생성
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement createPreparedStatement (String sql) throws SQLException {
		// This needs a connection already opened through getConnection or executeStatment, because
		// conn is not created here.
		return conn.prepareStatement(sql);
	}
}
