package clt.oasis.server.plan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clt.oasis.server.TestServer;
import com.evratia.server.code.domain.VslScheduleList;
import com.evratia.server.plan.basic.IPlanManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The plan program's jobs on the plan service, through a Hessian proxy of IPlanManager as the client
 * calls it, against the seed rows (vessel TRY1's call 0001 E at KRPUS on lane TRL) and rows of its own.
 */
class PlanManagerImplTest {

	private static IPlanManager plan;

	@BeforeAll
	static void start() throws Exception {
		plan = TestServer.proxy(IPlanManager.class, "planManagerService");
	}

	/** The open-vessel search: several conditions, an ETA range up to a day, the user's own lanes. */
	@Test
	void scheduleSearchByConditionsAndEtaRange() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("vsl", "TRY1");
		map.put("port", "KRPUS");
		map.put("fmeta", day.parse("2026-12-15"));
		map.put("toeta", day.parse("2026-12-15"));
		map.put("usrId", "planner");
		map.put("onlyMyLane", "Y");
		List<?> rows = plan.getVslSchedule(map);
		assertEquals(1, rows.size());
		assertEquals("0001", ((VslScheduleList) rows.get(0)).getVoy());

		map.put("toeta", day.parse("2026-12-14"));
		assertEquals(0, plan.getVslSchedule(map).size());
		map.put("toeta", day.parse("2026-12-15"));
		map.put("usrId", "nolanes");
		assertEquals(0, plan.getVslSchedule(map).size());
	}
}
