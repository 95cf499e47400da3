/*
 * Runs the optimization program's model, engine-interface, simulation and CBF calls through
 * Hessian proxies against the seeded call TRY1 0001 E at KRPUS. A JdbcTemplate plants container
 * rows and reads columns that no service returns. Most tests start with newModel, which creates a
 * model version, and key every later call by the id it returns. Rows written carry the user
 * opttest, a container key starting with OPTTEST, or a forecast created by opttest, which is what
 * the cleanup run after all tests selects on. Parameters travel as string maps whose keys must
 * match the names the server reads.
 */
package clt.oasis.server.opt.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.TestServer;
import clt.oasis.server.code.model.VslSchedule;
import com.evratia.server.cbf.basic.ICbfManager;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.opti.basic.IModelManager;
import com.evratia.server.opti.basic.IOptiManager;
import com.evratia.server.opti.domain.FinalBayPlanStowageInterfaceListDomain;
import com.evratia.server.opti.domain.NextPortCbfDetailDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.OptionCodeListDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.SimulationPlanHistoryDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The optimization program's calls (IModelManager, IOptiManager) as the client makes them, over Hessian
 * to the test server (TestServer), against MariaDB (bin/setup-db, with the seeded call TRY1 0001 E at
 * KRPUS). Rows written here are removed afterwards.
 */
class OptManagerImplTest {

	/**
	 * The proxies and the JdbcTemplate are created once in start and shared by all tests. jdbc
	 * reads and writes the database directly, without going through the server.
	 */
	private static IModelManager model;
	private static IOptiManager opti;
	private static ICbfManager cbf;
	private static JdbcTemplate jdbc;

	@BeforeAll
	static void start() throws Exception {
		model = TestServer.proxy(IModelManager.class, "modelManagerService");
		opti = TestServer.proxy(IOptiManager.class, "optiManagerService");
		cbf = TestServer.proxy(ICbfManager.class, "cbfManagerService");
		jdbc = TestServer.jdbc();
	}

	@AfterAll
	static void stop() {
		// The interface tables are cleared first. Their subquery finds the ids through
		// OPT_MDL_VER, and those rows must still exist when it runs.
		for (String table : new String[] { "OPT_IF_MOVE", "OPT_IF_SHIP_SKD" }) {
			jdbc.update("DELETE FROM " + table + " WHERE ID IN (SELECT MDL_VER_ID FROM OPT_MDL_VER WHERE CRE_USR_ID = 'opttest')");
		}
		jdbc.update("DELETE FROM PLN_BAY_CNTR WHERE CNTR_KEY LIKE 'OPTTEST%'");
		// BKG_FCAST comes last of the three, so its subquery still finds the opttest forecasts
		// while the volume and special cargo rows are removed.
		for (String table : new String[] { "BKG_FCAST_VOL", "BKG_FCAST_SPCL", "BKG_FCAST" }) {
			jdbc.update("DELETE FROM " + table + " WHERE BKG_FCAST_NO IN (SELECT F.BKG_FCAST_NO FROM BKG_FCAST F WHERE F.CRE_USR_ID = 'opttest')");
		}
		// OPT_MDL_VER is last in this list because every delete here finds its rows through it.
		for (String table : new String[] { "OPT_MDL_CBF", "OPT_MDL_TGT_PORT", "OPT_MDL_RSTR_OPT", "OPT_MDL_RSTR_BAY", "OPT_MDL_TANK", "OPT_SIM_PLAN",
				"OPT_SIM_PLAN_HIS", "OPT_SIM_DATA", "OPT_MDL_VER" }) {
			jdbc.update("DELETE FROM " + table + " WHERE MDL_VER_ID IN (SELECT MDL_VER_ID FROM OPT_MDL_VER WHERE CRE_USR_ID = 'opttest')");
		}
		jdbc.update("DELETE FROM OPT_OPT_CD WHERE CRE_USR = 'opttest'");
	}

	/**
	 * Pairs consecutive arguments as key and value, so call("mdlVerId", id) gives a map holding
	 * mdlVerId=id. An odd count throws ArrayIndexOutOfBoundsException on the last key.
	 */
	private static HashMap<String, Object> call(String... keysAndValues) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	/** A model version of the call TRY1 0001 E KRPUS that starts from that call's final plan. */
	private static String newModel() {
		HashMap<String, Object> version = call("dvnCd", "C", "tgtVslCd", "TRY1", "tgtVoyNo", "0001", "tgtDirCd", "E",
				"tgtPortCd", "KRPUS", "tgtLaneCd", "TRL", "mdlRunCd", "I", "initVslCd", "TRY1", "initVoyNo", "0001",
				"initDirCd", "E", "initPortCd", "KRPUS", "initLaneCd", "TRL", "initPlnTpCd", "F", "sysUser", "opttest");
		// The new version's id is taken from the first row that the create call returns.
		return model.ModelVersionList(version).get(0).getMdlVerId();
	}

	/** New Plan of the call TRY1 0001 E KRPUS: a model version, its initial call and target port, and restrictions. */
	@Test
	void newPlanKeepsItsTargetPortsAndRestrictions() {
		// Unlike newModel, the initial call fields are left empty here. The read after InitialVVD
		// shows that InitialVVD fills them in with KRPUS and plan type F.
		HashMap<String, Object> version = call("dvnCd", "C", "tgtVslCd", "TRY1", "tgtVoyNo", "0001", "tgtDirCd", "E",
				"tgtPortCd", "KRPUS", "tgtLaneCd", "TRL", "mdlRunCd", "I", "mtyVslFlg", "N", "mdlStDt", "", "mdlEndDt", "",
				"initVslCd", "", "initVoyNo", "", "initDirCd", "", "initPortCd", "", "initLaneCd", "", "initPlnTpCd", "",
				"sysUser", "opttest");
		String id = model.ModelVersionList(version).get(0).getMdlVerId();
		// The id is expected as R, six digits, then at least three more digits. The id is passed
		// as the failure message so a mismatch shows it.
		assertTrue(id.matches("R\\d{6}\\d{3,}"), id);

		model.InitialVVD(call("mdlVerId", id));
		ModelVersionListDomain read = model.ModelVersionList(call("dvnCd", "R", "mdlVerId", id)).get(0);
		assertEquals("KRPUS", read.getInitPortCd());
		assertEquals("F", read.getInitPlnTpCd());

		// With yn Y and no model id, the ports are looked up by vessel, voyage, direction and
		// port, and the first is expected to be KRPUS with status T. With yn N, further down, the
		// model id alone reads back the saved target.
		ArrayList<ModelTargetScheduleListDomain> ports = model.ModelTargetScheduleList2(call("yn", "Y", "vslCd", "TRY1",
				"voyNo", "0001", "dirCd", "E", "portCd", "KRPUS", "mdlVerId", ""));
		assertEquals("KRPUS", ports.get(0).getPortCd());
		assertEquals("T", ports.get(0).getPortStsCd());

		HashMap<String, Object> target = call("dvnCd", "C", "mdlVerId", id, "vslCd", "TRY1", "voyNo", "0001", "dirCd", "E",
				"portCd", "KRPUS", "laneCd", "TRL", "maxTrimVal", "1.5", "tgtGmVal", "1.2", "chk", "Y", "portStsCd", "T", "sysUser", "opttest");
		// etaDt is added after call because call takes only strings and this value is a Date.
		target.put("etaDt", new Date());
		model.ModelTargetList(target);
		ModelTargetScheduleListDomain saved = model.ModelTargetScheduleList2(call("yn", "N", "mdlVerId", id)).get(0);
		// The maxTrimVal and tgtGmVal sent in come back through the getters named trim and gom.
		assertEquals("1.5", saved.getTrim());
		assertEquals("1.2", saved.getGom());

		HashMap<String, Object> restriction = call("dvnCd", "C", "mdlVerId", id, "plnPolCd", "KRPUS", "plnPodCd", "CNSHA",
				"bayCd", "01", "htchCvrCd", "S", "deckPstionCd", "D");
		// Creating the same restriction twice gives two rows on read, so duplicates are not
		// merged. A read uses an empty dvnCd, and a single D call removes both rows.
		model.ModelRestrictionBay(restriction);
		model.ModelRestrictionBay(restriction);
		restriction.put("dvnCd", "");
		ArrayList<ModelRestrictionBayListDomain> bays = model.ModelRestrictionBay(restriction);
		assertEquals(2, bays.size());
		assertEquals("CNSHA", bays.get(0).getPlnPodCd());
		restriction.put("dvnCd", "D");
		model.ModelRestrictionBay(restriction);
		restriction.put("dvnCd", "");
		assertTrue(model.ModelRestrictionBay(restriction).isEmpty());
	}

	/** The Option Code view: a new code of a group, the duplicate check and an edit. */
	@Test
	void optionCodesAreAddedCheckedAndEdited() {
		HashMap<String, Object> code = call("optCd", "OPTTEST1", "optNm", "Test", "optDesc", "test option", "optGrp", "F",
				"optCol", "COST_MV_VAL", "optDefault", "1", "optTp", "INTEGER", "optRanFm", "0", "optRanTo", "9", "creUser", "opttest");
		// The check counts codes with this id, 0 before the insert and 1 after. A count above 0 is
		// the view's duplicate signal.
		assertEquals(0, model.selectOptionCodeCheck("OPTTEST1"));
		model.insertOptionCode(code);
		assertEquals(1, model.selectOptionCodeCheck("OPTTEST1"));

		code.put("optDefault", "5");
		// Only the default changes. The code is found again by scanning group F, the group it was
		// inserted under, and its optCol must be unchanged.
		model.updateOptionCode(code);
		OptionCodeListDomain read = null;
		for (OptionCodeListDomain c : model.selectOptionCodeList("F")) if ("OPTTEST1".equals(c.getOptCd())) read = c;
		assertEquals("5", read.getOptDefault());
		assertEquals("COST_MV_VAL", read.getOptCol());
	}

	/**
	 * The run's interface steps (EngineQueryJob): the containers kept on board at the initial call, the
	 * ship schedule with the initial call marked, the GM handed back, and the run request.
	 */
	@Test
	void runStepsHandTheModelToTheEngine() {
		String id = newModel();
		HashMap<String, Object> target = call("dvnCd", "C", "mdlVerId", id, "vslCd", "TRY1", "voyNo", "0001", "dirCd", "E",
				"portCd", "KRPUS", "tgtGmVal", "1.2", "chk", "Y", "portStsCd", "T");
		target.put("etaDt", new Date());
		model.ModelTargetList(target);
		// Two containers go straight into the call's final plan at bay 01 row 02: OPTTEST1 at tier
		// 82 bound for CNSHA, and OPTTEST2 at tier 04 with KRPUS itself as its POD.
		String cntr = "INSERT INTO PLN_BAY_CNTR (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, CNTR_KEY, CNTR_NO, BAY, ROW_NO, TIER, POD)"
				+ " VALUES ('TRY1', '0001', 'E', 'KRPUS', '1', 'F', ?, ?, '01', '02', ?, ?)";
		jdbc.update(cntr, "OPTTEST1", "OPTTEST1", "82", "CNSHA");
		jdbc.update(cntr, "OPTTEST2", "OPTTEST2", "04", "KRPUS");
		HashMap<String, Object> run = call("mdlVerId", id, "sysUser", "opttest", "vslCd", "TRY1", "planType", "F");
		// The interface tables name the model id as id, and dvnCd D clears an interface before it
		// is written again for the same id.
		HashMap<String, Object> delete = call("id", id, "dvnCd", "D");

		// ThroughCargoInterface hands over only the containers that stay on board past KRPUS.
		// OPTTEST1, going on to CNSHA, appears with position D, and OPTTEST2, discharged at KRPUS,
		// is left out.
		model.ThroughCargoInterface(run);
		HashMap<String, FinalBayPlanStowageInterfaceListDomain> moves = new HashMap<String, FinalBayPlanStowageInterfaceListDomain>();
		for (FinalBayPlanStowageInterfaceListDomain move : model.SelectFinalBayPlanStowageInterface(run)) moves.put(move.getCntrNo(), move);
		assertEquals("CNSHA", moves.get("OPTTEST1").getPodCd());
		assertEquals("D", moves.get("OPTTEST1").getVpositionCd());
		assertTrue(!moves.containsKey("OPTTEST2"));

		opti.ShipScheduleInterface_1(delete);
		opti.ShipScheduleInterface_1(call("id", id, "dvnCd", "C", "vesselCode", "TRY1", "voyageNumber", "0001", "direction", "E",
				"portCode", "KRPUS", "pstatus", "T"));
		// InitialPortIndicator turns the status T written just before into I. The value is read
		// from OPT_IF_SHIP_SKD directly because no service returns it.
		opti.InitialPortIndicator(call("id", id));
		assertEquals("I", jdbc.queryForObject("SELECT PSTS FROM OPT_IF_SHIP_SKD WHERE ID = ?", String.class, id));

		opti.VvdTrstaInterface(delete);
		// After the delete, the GM read for the run is an empty string, although the target was
		// saved with 1.2. This read therefore does not take the model target's value.
		assertEquals("", model.SelectVvdTrstaInterface(run).get(0).getTgtGmVal());
		opti.VvdTrstaInterface(call("id", id, "dvnCd", "C", "vesselCode", "TRY1", "voyageNumber", "0001", "direction", "E",
				"portCode", "KRPUS", "gmMax", "2.0", "trims", "0.5"));
		// The gmMax written to the interface is handed back onto the model target, replacing 1.2
		// with 2.0.
		assertEquals("2.0", model.ModelTargetList(call("dvnCd", "R", "mdlVerId", id)).get(0).getTgtGmVal());

		// RunsInterfaceList builds the run request from the model. Sending it with C sets RUN_STS
		// to START, and EngineStop then stores its engine_Status in ENG_STS.
		opti.RunsInterface(model.RunsInterfaceList(run).get(0), "C");
		assertEquals("START", jdbc.queryForObject("SELECT RUN_STS FROM OPT_MDL_VER WHERE MDL_VER_ID = ?", String.class, id));
		opti.EngineStop(call("id", id, "status", "RESTART", "engine_Status", "SIMULATION_END"));
		assertEquals("SIMULATION_END", jdbc.queryForObject("SELECT ENG_STS FROM OPT_MDL_VER WHERE MDL_VER_ID = ?", String.class, id));
	}

	/** New Simulation: a simulation plan's pattern rows, its place in the simulation list, and a model taking it as master plan. */
	@Test
	void simulationPlansAreListedAndTakenAsMasterPlan() {
		VslSchedule sked = new VslSchedule();
		sked.setVslCode("TRY1");
		sked.setVoyNo("0001");
		sked.setDirection("E");
		sked.setPort("KRPUS");
		sked.setLane("TRL");
		sked.setUser("opttest");
		// creatSimulationPlan returns the new plan's version. Its one pattern row moves cargo for
		// CNSHA from bay 01 to bay 03.
		ModelVersionListDomain plan = model.creatSimulationPlan(sked);
		SimulationPlanHistoryDomain row = new SimulationPlanHistoryDomain();
		row.setFmBayCd("01");
		row.setToBayCd("03");
		row.setToPlnPodCd("CNSHA");
		ArrayList<SimulationPlanHistoryDomain> rows = new ArrayList<SimulationPlanHistoryDomain>();
		rows.add(row);
		model.insertSimulationPlanData(plan, rows);

		VVDListDomain parent = null;
		VVDListDomain child = null;
		// In the simulation list, the call's row for KRPUS has gbn P. The plan's own row is found
		// by its version id, held in bkg_fcast_no, and must have gbn C.
		for (VVDListDomain d : model.selectSimulationVVDList(call("vslCd", "TRY1"))) {
			if ("P".equals(d.getGbn()) && "KRPUS".equals(d.getPort_cd())) parent = d;
			if (plan.getMdlVerId().equals(d.getBkg_fcast_no())) child = d;
		}
		assertEquals("TRL", parent.getLane_cd());
		assertEquals("C", child.getGbn());

		String id = newModel();
		// Any master plan of the fresh model is removed before the simulation plan is linked to
		// it. After that, the model's simulation data is the plan's row with POD CNSHA.
		model.deleteOptiMasterPlan(id);
		model.insertOptiMasterPlan(plan.getMdlVerId(), id);
		ModelVersionListDomain run = new ModelVersionListDomain();
		run.setMdlVerId(id);
		assertEquals("CNSHA", model.selectSimulationData(run).get(0).getToPlnPodCd());

		// Deleting the plan's data empties what selectSimulationData returns for the plan itself.
		model.deleteSimulationPlanData(plan.getMdlVerId());
		assertTrue(model.selectSimulationData(plan).isEmpty());
	}

	/** Pattern View: a pattern saved from the bay view, the planner's edit over it, and the reset that drops the edit. */
	@Test
	void patternEditsOverlayTheEnginesPatternsUntilReset() {
		String id = newModel();
		SimulationPlanDomain pattern = new SimulationPlanDomain();
		pattern.setMdlVerId(id);
		pattern.setCargoCd("RF");
		pattern.setHtchCd("1");
		pattern.setHtchCvrCd("P");
		pattern.setVpsnCd("UN");
		pattern.setPlnPodCd("CNSHA");
		ArrayList<SimulationPlanDomain> patterns = new ArrayList<SimulationPlanDomain>();
		patterns.add(pattern);
		// The first call saves the pattern for cargo RF. The history update then names that same
		// row through its fm fields (hatch 1, cover P, position UN) and changes its POD to KRPUS.
		model.updateByBatchPlanList(patterns);

		pattern.setFmHtchCd("1");
		pattern.setFmHtchCvrCd("P");
		pattern.setFmVpsnCd("UN");
		pattern.setPlnPodCd("KRPUS");
		opti.updateByBatchPlanHistoryList(patterns);
		HashMap<String, Object> map = call("mdlVerId", id);
		// opti.SimulationPlanMap groups the patterns by cargo code and shows the planner's KRPUS
		// over the saved CNSHA.
		assertEquals("KRPUS", opti.SimulationPlanMap(map).get("RF").get(0).getPlnPodCd());

		// Once deleteSimDataHistory drops the edit, model.SimulationPlanMap reads the saved CNSHA
		// again.
		model.deleteSimDataHistory(map);
		assertEquals("CNSHA", model.SimulationPlanMap(map).get("RF").get(0).getPlnPodCd());
	}

	/**
	 * The CBF tab: a forecast saved as the CBF editor saves it (volume by size H = 40' high cube, reefer and
	 * tank DG rows), chosen from the call's forecasts and applied to the target port, fills the CBF grid's
	 * columns and marks the port S.
	 */
	@Test
	void appliedForecastFillsTheCbfGridOfItsPort() {
		String id = newModel();
		HashMap<String, Object> target = call("dvnCd", "C", "mdlVerId", id, "vslCd", "TRY1", "voyNo", "0001", "dirCd", "E",
				"portCd", "KRPUS", "chk", "Y", "portStsCd", "T");
		target.put("etaDt", new Date());
		model.ModelTargetList(target);
		// InsertCbf returns the new forecast number, which keys the volume rows, the reefer row
		// and the tank DG row saved next.
		String no = cbf.InsertCbf(call("vslCd", "TRY1", "skdVoyNo", "0001", "skdDirCd", "E", "polCd", "KRPUS", "laneCd", "TRL",
				"sysUser", "opttest"));
		// 10 full units of size 2 and 4 of size H, all of cargo type N for CNSHA, later fill the
		// grid's sVf2 and sVfh columns, which sum to 14 in sVsum.
		cbf.CbfVolumeList(new ArrayList<HashMap<String, Object>>(Arrays.asList(
				call("bkgFcastNo", no, "podCd", "CNSHA", "oprCd", "TRY", "cntrSzCd", "2", "fullMtyCd", "F", "cgoTpCd", "N", "cntrQty", "10", "totWgt", "150"),
				call("bkgFcastNo", no, "podCd", "CNSHA", "oprCd", "TRY", "cntrSzCd", "H", "fullMtyCd", "F", "cgoTpCd", "N", "cntrQty", "4", "totWgt", "100"))));
		CbfReeferListDomain reefer = new CbfReeferListDomain();
		reefer.setBkgFcastNo(no);
		reefer.setPodCd("CNSHA");
		reefer.setOprCd("TRY");
		reefer.setCntrSzCd("2");
		reefer.setCntrQty("2");
		reefer.setCntrWgt("40");
		// The second argument names the kind of special cargo: RF for the reefer row and DG for
		// the tank row. Their 2 and 1 units appear as sR2 and sDgt2.
		cbf.ModelCbfSpecialCargo(new ArrayList<CbfReeferListDomain>(Arrays.asList(reefer)), "RF");
		CbfDgListDomain tank = new CbfDgListDomain();
		tank.setBkgFcastNo(no);
		tank.setPodCd("CNSHA");
		tank.setOprCd("TRY");
		tank.setCntrTpCd("T");
		tank.setCntrSzCd("2");
		tank.setCntrQty("1");
		cbf.ModelCbfSpecialCargo(new ArrayList<CbfDgListDomain>(Arrays.asList(tank)), "DG");

		// the CBF tab applies the forecast its list row names (the newest of the call first)
		String chosen = cbf.SelectModelCbfList(call("vslCd", "TRY1", "voyNo", "0001", "dirCd", "E", "polCd", "KRPUS")).get(0).getForecastNo();
		// Applying with dvnCd T copies the chosen forecast into the model's target port KRPUS and
		// changes that port's status from T to S, as the end of the test checks.
		model.TargetPortVolumeCbf(call("dvnCd", "T", "bkgFcastNo", chosen, "mdlVerId", id, "vslCd", "TRY1", "skdVoyNo", "0001",
				"skdDirCd", "E", "polCd", "KRPUS", "plnTp", ""));
		ArrayList<NextPortCbfDetailDomain> rows = model.ApplyCbfDetail(call("mdlVerId", id, "polCd", "KRPUS"));
		// The grid is expected to begin with a row whose operator is 0, followed by the TRY row.
		// The counts below are checked on the first of these.
		assertEquals("0", rows.get(0).getOprCd());
		assertEquals("TRY", rows.get(1).getOprCd());
		NextPortCbfDetailDomain row = rows.get(0);
		assertEquals("CNSHA", row.getPodCd());
		assertEquals("10", row.getsVf2());
		assertEquals("4", row.getsVfh());
		assertEquals("14", row.getsVsum());
		assertEquals("2", row.getsR2());
		assertEquals("1", row.getsDgt2());
		assertEquals("S", model.ModelTargetScheduleList2(call("yn", "N", "mdlVerId", id)).get(0).getPortStsCd());
		// The call's average weight comes back with two decimals. 15.00 equals the size 2 row's
		// 150 over its 10 units.
		assertEquals("15.00", model.SelectPolPortCallCbfVolume(call("mdlVerId", id)).get(0).getAvgWgt());
	}
}
