/*
 * Builds the IMDG Access database. It replaces any oasis_imdg.mdb in the folder, reads the bundled
 * oasis_imdg.sql from the classpath root, removes its whole-line "--" comments and runs the script
 * statement by statement through one UCanAccess connection. It is usable from the command line or
 * from code, as the test does.
 */
package com.evratia.client.imdg.tools;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Makes the IMDG database oasis_imdg.mdb that DBH reads (CommonConfig.defaultPath): a new Access
 * file through UCanAccess, with the tables and rows of oasis_imdg.sql. An existing file is replaced.
 */
public class ImdgDbSetup {

	/** Makes folder/oasis_imdg.mdb; the folder is the first argument (the Oasis server's file_sync/general). */
	public static void main(String[] args) throws Exception {
		// The folder argument is required; with no argument args[0] throws before anything is
		// written.
		File mdb = create(new File(args[0]));
		System.out.println(mdb.getPath() + " ready");
	}

	public static File create(File folder) throws Exception {
		folder.mkdirs();
		File mdb = new File(folder, "oasis_imdg.mdb");
		// The delete result is ignored, so a missing file is fine; the database is always made
		// anew, never added to.
		mdb.delete();
		String sql;
		// If the script is not on the classpath, getResourceAsStream returns null and the read
		// throws a NullPointerException.
		try (InputStream in = ImdgDbSetup.class.getResourceAsStream("/oasis_imdg.sql")) {
			// Only lines that start with "--" are emptied. A "--" after code on the same line
			// stays in the statement text.
			sql = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
		}
		// a new Access 2000 file, released on close (DBH's connection then reads it afresh)
		String url = "jdbc:ucanaccess://" + mdb.getPath() + ";newdatabaseversion=V2000;immediatelyreleaseresources=true";
		try (Connection conn = DriverManager.getConnection(url); Statement stmt = conn.createStatement()) {
			// one statement per ";" at a line's end
			for (String one : sql.split(";\\s*\\n")) {
				// Blank pieces, such as the one after the final ";" and newline, are skipped. A
				// last statement with no ";" at all still runs as the final piece.
				if (one.trim().length() > 0) {
					stmt.execute(one.trim());
				}
			}
		}
		return mdb;
	}
}
