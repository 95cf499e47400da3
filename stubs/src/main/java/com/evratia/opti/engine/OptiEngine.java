// Stand-in for the optimization engine, the outside program (not in this tree, served by no registry) that the
// optimization client (011 util.EngineRunJob) asks over TCP to run a model version. It computes no stowage: for each
// request line "mdlVerId,engineMode,ballastMode,runMode" it advances the version's steps in the Oasis server's
// database as the client (EngineStepInfomation, History) and the server's statements (sqlmap/Model.xml
// selectEngineStep, selectModelHistoryList) read them:
// - the steps are the version's OPT_MDL_PROG rows (those it holds, else the seven the History view names); on the
//   request they are cleared, then marked done (S) one by one, one step every engine.step.ms;
// - the result OPT_MDL_VER.MDL_STS_CD is empty while the run goes on, S with ENG_END_DT at its end;
// - EngineStop: when the version's RUN_STS or ENG_STS change after the request (IOptiManager.EngineStop, a new
//   RunsInterface), the run stops advancing: the step it reached fails (F) with the reason, the client shows it and
//   ends, the result is F. A new request of the same version takes the place of its older run.
// No Oasis service method writes these columns, so it writes them over JDBC.
// Settings (system properties): engine.port (5001), engine.db.url, engine.db.user, engine.db.password (the Oasis
// server's database: plandb, plan/plan), engine.step.ms (2000).
package com.evratia.opti.engine;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptiEngine {

	/** the steps of a run (ORD_SEQ 1 to 7), as the History view's columns name them */
	static final String[] STEPS = { "Pre_Process", "Basic Model", "Pattern Model", "Main Model", "Post Process",
			"Ballast Model", "End Process" };

	static final String URL = System.getProperty("engine.db.url",
			"jdbc:mariadb://localhost:3306/plandb?sessionVariables=sql_mode=ORACLE");
	static final long STEP_MS = Long.getLong("engine.step.ms", 2000);

	/** the newest run of each version */
	private static final Map<String, Thread> runs = new HashMap<String, Thread>();
	private static Connection connection;

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("engine.port", 5001);
		Class.forName("org.mariadb.jdbc.Driver");
		ServerSocket server = new ServerSocket(port);
		System.out.println("optimization engine stand-in on port " + port + " over " + URL);
		while (true) {
			Socket socket = server.accept();
			try {
				String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
				if (line != null && line.trim().length() > 0) {
					start(line.trim());
				}
			} catch (Exception e) {
				System.out.println("request failed: " + e);
			} finally {
				socket.close();
			}
		}
	}

	/**
	 * Clears the version's steps before the client's first look at them, then advances them on a thread of its own.
	 */
	static synchronized void start(String line) throws SQLException {
		final String mdlVerId = line.split(",")[0].trim();
		final List<String> started = state(mdlVerId);
		if (started == null) {
			System.out.println(line + ": no model version " + mdlVerId);
			return;
		}
		final List<Integer> steps = reset(mdlVerId);
		System.out.println(line + ": " + steps.size() + " steps, RUN_STS/ENG_STS " + started);
		Thread run = new Thread("run " + mdlVerId) {
			public void run() {
				try {
					for (int i = 0; i < steps.size(); i++) {
						Thread.sleep(STEP_MS);
						if (!step(this, mdlVerId, started, steps.get(i), i == steps.size() - 1)) {
							return;
						}
					}
				} catch (Exception e) {
					System.out.println(mdlVerId + ": " + e);
				}
			}
		};
		runs.put(mdlVerId, run);
		run.start();
	}

	/**
	 * Marks the step seq done (the last one ends the run with success), unless a newer request took the version or
	 * the run was stopped; answers whether the run goes on.
	 */
	static synchronized boolean step(Thread run, String mdlVerId, List<String> started, int seq, boolean last)
			throws SQLException {
		if (runs.get(mdlVerId) != run) {
			return false;
		}
		List<String> now = state(mdlVerId);
		if (!started.equals(now)) {
			String reason = now == null ? "The model version was deleted."
					: "The run was stopped: RUN_STS " + now.get(0) + ", ENG_STS " + now.get(1) + ".";
			update("UPDATE OPT_MDL_PROG SET MDL_PROG_STS_CD = 'F', MDL_PROG_EXPT_STS_DESC = ?, UPD_DT = SYSDATE"
					+ " WHERE MDL_VER_ID = ? AND ORD_SEQ = ?", reason, mdlVerId, seq);
			update("UPDATE OPT_MDL_VER SET MDL_STS_CD = 'F', ENG_END_DT = SYSDATE WHERE MDL_VER_ID = ?", mdlVerId);
			System.out.println(mdlVerId + ": stopped at step " + seq + " " + reason);
			runs.remove(mdlVerId);
			return false;
		}
		update("UPDATE OPT_MDL_PROG SET MDL_PROG_STS_CD = 'S', UPD_DT = SYSDATE WHERE MDL_VER_ID = ? AND ORD_SEQ = ?",
				mdlVerId, seq);
		if (last) {
			update("UPDATE OPT_MDL_VER SET MDL_STS_CD = 'S', ENG_END_DT = SYSDATE WHERE MDL_VER_ID = ?", mdlVerId);
			System.out.println(mdlVerId + ": done");
			runs.remove(mdlVerId);
		}
		return !last;
	}

	/** RUN_STS and ENG_STS of the version; null when there is no such version */
	static List<String> state(String mdlVerId) throws SQLException {
		PreparedStatement select = db().prepareStatement(
				"SELECT RUN_STS, ENG_STS FROM OPT_MDL_VER WHERE MDL_VER_ID = ?");
		try {
			select.setString(1, mdlVerId);
			ResultSet rs = select.executeQuery();
			if (!rs.next()) {
				return null;
			}
			List<String> state = new ArrayList<String>();
			state.add(rs.getString(1));
			state.add(rs.getString(2));
			return state;
		} finally {
			select.close();
		}
	}

	/** the version's steps, cleared (the seven of a run where it has none), and its result emptied */
	static List<Integer> reset(String mdlVerId) throws SQLException {
		if (update("UPDATE OPT_MDL_PROG SET MDL_PROG_STS_CD = NULL, MDL_PROG_EXPT_STS_DESC = NULL, UPD_DT = SYSDATE"
				+ " WHERE MDL_VER_ID = ?", mdlVerId) == 0) {
			// one statement, so that the client sees all steps or none
			StringBuilder sql = new StringBuilder("INSERT INTO OPT_MDL_PROG (MDL_VER_ID, ORD_SEQ, MDL_PROG_STS_DESC, UPD_DT) VALUES ");
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < STEPS.length; i++) {
				sql.append(i == 0 ? "" : ", ").append("(?, ?, ?, SYSDATE)");
				values.add(mdlVerId);
				values.add(i + 1);
				values.add(STEPS[i]);
			}
			update(sql.toString(), values.toArray());
		}
		update("UPDATE OPT_MDL_VER SET MDL_STS_CD = NULL, ENG_END_DT = NULL WHERE MDL_VER_ID = ?", mdlVerId);
		List<Integer> steps = new ArrayList<Integer>();
		PreparedStatement select = db().prepareStatement(
				"SELECT ORD_SEQ FROM OPT_MDL_PROG WHERE MDL_VER_ID = ? ORDER BY ORD_SEQ");
		try {
			select.setString(1, mdlVerId);
			ResultSet rs = select.executeQuery();
			while (rs.next()) {
				steps.add(rs.getInt(1));
			}
		} finally {
			select.close();
		}
		return steps;
	}

	static int update(String sql, Object... values) throws SQLException {
		PreparedStatement statement = db().prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			return statement.executeUpdate();
		} finally {
			statement.close();
		}
	}

	/** one connection (autocommit), opened again when it was lost */
	static Connection db() throws SQLException {
		if (connection == null || !connection.isValid(2)) {
			connection = DriverManager.getConnection(URL, System.getProperty("engine.db.user", "plan"),
					System.getProperty("engine.db.password", "plan"));
		}
		return connection;
	}
}
