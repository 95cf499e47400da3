/*
 * Keeps one static JDBC connection to an Oracle database for the whole client and hands it out on
 * request. getConnection opens it lazily through makeConnection, using the account stored in the
 * plugin's preference store, and reopens it whenever it has been closed.
 */
package com.evratia.client.define.common.jdbc;

import com.evratia.client.define.Activator;
import com.evratia.client.define.preference.ProfilePrefConst;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.eclipse.jface.preference.IPreferenceStore;

public class ManagementDAO {

    private static String url = "jdbc:oracle:thin:@203.0.113.10:1521:XE";
    /**
     * Holds null until the first makeConnection succeeds.
     */
    private static Connection conn = null;

    public static Connection getConnection() throws ClassNotFoundException, SQLException {
        // the DAOs close the shared connection after each call, so reopen it when needed
        if (conn == null || conn.isClosed()){
            makeConnection();
        }
        return conn;
    }

    /**
     * The account is read from the preferences profile.opti.db.id and profile.opti.db.pwd.
     */
    public static void makeConnection() {
        try {
            IPreferenceStore store = Activator.getDefault().getPreferenceStore();
            // Loads the Oracle driver class so that DriverManager can find it for the URL.
            Class.forName("oracle.jdbc.driver.OracleDriver");
            conn = DriverManager.getConnection(url, store.getString(ProfilePrefConst.PROFILE_OPTI_DB_ID),
                    store.getString(ProfilePrefConst.PROFILE_OPTI_DB_PWD));
        } catch (Exception err) {
            // Failures are only printed, so conn keeps its previous value and getConnection can
            // return null or a closed connection.
            System.out.println(err.getMessage());
        }
    }
}
