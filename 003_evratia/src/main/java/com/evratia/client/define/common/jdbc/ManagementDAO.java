/*
 * Keeps one static JDBC connection that every caller shares. getConnection hands it back and calls
 * makeConnection to reopen it whenever it is missing or closed, so callers may close it after each
 * use.
 */
package com.evratia.client.define.common.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ManagementDAO {

    private static String url = "jdbc:oracle:thin:@203.0.113.10:1521:XE";
    private static String user = "DB_USER";
    private static String pwd = "DB_PASSWORD";
    private static Connection conn = null;

    public static Connection getConnection() throws ClassNotFoundException, SQLException {
        // the DAOs close the shared connection after each call, so reopen it when needed
        if (conn == null || conn.isClosed()){
            makeConnection();
        }
        return conn;
    }

    public static void makeConnection() {
        try {
            Class.forName("oracle.jdbc.driver.OracleDriver");
            conn = DriverManager.getConnection(url, user, pwd);
        } catch (Exception err) {
            // A failed driver load or login is only printed, so conn stays null or closed and
            // getConnection returns that value to the caller.
            System.out.println(err.getMessage());
        }
    }
}
