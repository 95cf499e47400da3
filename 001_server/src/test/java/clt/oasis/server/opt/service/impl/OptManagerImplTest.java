package clt.oasis.server.opt.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.code.model.VslSchedule;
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
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.remoting.support.RemoteExporter;

/**
 * The optimization program's calls (IModelManager, IOptiManager) as the server exports them, against
 * MariaDB (bin/setup-db, with the seeded call TRY1 0001 E at KRPUS). Rows written here are removed
 * afterwards.
 */
class OptManagerImplTest {

	private static ClassPathXmlApplicationContext context;
	private static IModelManager model;
	private static IOptiManager opti;
	private static JdbcTemplate jdbc;

	@BeforeAll
	static void start() {
		ClassPathXmlApplicationContext services = new ClassPathXmlApplicationContext("clt/oasis/server/config/server-context.xml");
		context = new ClassPathXmlApplicationContext(new String[] { "clt/oasis/server/config/server-remoting.xml" }, services);
		model = (IModelManager) ((RemoteExporter) context.getBean("/modelManagerService")).getService();
		opti = (IOptiManager) ((RemoteExporter) context.getBean("/optiManagerService")).getService();
		jdbc = new JdbcTemplate(services.getBean(javax.sql.DataSource.class));
	}

	@AfterAll
	static void stop() {
		for (String table : new String[] { "OPT_IF_MOVE", "OPT_IF_SHIP_SKD" }) {
			jdbc.update("DELETE FROM " + table + " WHERE ID IN (SELECT MDL_VER_ID FROM OPT_MDL_VER WHERE CRE_USR_ID = 'opttest')");
		}
		jdbc.update("DELETE FROM PLN_BAY_CNTR WHERE CNTR_KEY LIKE 'OPTTEST%'");
		jdbc.update("DELETE FROM BKG_FCAST_CGO WHERE BKG_FCAST_NO = 'OPTTEST'");
		jdbc.update("DELETE FROM BKG_FCAST WHERE BKG_FCAST_NO = 'OPTTEST'");
		for (String table : new String[] { "OPT_MDL_CBF", "OPT_MDL_TGT_PORT", "OPT_MDL_RSTR_OPT", "OPT_MDL_RSTR_BAY", "OPT_MDL_TANK", "OPT_SIM_PLAN",
				"OPT_SIM_PLAN_HIS", "OPT_SIM_DATA", "OPT_MDL_VER" }) {
			jdbc.update("DELETE FROM " + table + " WHERE MDL_VER_ID IN (SELECT MDL_VER_ID FROM OPT_MDL_VER WHERE CRE_USR_ID = 'opttest')");
		}
		jdbc.update("DELETE FROM OPT_OPT_CD WHERE CRE_USR = 'opttest'");
		((ClassPathXmlApplicationContext) context.getParent()).close();
		context.close();
	}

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
		return model.ModelVersionList(version).get(0).getMdlVerId();
	}

	/** New Plan of the call TRY1 0001 E KRPUS: a model version, its initial call and target port, and restrictions. */
	@Test
	void newPlanKeepsItsTargetPortsAndRestrictions() {
		HashMap<String, Object> version = call("dvnCd", "C", "tgtVslCd", "TRY1", "tgtVoyNo", "0001", "tgtDirCd", "E",
				"tgtPortCd", "KRPUS", "tgtLaneCd", "TRL", "mdlRunCd", "I", "mtyVslFlg", "N", "mdlStDt", "", "mdlEndDt", "",
				"initVslCd", "", "initVoyNo", "", "initDirCd", "", "initPortCd", "", "initLaneCd", "", "initPlnTpCd", "",
				"sysUser", "opttest");
		String id = model.ModelVersionList(version).get(0).getMdlVerId();
		assertTrue(id.matches("R\\d{6}\\d{3,}"), id);

		model.InitialVVD(call("mdlVerId", id));
		ModelVersionListDomain read = model.ModelVersionList(call("dvnCd", "R", "mdlVerId", id)).get(0);
		assertEquals("KRPUS", read.getInitPortCd());
		assertEquals("F", read.getInitPlnTpCd());

		ArrayList<ModelTargetScheduleListDomain> ports = model.ModelTargetScheduleList2(call("yn", "Y", "vslCd", "TRY1",
				"voyNo", "0001", "dirCd", "E", "portCd", "KRPUS", "mdlVerId", ""));
		assertEquals("KRPUS", ports.get(0).getPortCd());
		assertEquals("T", ports.get(0).getPortStsCd());

		HashMap<String, Object> target = call("dvnCd", "C", "mdlVerId", id, "vslCd", "TRY1", "voyNo", "0001", "dirCd", "E",
				"portCd", "KRPUS", "laneCd", "TRL", "maxTrimVal", "1.5", "tgtGmVal", "1.2", "chk", "Y", "portStsCd", "T", "sysUser", "opttest");
		target.put("etaDt", new Date());
		model.ModelTargetList(target);
		ModelTargetScheduleListDomain saved = model.ModelTargetScheduleList2(call("yn", "N", "mdlVerId", id)).get(0);
		assertEquals("1.5", saved.getTrim());
		assertEquals("1.2", saved.getGom());

		HashMap<String, Object> restriction = call("dvnCd", "C", "mdlVerId", id, "plnPolCd", "KRPUS", "plnPodCd", "CNSHA",
				"bayCd", "01", "htchCvrCd", "S", "deckPstionCd", "D");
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
		assertEquals(0, model.selectOptionCodeCheck("OPTTEST1"));
		model.insertOptionCode(code);
		assertEquals(1, model.selectOptionCodeCheck("OPTTEST1"));

		code.put("optDefault", "5");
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
		String cntr = "INSERT INTO PLN_BAY_CNTR (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, CNTR_KEY, CNTR_NO, BAY, ROW_NO, TIER, POD)"
				+ " VALUES ('TRY1', '0001', 'E', 'KRPUS', '1', 'F', ?, ?, '01', '02', ?, ?)";
		jdbc.update(cntr, "OPTTEST1", "OPTTEST1", "82", "CNSHA");
		jdbc.update(cntr, "OPTTEST2", "OPTTEST2", "04", "KRPUS");
		HashMap<String, Object> run = call("mdlVerId", id, "sysUser", "opttest", "vslCd", "TRY1", "planType", "F");
		HashMap<String, Object> delete = call("id", id, "dvnCd", "D");

		model.ThroughCargoInterface(run);
		HashMap<String, FinalBayPlanStowageInterfaceListDomain> moves = new HashMap<String, FinalBayPlanStowageInterfaceListDomain>();
		for (FinalBayPlanStowageInterfaceListDomain move : model.SelectFinalBayPlanStowageInterface(run)) moves.put(move.getCntrNo(), move);
		assertEquals("CNSHA", moves.get("OPTTEST1").getPodCd());
		assertEquals("D", moves.get("OPTTEST1").getVpositionCd());
		assertTrue(!moves.containsKey("OPTTEST2"));

		opti.ShipScheduleInterface_1(delete);
		opti.ShipScheduleInterface_1(call("id", id, "dvnCd", "C", "vesselCode", "TRY1", "voyageNumber", "0001", "direction", "E",
				"portCode", "KRPUS", "pstatus", "T"));
		opti.InitialPortIndicator(call("id", id));
		assertEquals("I", jdbc.queryForObject("SELECT PSTS FROM OPT_IF_SHIP_SKD WHERE ID = ?", String.class, id));

		opti.VvdTrstaInterface(delete);
		assertEquals("", model.SelectVvdTrstaInterface(run).get(0).getTgtGmVal());
		opti.VvdTrstaInterface(call("id", id, "dvnCd", "C", "vesselCode", "TRY1", "voyageNumber", "0001", "direction", "E",
				"portCode", "KRPUS", "gmMax", "2.0", "trims", "0.5"));
		assertEquals("2.0", model.ModelTargetList(call("dvnCd", "R", "mdlVerId", id)).get(0).getTgtGmVal());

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
		for (VVDListDomain d : model.selectSimulationVVDList(call("vslCd", "TRY1"))) {
			if ("P".equals(d.getGbn()) && "KRPUS".equals(d.getPort_cd())) parent = d;
			if (plan.getMdlVerId().equals(d.getBkg_fcast_no())) child = d;
		}
		assertEquals("TRL", parent.getLane_cd());
		assertEquals("C", child.getGbn());

		String id = newModel();
		model.deleteOptiMasterPlan(id);
		model.insertOptiMasterPlan(plan.getMdlVerId(), id);
		ModelVersionListDomain run = new ModelVersionListDomain();
		run.setMdlVerId(id);
		assertEquals("CNSHA", model.selectSimulationData(run).get(0).getToPlnPodCd());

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
		model.updateByBatchPlanList(patterns);

		pattern.setFmHtchCd("1");
		pattern.setFmHtchCvrCd("P");
		pattern.setFmVpsnCd("UN");
		pattern.setPlnPodCd("KRPUS");
		opti.updateByBatchPlanHistoryList(patterns);
		HashMap<String, Object> map = call("mdlVerId", id);
		assertEquals("KRPUS", opti.SimulationPlanMap(map).get("RF").get(0).getPlnPodCd());

		model.deleteSimDataHistory(map);
		assertEquals("CNSHA", model.SimulationPlanMap(map).get("RF").get(0).getPlnPodCd());
	}

	/** The CBF tab: a forecast applied to the target port fills the CBF grid's columns and marks the port S. */
	@Test
	void appliedForecastFillsTheCbfGridOfItsPort() {
		String id = newModel();
		HashMap<String, Object> target = call("dvnCd", "C", "mdlVerId", id, "vslCd", "TRY1", "voyNo", "0001", "dirCd", "E",
				"portCd", "KRPUS", "chk", "Y", "portStsCd", "T");
		target.put("etaDt", new Date());
		model.ModelTargetList(target);
		jdbc.update("INSERT INTO BKG_FCAST (BKG_FCAST_NO, VSL_CD, SKD_VOY_NO, SKD_DIR_CD, POL_CD) VALUES ('OPTTEST', 'TRY1', '0001', 'E', 'KRPUS')");
		String cargo = "INSERT INTO BKG_FCAST_CGO (BKG_FCAST_NO, OPR_CD, POD_CD, CNTR_TP_CD, CNTR_SZ_CD, CNTR_HGT_CD, FULL_MTY_CD, CGO_TP_CD,"
				+ " WGT_GRP, CNTR_QTY, TOT_WGT) VALUES ('OPTTEST', 'TRY', 'CNSHA', ?, ?, ?, 'F', ?, 'M', ?, ?)";
		jdbc.update(cargo, "N", "2", "N", "N", 10, 150);
		jdbc.update(cargo, "N", "4", "H", "N", 4, 100);
		jdbc.update(cargo, "R", "2", "N", "RF", 2, 40);

		model.TargetPortVolumeCbf(call("dvnCd", "T", "bkgFcastNo", "OPTTEST", "mdlVerId", id, "vslCd", "TRY1", "skdVoyNo", "0001",
				"skdDirCd", "E", "polCd", "KRPUS", "plnTp", ""));
		ArrayList<NextPortCbfDetailDomain> rows = model.ApplyCbfDetail(call("mdlVerId", id, "polCd", "KRPUS"));
		assertEquals("0", rows.get(0).getOprCd());
		assertEquals("TRY", rows.get(1).getOprCd());
		NextPortCbfDetailDomain row = rows.get(0);
		assertEquals("CNSHA", row.getPodCd());
		assertEquals("10", row.getsVf2());
		assertEquals("4", row.getsVfh());
		assertEquals("14", row.getsVsum());
		assertEquals("2", row.getsR2());
		assertEquals("S", model.ModelTargetScheduleList2(call("yn", "N", "mdlVerId", id)).get(0).getPortStsCd());
		assertEquals("15.00", model.SelectPolPortCallCbfVolume(call("mdlVerId", id)).get(0).getAvgWgt());
	}
}
