/*
 * Integration tests that drive the statistics, TDR, RDR and BSA services through remote proxies
 * obtained once for the class. Each test writes its own rows through the services, reads them back
 * with assertions, and then removes them, mostly in a finally block so that a failed assertion
 * still leaves the seeded data as it was. Two helpers support the tests: one builds the call key
 * of voyage 0002, and the other filters schedule search results down to that voyage.
 */
package clt.oasis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.stats.basic.IStatsManager;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;
import com.evratia.server.trdr.basic.ITrdrManager;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrSummary;
import com.evratia.server.trdr.domain.TrdrVoid;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The report program's and the statistics' services as the client meets them: the test server
 * (TestServer) over the MariaDB database of bin/setup-db, called through Hessian proxies. The TDR and RDR
 * tests run on the seed's voyage 0002 E of TRY1 (final plan of KRPUS with five containers to CNSHA).
 */
class ReportServicesTest {

	/**
	 * Both proxies are static and filled once in connect, so every test shares them and the single
	 * server behind them.
	 */
	private static IStatsManager stats;
	private static ITrdrManager trdr;

	@BeforeAll
	static void connect() throws Exception {
		// The bean names become the URL path in TestServer.proxy, so they must match the server's
		// service names.
		stats = TestServer.proxy(IStatsManager.class, "statsManagerService");
		trdr = TestServer.proxy(ITrdrManager.class, "trdrManagerService");
	}

	@Test
	void statisticsReportGroupAndReportAreCreatedListedAndDeleted() {
		// One map carries the parameters for every call and grows step by step, so the report keys
		// added later travel together with the group keys.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("lginId", "statstest");
		map.put("sysUser", "statstest");
		map.put("crntDt", new Date());
		map.put("rptGrpNm", "GRP1");
		map.put("rptGrpDesc", "group");
		// Deleting first clears a group left behind by an earlier failed run, so the insert cannot
		// collide and the count below is exactly 1.
		stats.DeleteStatisticsGroupReport(map);
		stats.InsertStatisticsGroupReport(map);
		assertEquals(1, stats.CheckStatisticsReportGroup(map));

		// the new group is listed without a report until one is added
		ArrayList<StatisticsReportGroupListDomain> list = stats.SelectStatisticsReportGroupList(new StatisticsReportGroupListDomain(), map);
		assertEquals(1, list.size());
		// The group has no report yet, so report-side fields such as athrNm come back as their
		// empty defaults.
		assertEquals("", list.get(0).getAthrNm());

		map.put("rptNm", "Volume");
		map.put("athrNm", "tester");
		// The deprecated constructor takes years since 1900 and a zero-based month, so month 11 is
		// the twelfth, and the assertion below expects the matching yyyy-MM-dd text.
		map.put("athrDt", new Date(126, 11, 15));
		map.put("rptDesc", "volumes");
		map.put("lyoutUrl", "layout.xml");
		stats.InsertStatisticsReport(map);
		assertEquals(1, stats.CheckStatisticsReport(map));
		list = stats.SelectStatisticsReportGroupList(new StatisticsReportGroupListDomain(), map);
		assertEquals("Volume", list.get(0).getRptNm());
		StatisticsReportGroupListDomain report = stats.SelectStatisticsReportDetail(new StatisticsReportGroupListDomain(), map).get(0);
		assertEquals("2026-12-15", report.getAthrDt());
		assertEquals("layout.xml", report.getLyoutUrl());

		// The report is deleted before its group, the reverse of the insert order, and the final
		// size of 0 confirms that both are gone.
		stats.DeleteStatisticsReport(map);
		stats.DeleteStatisticsGroupReport(map);
		assertEquals(0, stats.SelectStatisticsReportGroupList(new StatisticsReportGroupListDomain(), map).size());
	}

	/**
	 * Builds the call key of TRY1 voyage 0002 E at the given port, with indicator 1 and code AS;
	 * the TDR and RDR calls below pass the same key as "1" and "AS".
	 */
	static VslSchedule call(String port) {
		VslSchedule sked = new VslSchedule();
		sked.setVslCode("TRY1");
		sked.setVoyNo("0002");
		sked.setDirection("E");
		sked.setPort(port);
		sked.setIndicator(1);
		sked.setLane("TRL");
		sked.setUser(port);
		sked.setCode("AS");
		return sked;
	}

	@Test
	void tdrIsGeneratedFromTheFinalPlansSavedAndLoaded() {
		VslSchedule sked = call("CNSHA");
		// The previous call comes back as KRPUS, and it is then passed with sked to each discharge
		// query as the call the cargo came from.
		VslSchedule prev = trdr.getPrevPort_schedule(sked);
		assertEquals("KRPUS", prev.getPort());

		// discharged at CNSHA: TRY's three full 20'/high cube/open top and TRZ's empty, by operator, type and size
		List inSum = trdr.getInDisSum_schedule(sked, prev);
		assertEquals(4, inSum.size());
		TrdrSummary tryFull20 = (TrdrSummary) inSum.get(0);
		assertEquals("TRY F 2", tryFull20.getOper() + " " + tryFull20.getType() + " " + tryFull20.getSize());
		// Two TRY full 20-foot containers weighing 26.5 in total; the float is compared exactly,
		// so the summed weight must come out as precisely 26.5.
		assertEquals(2, tryFull20.getQty());
		assertEquals(26.5f, tryFull20.getWgt());
		// the awkward 40' open top is out of gauge on both sides and above: 3 rows by 2 tiers of 40' cells,
		// 12 TEU less its own 2 void
		TrdrVoid ak = (TrdrVoid) trdr.getAk_schedule(sked, "I", prev).get(0);
		// The 3 rows by 2 tiers give 6 cells of 2 TEU each, which makes 12, and taking away the
		// container's own 2 leaves the slot of 10 asserted here.
		assertEquals("TRYU0000104 10", ak.getCntrno() + " " + ak.getSlot());

		// Deleting any TDR of this call first keeps the test independent of a run that died before
		// its cleanup.
		trdr.setDeleteTdr("TRY1", "0002", "E", "CNSHA", "1");
		TdrHead head = trdr.getTdrHead(sked);
		assertEquals("2026-12-23 08:00:00.0", head.getArrPilot());
		head.setTml("TML1");
		trdr.setTdrHead(head, "planner");
		// Only the discharge section gets rows here; the four empty lists fill the other summary
		// sections, and inSum is copied into a new ArrayList.
		trdr.setTdrSummary("TRY1", "0002", "E", "CNSHA", "1", new ArrayList(inSum), new ArrayList(), new ArrayList(),
				new ArrayList(), new ArrayList(), "planner");
		// Writes the discharge detail from the same pair of calls, and that detail comes back
		// below under the keys iR, iDG and iAK.
		trdr.setTdrInDetail_schedule(sked, prev, "planner");
		// The reads run inside try, so the finally delete runs even when an assertion fails.
		try {
			assertTrue(trdr.getDuplicateTdr("TRY1", "0002", "E", "CNSHA", "1"));
			assertEquals("TML1", trdr.getTdrHead_load("TRY1", "0002", "E", "CNSHA", "1").getTml());
			// The saved summary is keyed by section, and DS holds the four rows written from
			// inSum.
			assertEquals(4, ((List) trdr.getTdrSummary("TRY1", "0002", "E", "CNSHA", "1").get("DS")).size());
			Hashtable detail = trdr.getTdrDetail("TRY1", "0002", "E", "CNSHA", "1");
			assertEquals(1, ((List) detail.get("iR")).size());
			assertEquals(1, ((List) detail.get("iDG")).size());
			assertEquals(1, ((List) detail.get("iAK")).size());
			// no transhipment among the seed containers, but the list the client reads is there
			assertEquals(0, ((List) detail.get("T/S")).size());
			// Open TDR's search: the TDRs uploaded from fmeta to toeta
			HashMap search = new HashMap();
			search.put("vsl", "TRY1");
			// The window runs from 86,400,000 ms, which is 24 hours, before now up to now, so it
			// catches the TDR uploaded moments ago.
			search.put("fmeta", new Date(System.currentTimeMillis() - 86400000L));
			search.put("toeta", new Date());
			assertEquals("CNSHA", ((VslSchedule) trdr.getVvdTdr_date(search).get(0)).getPort());
		} finally {
			trdr.setDeleteTdr("TRY1", "0002", "E", "CNSHA", "1");
		}
		// After the cleanup in finally, getDuplicateTdr returns false, which shows that
		// setDeleteTdr removed everything saved.
		assertEquals(false, trdr.getDuplicateTdr("TRY1", "0002", "E", "CNSHA", "1"));
	}

	/** The ports of voyage 0002 among the calls of a schedule search. */
	static String portsOfVoyage2(List calls) {
		String ports = "";
		for (Object call : calls)
			if ("0002".equals(((VslSchedule) call).getVoyNo())) ports += " " + ((VslSchedule) call).getPort();
		return ports.trim();
	}

	@Test
	void tdrScheduleSearchWithoutEndDateListsTheLaterCalls() {
		HashMap search = new HashMap();
		search.put("vsl", "TRY1");
		// Only fmeta is given, and without toeta the search is expected to list both later calls
		// of voyage 0002.
		search.put("fmeta", new Date(126, 11, 20));
		assertEquals("KRPUS CNSHA", portsOfVoyage2(trdr.getVslSked(search)));
	}

	@Test
	void rdrScheduleSearchWithoutEndDateListsTheLaterCalls() {
		HashMap search = new HashMap();
		search.put("vsl", "TRY1");
		search.put("fmeta", new Date(126, 11, 20));
		// The same search run against getVslSkedOasis must give the same two ports as getVslSked.
		assertEquals("KRPUS CNSHA", portsOfVoyage2(trdr.getVslSkedOasis(search)));
	}

	@Test
	void rdrOfTheRegionIsSavedAndLoaded() {
		VslSchedule sked = call("KRPUS");
		// Clears any RDR left for region AS, so the duplicate check and the counts start from
		// nothing.
		trdr.setDeleteRdr("TRY1", "0002", "E", "AS");
		// getRdrSum returns a two-entry Hashtable for the KRPUS call, and that table is saved
		// unchanged as the region summary below.
		Hashtable sum = trdr.getRdrSum("TRY1", "0002", "KRPUS", "E", "1");
		assertEquals(2, sum.size());
		trdr.setRdrHead(sked, "remark", "planner");
		// setRdrMovement receives the heads just read back, so it has to run after setRdrHead.
		trdr.setRdrMovement(new ArrayList(trdr.getRdrHead("TRY1", "0002", "KRPUS", "E", "1", "AS")), "planner");
		trdr.setRdrSummary("TRY1", "0002", "E", "AS", sum, "planner");
		trdr.setRdrDetail("TRY1", "0002", "E", "KRPUS", "1", "AS", "planner");
		// The void-slot row is a VContainer whose port holds the region AS; its over value "3"
		// later comes back as the slot of the rAK detail row.
		VContainer ak = new VContainer();
		ak.setVslCode("TRY1");
		ak.setVoyNo("0002");
		ak.setDirection("E");
		ak.setPort("AS");
		ak.setContainer_no("TRYU0000104");
		ak.setOver_acutal("3");
		ArrayList voids = new ArrayList();
		voids.add(ak);
		trdr.setRdrVoidSlot(voids);
		try {
			assertTrue(trdr.getDuplicateRdr("TRY1", "0002", "E", "AS"));
			assertEquals("remark", trdr.getRdrRemark(sked, "AS"));
			assertEquals("KRPUS", ((com.evratia.server.trdr.domain.RdrHead) trdr.getRdrHead_load("TRY1", "0002", "E", "AS").get(0)).getPort());
			assertEquals(2, trdr.getRdrSummary("TRY1", "0002", "E", "AS").size());
			TrdrVoid rak = (TrdrVoid) ((List) trdr.getRdrDetail("TRY1", "0002", "E", "AS").get("rAK")).get(0);
			assertEquals("3", rak.getSlot());
		} finally {
			trdr.setDeleteRdr("TRY1", "0002", "E", "AS");
		}
		assertEquals(false, trdr.getDuplicateRdr("TRY1", "0002", "E", "AS"));
	}

	@Test
	void bsaAllocationReleaseAndSwapAreKeptPerVesselAndVoyage() {
		// Allocates 20 in qtyTotal and 250 in weightTotal to operator TRY on TSTV; the same setter
		// with adjust D removes the row in the finally block.
		BsaAllocation bsa = new BsaAllocation();
		bsa.setLane("TRL");
		bsa.setVessel("TSTV");
		bsa.setDirection("E");
		bsa.setOperator("TRY");
		bsa.setQtyTotal("20");
		bsa.setWeightTotal("250");
		bsa.setAdjust("N");
		trdr.setBsaAllocation(bsa);
		HashMap<String, Object> copy = new HashMap<String, Object>();
		copy.put("lane", "TRL");
		copy.put("originVslCd", "TSTV");
		copy.put("vsl", "TSTW");
		copy.put("userId", "planner");
		// Copies TSTV's lane TRL allocations to TSTW, which is why TSTW shows qtyTotal 20 below
		// and needs its own delete.
		trdr.copyBsaVessel(copy);
		// The release is looked up by a KRPUS call of voyage 0002 with the vessel switched to
		// TSTV, matching the release's own key.
		VslSchedule voyage = call("KRPUS");
		voyage.setVslCode("TSTV");
		BsaRelease release = new BsaRelease();
		release.setLane("TRL");
		release.setVessel("TSTV");
		release.setVoyage("0002");
		release.setDirection("E");
		release.setSeq("1");
		release.setOperator("TRY");
		release.setOperTo("TRZ");
		release.setSlot("5");
		release.setWeight("50");
		release.setAdjust("N");
		trdr.setBsaRelease(release);
		try {
			// 250 t over 20 TEU: 12.5 t a TEU
			assertEquals("12.5", ((BsaAllocation) trdr.getBsaAllocation("TRL", "TSTV", "E").get(0)).getTeuPerWgt());
			assertEquals("20", ((BsaAllocation) trdr.getBsaAllocation("TRL", "TSTW", "E").get(0)).getQtyTotal());
			assertEquals("5", ((BsaRelease) trdr.getBsaRelease(voyage).get(0)).getSlot());
		} finally {
			// Cleanup goes through the same setters with adjust D: first TSTV, then the same
			// object pointed at TSTW for the copy, then the release.
			bsa.setAdjust("D");
			trdr.setBsaAllocation(bsa);
			bsa.setVessel("TSTW");
			trdr.setBsaAllocation(bsa);
			release.setAdjust("D");
			trdr.setBsaRelease(release);
		}
		// Empty reads after cleanup show that the TSTV allocation and the release are gone; the
		// TSTW allocation is not checked again.
		assertEquals(0, trdr.getBsaAllocation("TRL", "TSTV", "E").size());
		assertEquals(0, trdr.getBsaRelease(voyage).size());
	}
}
