/*
 * Runs the local code and plan SQL classes against a proxy Connection, which is written into
 * ManagementDAO's static conn field before each test. The proxy records the SQL of every
 * prepareStatement and counts statements opened minus those closed. Its result sets report no
 * rows. One test drives the readers and writers and expects the count to return to zero. The other
 * exports containers with the final-plan flag set and then cleared, and checks which column the
 * first prepared SQL updates.
 */
package com.evratia.client.plan.common.control.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.code.model.OasisCode;

import com.evratia.client.plan.PlanTestSupport;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.server.code.domain.VslSchedule;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The local code and plan tables over a stand-in connection that records each statement's SQL and
 * whether it was closed; its queries yield no rows.
 */
class LocalSqlTest {

	private final List<String> sqls = new ArrayList<>();
	/**
	 * Statements created minus statements closed; zero means every one was closed.
	 */
	private int open;

	/** The plan data manager that holds the schedule asks the core plug-in's client for its mode. */
	@BeforeAll
	static void client() throws Exception {
		PlanTestSupport.setClient();
	}

	@BeforeEach
	void useRecordingConnection() throws Exception {
		Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> {
					switch (m.getName()) {
					// The connection reports itself open and valid; every other Connection method
					// returns null.
					case "isClosed": return false;
					case "isValid": return true;
					case "prepareStatement": sqls.add((String) a[0]); return statement();
					case "createStatement": return statement();
					default: return null;
					}
				});
		Field field = ManagementDAO.class.getDeclaredField("conn");
		field.setAccessible(true);
		field.set(null, conn);
	}

	private Statement statement() {
		open++;
		Class<?>[] types = {java.sql.PreparedStatement.class};
		Statement[] self = new Statement[1];
		// The one-element array lets the result-set proxy, built inside this lambda, return this
		// very statement from getStatement.
		self[0] = (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), types, (p, m, a) -> {
			switch (m.getName()) {
			case "close": open--; return null;
			case "executeUpdate": return 1;
			case "executeQuery": return Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] {ResultSet.class}, (q, n, b) -> "getStatement".equals(n.getName()) ? self[0]
							: "next".equals(n.getName()) ? false : null);
			default: return null;
			}
		});
		return self[0];
	}

	@Test
	void readersAndWritersCloseTheirStatements() {
		LocalCodeModelController controller = new LocalCodeModelController();
		assertEquals(0, controller.getRotations("L1").size());
		controller.getVsls();
		controller.getOpers("L1");
		OasisCode vsl = new OasisCode();
		vsl.setCode("V1");
		vsl.setName("VESSEL");
		vsl.setAdjust("N");
		ArrayList codes = new ArrayList();
		codes.add(vsl);
		controller.setVsls(codes);
		LocalPlanSqlManager.getScheduleList(new String[] {"", "", "", "", ""});
		assertEquals(0, open);
	}

	@Test
	void finalExportFlagsTheFinalColumn() {
		VslSchedule schedule = new VslSchedule();
		schedule.setFinalplan(true);
		OasisDataManager.setIndicator(schedule);
		new LocalPlanSqlManager();
		// With finalplan true on the indicator schedule, the update sets chk_final; after the flag
		// is cleared below, it sets chk_li.
		LocalPlanSqlManager.exportContainers(new ArrayList(), false);
		assertTrue(sqls.get(0).contains("SET chk_final = ?"), sqls.get(0));

		sqls.clear();
		schedule.setFinalplan(false);
		LocalPlanSqlManager.exportContainers(new ArrayList(), false);
		assertTrue(sqls.get(0).contains("SET chk_li = ?"), sqls.get(0));
	}
}
