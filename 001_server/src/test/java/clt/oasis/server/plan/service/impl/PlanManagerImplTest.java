/*
 * Drives the plan service's schedule, plan, history, tank and mapping calls through one remote
 * proxy, and checks each write by reading it back through the same proxy. The call and box helpers
 * build a VslSchedule and the VContainers tied to it by copying the call's vessel, voyage,
 * direction, port and indicator into each box. start sets the proxy before any test runs. cleanUp
 * runs after all tests and deletes, over JDBC, every row of each vessel in the shared vessels
 * list.
 */
package clt.oasis.server.plan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.TestServer;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.VslScheduleList;
import com.evratia.server.plan.basic.IPlanManager;
import com.evratia.server.plan.domain.ResourceHist;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.plan.domain.ValueForBay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The plan program's jobs on the plan service, through a Hessian proxy of IPlanManager as the client
 * calls it, against the seed rows (vessel TRY1's call 0001 E at KRPUS on lane TRL) and rows of its own
 * (vessel TST9 and the vessels of its own voyage), removed again.
 */
class PlanManagerImplTest {

	private static IPlanManager plan;
	/**
	 * Wrapped in an ArrayList because Arrays.asList alone is fixed-size, and
	 * preplanMatchAndLastPortMerge adds its own vessel here so that cleanUp deletes that vessel's
	 * rows too.
	 */
	private static final List<String> vessels = new ArrayList<String>(Arrays.asList("TST9"));

	@BeforeAll
	static void start() throws Exception {
		plan = TestServer.proxy(IPlanManager.class, "planManagerService");
	}

	@AfterAll
	static void cleanUp() throws Exception {
		JdbcTemplate db = TestServer.jdbc();
		// Deletes by VSL_CD alone, so every voyage of a listed vessel goes, not only this run's;
		// with TST9 and one M vessel that is 14 statements. Only the vessel is bound as a
		// parameter; the table name comes from the fixed array.
		for (String vessel : vessels)
			for (String table : new String[] { "VSL_SKD", "PLN_BAY_CNTR", "PLN_UPD_HIST", "PLN_DOWN_HIST", "PLN_STB_TANK", "PLN_BAY_VAL", "PLN_TANK_MAP" })
				db.update("DELETE FROM " + table + " WHERE VSL_CD = ?", vessel);
	}

	/** The open-vessel search: several conditions, an ETA range up to a day, the user's own lanes. */
	@Test
	void scheduleSearchByConditionsAndEtaRange() throws Exception {
		// Parses to midnight of the day, so fmeta and toeta both set to 2026-12-15 bound the
		// search to that date, where only the seeded call 0001 is expected.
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

		// With toeta a day before fmeta the range is empty, and so is the result.
		map.put("toeta", day.parse("2026-12-14"));
		assertEquals(0, plan.getVslSchedule(map).size());
		map.put("toeta", day.parse("2026-12-15"));
		// Only the user changes while onlyMyLane stays Y, so the empty result shows that the
		// earlier match depended on that user's lanes.
		map.put("usrId", "nolanes");
		assertEquals(0, plan.getVslSchedule(map).size());
	}

	/** A call of the test vessel TST9 of its own voyage (one per run) at a port, with an ETA. */
	private static VslSchedule call(String voyage, String port, long eta) {
		return call("TST9", voyage, port, eta);
	}

	private static VslSchedule call(String vessel, String voyage, String port, long eta) {
		// Every call built here is direction E, indicator 1, lane TRL and user planner, with ETD
		// equal to ETA; callers vary only vessel, voyage, port and ETA.
		VslSchedule sked = new VslSchedule();
		sked.setVslCode(vessel);
		sked.setVoyNo(voyage);
		sked.setDirection("E");
		sked.setPort(port);
		sked.setIndicator(1);
		sked.setLane("TRL");
		sked.setEta(new Date(eta));
		sked.setEtd(new Date(eta));
		sked.setUser("planner");
		return sked;
	}

	private static VContainer box(VslSchedule sked, String no, String row, String pod, String planType, String status) {
		VContainer c = new VContainer();
		c.setContainer_no(no);
		c.setBay("01");
		c.setRow(row);
		c.setTier("82");
		c.setOperator("TRY");
		c.setFe("F");
		c.setPol("KRPUS");
		c.setPod(pod);
		c.setSztp("22G1");
		c.setWeight(14.5f);
		c.setCargo_type("GP");
		c.setRemark("try " + no);
		c.setStatus(status);
		// Copying the call's key into the public fields makes the box belong to that call; the int
		// indicator 1 becomes the string "1".
		c.vslCode = sked.getVslCode();
		c.voyNo = sked.getVoyNo();
		c.direction = sked.getDirection();
		c.port = sked.getPort();
		c.indicator = String.valueOf(sked.getIndicator());
		c.plan_type = planType;
		return c;
	}

	/**
	 * The clock's last eight digits in milliseconds, without zero padding: 1700000000123 gives
	 * "123". Values repeat every 100,000,000 ms, about 27.8 hours, and two calls in the same
	 * millisecond get the same voyage.
	 */
	private static String voyage() {
		return String.valueOf(System.currentTimeMillis() % 100000000L);
	}

	/**
	 * The upload of a final plan as PlanSqlManager runs it (a new call's schedule, its containers, the
	 * history), reopened from the database in the client's VContainer, then deleted.
	 */
	@Test
	void finalPlanUploadReopenDelete() {
		VslSchedule sked = call(voyage(), "PORTB", System.currentTimeMillis());
		// False before setInterfaceSked and true after, so the schedule row exists before any
		// flags or containers are stored for it.
		assertFalse(plan.getVslSkedCount(sked));
		plan.setInterfaceSked(sked);
		assertTrue(plan.getVslSkedCount(sked));
		sked.setFinalplan(true);
		sked.setStatus("Final");
		plan.setVslSkedChk(sked, "PORTB");
		ArrayList<VContainer> boxes = new ArrayList<VContainer>(Arrays.asList(box(sked, "TRYU0000011", "02", "CNSHA", "F", "S"),
				box(sked, "TRYU0000022", "04", "CNSHA", "F", "S")));
		assertEquals(0, plan.insertContainersNew(sked, boxes, false, false));
		plan.insertUpdateHistory(sked, "planner", "PLANNER", "PLAN");

		// Index 0 is expected to be TRYU0000011, so the test relies on the reopened list putting
		// it first.
		List<?> reopened = plan.getFinalPlanContainers(sked);
		assertEquals(2, reopened.size());
		VContainer first = (VContainer) reopened.get(0);
		assertEquals("TRYU0000011", first.getContainer_no());
		assertEquals("02", first.getRow());
		assertEquals("CNSHA", first.getPod());
		assertEquals(14.5f, first.getWeight());
		assertEquals("try TRYU0000011", first.getRemark());
		// box never sets a pre-position, yet it reads back as an empty string rather than null.
		assertEquals("", first.getPre_position());

		HashMap<String, Object> search = new HashMap<String, Object>();
		search.put("vsl", "TST9");
		search.put("port", "PORTB");
		boolean flagged = false;
		for (Object row : plan.getVslSchedule(search))
			if (sked.getVoyNo().equals(((VslScheduleList) row).getVoy())) flagged = "Y".equals(((VslScheduleList) row).getFinalplan());
		assertTrue(flagged);
		ResourceHist upload = (ResourceHist) plan.getUpdateHistory(sked).get(0);
		// Passed as PLANNER but expected back as Planner, so the group read from the history is
		// not the argument as it was passed.
		assertEquals("Planner", upload.getGrpNm());
		assertEquals("F", upload.getType());
		plan.insertDownHistory(sked, "planner", "PLANNER", "PLAN");
		assertEquals("Y", ((ResourceHist) plan.getDownHistory(sked).get(0)).getLocked());
		assertEquals(2, plan.selectLadenCargo(sked).size());

		plan.deleteFinalPlan(sked);
		assertEquals(0, plan.getFinalPlanContainers(sked).size());
	}

	/**
	 * The pre-plan (LI) and the final plan of one call: what Match Data compares, an LI-only delete, and
	 * the merge of the last port's final plan into an upload.
	 */
	@Test
	void preplanMatchAndLastPortMerge() {
		String voyage = voyage();
		// Registered before any assertion, so cleanUp deletes this vessel even if the test fails
		// later; M plus the voyage keeps it apart from the vessels of runs at other milliseconds.
		String vessel = "M" + voyage;
		vessels.add(vessel);
		long now = System.currentTimeMillis();
		// PORTA's ETA is 86,400,000 ms, one day, before PORTB's on the same voyage.
		VslSchedule last = call(vessel, voyage, "PORTA", now - 86400000L);
		VslSchedule sked = call(vessel, voyage, "PORTB", now);
		plan.setInterfaceSked(last);
		plan.setInterfaceSked(sked);
		last.setFinalplan(true);
		last.setStatus("Final");
		plan.insertContainersNew(last, new ArrayList<VContainer>(Arrays.asList(box(last, "LASTU000001", "06", "CNSHA", "F", "S"),
				box(last, "LASTU000002", "08", "PORTB", "F", "S"))), false, false);

		sked.setLiplan(true);
		sked.setStatus("LI");
		plan.insertContainersNew(sked, new ArrayList<VContainer>(Arrays.asList(box(sked, "", "02", "CNSHA", "L", "L"),
				box(sked, "", "04", "CNSHA", "L", "S"))), true, false);
		HashMap<String, Object> check = new HashMap<String, Object>();
		check.put("vslCd", vessel);
		check.put("voyNo", voyage);
		check.put("dirCd", "E");
		check.put("portCd", "PORTA");
		check.put("callInd", "1");
		// Both ports give "0" at this point; check keeps portCd PORTB afterwards, so the "2" below
		// is read for the same call after the merge.
		assertEquals("0", plan.checkFinal(check));
		check.put("portCd", "PORTB");
		assertEquals("0", plan.checkFinal(check));

		VslSchedule fin = call(vessel, voyage, "PORTB", now);
		fin.setFinalplan(true);
		fin.setStatus("Final");
		// The merge of one box yields two rows: that box, and LASTU000001 from PORTA, bound for
		// CNSHA. LASTU000002, bound for PORTB itself, is not carried over.
		assertEquals(0, plan.insertContainersMerge(fin, new ArrayList<VContainer>(Arrays.asList(box(fin, "TRYU0000011", "02", "CNSHA", "F", "S"))), false, false));
		List<?> merged = plan.getFinalPlanContainers(fin);
		assertEquals(2, merged.size());
		assertEquals("LASTU000001", ((VContainer) merged.get(1)).getContainer_no());
		assertEquals("2", plan.checkFinal(check));

		HashMap<String, Object> rate = new HashMap<String, Object>();
		rate.put("vslCode", vessel);
		rate.put("voyNo", voyage);
		rate.put("direction", "E");
		rate.put("port", "PORTB");
		rate.put("indicator", "1");
		rate.put("condition", "Final");
		// "50" at PORTB, which has both pre-plan and final rows, and "0" at PORTA, which has no
		// pre-plan rows.
		assertEquals("50", plan.getMatchRate(rate));
		rate.put("port", "PORTA");
		assertEquals("0", plan.getMatchRate(rate));

		// Only the pre-plan box with status S remains, so this delete removed the one whose status
		// was L.
		plan.deletePrePlan(sked, true);
		List<VContainer> left = plan.getPrePlanContainers(sked);
		assertEquals(1, left.size());
		assertEquals("S", left.get(0).getStatus());
	}

	/** A call's tank conditions, the calls that have them, its bay values, and an EDI's tank mapping. */
	@Test
	void tanksBayValuesAndTankMapping() {
		VslSchedule sked = call(voyage(), "PORTB", System.currentTimeMillis());
		plan.setInterfaceSked(sked);
		sked.setFinalplan(true);
		StbTank tank = new StbTank();
		tank.setVslCd("TST9");
		tank.setVoyNo(sked.getVoyNo());
		tank.setDirCd("E");
		tank.setPortCd("PORTB");
		tank.setCallInd("1");
		tank.setTankId("FO1P");
		tank.setCapacity("120.00");
		tank.setVolume("130.00");
		tank.setSg("0.92");
		tank.setLcg("50.0");
		tank.setVcg("2.0");
		tank.setTcg("-3.0");
		tank.setFsm("10.0");
		// A repeat save with capacity 110.00 leaves one row holding the new value, so across calls
		// a tank is replaced, not added; refusedTankSaveFails shows that the same tank twice in
		// one list is refused.
		plan.insertTankData_status(new ArrayList<StbTank>(Arrays.asList(tank)), "F");
		tank.setCapacity("110.00");
		plan.insertTankData_status(new ArrayList<StbTank>(Arrays.asList(tank)), "F");
		List tanks = plan.getTankData(sked);
		assertEquals(1, tanks.size());
		assertEquals("110.00", ((StbTank) tanks.get(0)).getCapacity());
		boolean listed = false;
		for (Object row : plan.getTankScheule(sked)) listed |= sked.getVoyNo().equals(((VslSchedule) row).getVoyNo());
		assertTrue(listed);

		ValueForBay qty = new ValueForBay();
		qty.setID("01");
		qty.setValue("12");
		plan.insertDischargeQty(sked, new ArrayList<ValueForBay>(Arrays.asList(qty)));
		assertEquals("12", ((ValueForBay) plan.getDischargeQty(sked).get(0)).getValue());

		TankInfoDTO mapped = new TankInfoDTO();
		mapped.setTankSourceName("NO.1 FOT(P)");
		mapped.setTankName("FO1P");
		plan.setTankMappingInfo("TST9", new ArrayList<TankInfoDTO>(Arrays.asList(mapped)));
		assertEquals("FO1P", plan.selectMappedTankList("TST9").get(0).getTankName());
	}

	/** A tank save that the database refuses (the same tank twice: a duplicate key) fails to the client. */
	@Test
	void refusedTankSaveFails() {
		StbTank tank = new StbTank();
		tank.setVslCd("TST9");
		tank.setVoyNo(voyage());
		tank.setDirCd("E");
		tank.setPortCd("PORTB");
		tank.setCallInd("1");
		tank.setTankId("FO2P");
		// A fresh voyage keeps the clash inside this one list; the refusal must reach the client
		// through the proxy as an unchecked exception.
		assertThrows(RuntimeException.class, () -> plan.insertTankData_status(new ArrayList<StbTank>(Arrays.asList(tank, tank)), "F"));
	}
}
