/*
 * Checks the plan's stability and tank-file code on a one-bay vessel whose loading condition is
 * worked out by hand in the comment above the first test. openVessel builds the vessel and puts
 * it, its slots and its bay into OasisDataManager's statics. Before that, the class setup gives
 * the core plug-in a client and serves ICodeManager over Hessian on a local port. Results are read
 * from Stability's static fields, so the tests share state and each one sets what it reads.
 */
package com.evratia.client.plan.stability.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import com.evratia.client.plan.Activator;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;
import com.evratia.client.core.config.ContextFactory;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.plan.domain.VContainer;

/**
 * The loading condition as StabilityManager.InitializeStability computes it: a new Stability, a
 * new calStability, the tank rows put into the compartments (as OasisDataManager.getTankInfo does),
 * then calTankChange. Outside the workbench the plug-in's preference store is an in-memory one.
 */
class CalStabilityTest {

	/** The plug-in as the platform would construct it, with an empty in-memory preference store. */
	static class PlanPlugin extends Activator {
		/**
		 * The store starts empty, so every preference the plan code reads gets the store's
		 * default.
		 */
		final PreferenceStore store = new PreferenceStore();
		@Override
		public IPreferenceStore getPreferenceStore() {
			return store;
		}
	}

	/** The plan data manager's server stand-ins ask the core plug-in's client for its mode. */
	static HttpServer codeServer;

	/**
	 * The plan data manager downloads its code lists when it is made: a code service of the test
	 * answers them, empty, over Hessian as the Oasis server would.
	 */
	@BeforeAll
	static void client() throws Exception {
		setStatic(CorePlugin.class, "client", new OasisClient(new PreferenceStore()));
		SimpleHessianServiceExporter exporter = new SimpleHessianServiceExporter();
		exporter.setServiceInterface(ICodeManager.class);
		// A proxy of ICodeManager answers an empty ArrayList for every method returning a List and
		// null otherwise, so every code list OasisDataManager downloads is empty.
		exporter.setService(Proxy.newProxyInstance(ICodeManager.class.getClassLoader(), new Class<?>[] { ICodeManager.class },
				(proxy, method, args) -> List.class.isAssignableFrom(method.getReturnType()) ? new ArrayList<Object>() : null));
		exporter.afterPropertiesSet();
		// Port 0 lets the system pick a free port, which is read back for the host property.
		codeServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		codeServer.createContext("/codeManagerService", exporter);
		codeServer.start();
		// Points the client at the local server as host:port; it is set before getReConnection
		// runs and before CodeManagerServer is made, so that they find the local server.
		System.setProperty("opus.server.host", "127.0.0.1:" + codeServer.getAddress().getPort());
		ContextFactory.getReConnection();
		setStatic(OasisDataManager.class, "codeManager", new CodeManagerServer());
	}

	@AfterAll
	static void stopCodeServer() {
		// stop(0) closes at once, and the property is cleared so later test classes in the same
		// JVM do not point at the closed port.
		codeServer.stop(0);
		System.clearProperty("opus.server.host");
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/**
	 * Only the name and number are set; the tank's loaded figures go into Stability.comparts in
	 * the test itself.
	 */
	static TankInfo tank(String name, int no) {
		TankInfo t = new TankInfo();
		t.setTkName(name);
		t.setTkNo(no);
		return t;
	}

	static Hydrostatic hydro(float disp, float draft, float tpc, float mtc, float lcb, float lcf, float kmt) {
		Hydrostatic h = new Hydrostatic();
		h.setDisplacement(disp);
		h.setDraft(draft);
		h.setTpc(tpc);
		h.setMtc(mtc);
		h.setLcb(lcb);
		h.setLcf(lcf);
		h.setKmt(kmt);
		return h;
	}

	/** The vessel of the table below (without its tanks if tanks is false) opened as the plan's, with its deck box. */
	static Vessel openVessel(boolean tanks) throws Exception {
		Vessel v = new Vessel("TST");
		v.getTableBasis().initialize();
		v.getPVesselDTO().setLbp(100f);
		v.getPVesselDTO().setWidth(20f);
		v.getPVesselDTO().setLightWgt(2000f);
		// -5 is midship based; with LBP 100 it becomes the 45 m from the aft perpendicular in the
		// table below (-5 + 100 / 2).
		v.getPVesselDTO().setLightLcg(-5f);
		v.getPVesselDTO().setLightVcg(8f);
		v.getDVesselDTO().setMaxBay(1);
		v.getDVesselDTO().setMaxRow(1);
		v.getDVesselDTO().setMaxTier(1);
		v.getDVesselDTO().setMaxDeckRow(1);
		v.getDVesselDTO().setMaxDeckTier(1);

		// one 40' bay, one deck row on the centre line, one deck tier at 12.5 m (VCG in cm)
		Bay bay = new Bay("TST");
		bay.setBayIdx(0);
		bay.setBaySize("40");
		bay.setLcgDeck("70");
		bay.setLcgHold("70");
		Row row = new Row("TST");
		row.setTcg("0");
		ArrayList<Row> rows = new ArrayList<Row>();
		rows.add(row);
		bay.setDeckRowList(rows);
		// Both hold lists are empty, so the single deck cell is the only place cargo can go.
		bay.setHoldRowList(new ArrayList());
		Tier tier = new Tier();
		tier.setVcg("1250");
		ArrayList<Tier> tiers = new ArrayList<Tier>();
		tiers.add(tier);
		bay.setDeckTierList(tiers);
		bay.setHoldTierList(new ArrayList<Tier>());
		bay.setMaxHoldTier(1);
		bay.setCells(new int[][] { { 1 } });
		Cell cell = new Cell(0, 0, 0);
		bay.setSlots(new Cell[][] { { cell } });
		v.getBayList().add(bay);

		// As the first test fills them, WB1 corresponds to comparts[0] and FO1 to comparts[1].
		if (tanks) {
			v.getTankList().add(tank("WB1", 101));
			v.getTankList().add(tank("FO1", 301));
		}
		WeightDistribute stores = new WeightDistribute();
		stores.setWeight(370f);
		stores.setLcg(60f);
		stores.setVcg(10f);
		// The stores span 55 to 65 m, centred on their 60 m LCG.
		stores.setAftDist(55f);
		stores.setFwdDist(65f);
		v.getDeadWgtList().add(stores);

		ArrayList<Hydrostatic> evenKeel = new ArrayList<Hydrostatic>();
		evenKeel.add(hydro(2000f, 3f, 10f, 40f, 51f, 49f, 10f));
		evenKeel.add(hydro(4000f, 5f, 12f, 60f, 50f, 48f, 9f));
		evenKeel.add(hydro(6000f, 7f, 14f, 80f, 49f, 47f, 8.5f));
		// With a displacement of 3000 t, the first test falls halfway between the first two rows
		// of this table, at 2000 and 4000 t.
		v.getHydros().put(0F, evenKeel);

		VContainer box = new VContainer();
		box.size = "4";
		box.fe = "F";
		// A full 40' box of 30 t in the deck cell, at VCG 12.5 m and LCG 70.
		box.weight = 30f;
		PlanSlot slot = new PlanSlot(cell);
		slot.setContainer(box);
		Hashtable oslots = new Hashtable();
		oslots.put(cell, slot);

		// Made before the statics are set; its preference store is the empty in-memory one above.
		new PlanPlugin();
		setStatic(OasisDataManager.class, "myVessel", v);
		setStatic(OasisDataManager.class, "oslots", oslots);
		ArrayList obays = new ArrayList();
		obays.add(new OasisBay(bay));
		OasisDataManager.setObays(obays);
		// Set on the static before any computation reads it.
		Stability.seawaterDensity = 1.025f;
		return v;
	}

	/*
	 * LBP 100, every table in AP base except the light ship LCG (midship base in the particulars).
	 *
	 *                 weight    LCG    VCG    TCG   FSM   L-moment  V-moment  T-moment
	 * light ship       2000    45.0    8.0    0             90000     16000       0
	 * WB1 (no 101)      400    80.0    2.0    1.5   200     32000       800     600
	 * FO1 (no 301)      200    20.0    3.0   -2.0           4000       600    -400
	 * stores (const)    370    60.0   10.0    0             22200      3700       0
	 * 40' on deck        30    70.0   12.5    0             2100       375       0
	 *                  ----                                ------     -----     ----
	 *                  3000                                150300     21475     200
	 * LCG = 150300/3000 = 50.1   KG = 21475/3000 = 7.15833   TCG = 200/3000 = 0.06667
	 * deadweight = 3000 - 2000 = 1000, tanks 600 (WBT 400, FOT 200), deck cargo 30.
	 *
	 * Hydrostatics (even keel) at 2000 t and 4000 t; 3000 t lies half way:
	 *   draft 3/5 -> 4.0, MTC 40/60 -> 50, LCB 51/50 -> 50.5, LCF 49/48 -> 48.5, KMT 10/9 -> 9.5
	 * trim = 3000 * (50.1 - 50.5) / 50 / 100 = -0.24 (by the stern, "A")
	 * draft AP = 4.0 - 48.5/100 * (-0.24) = 4.1164, FP = 4.1164 - 0.24 = 3.8764, mid = 3.9964
	 * GM = KMT - KG = 9.5 - 7.15833 = 2.34167
	 * heel = arcsin(200 / 3000 / 2.34167) = arcsin(0.028470) = 1.6314 degrees
	 */
	@Test
	void lightShipTanksConstantsAndDeckCargoGiveDisplacementCentresDraftsAndGm() throws Exception {
		openVessel(true);

		StabilityManager.SetStabilityData(new Stability());
		calStability cal = new calStability();
		// the tank rows of the voyage, as getTankInfo puts them into the compartments
		Stability.comparts[0].weight = 400f;
		Stability.comparts[0].lcg = 80f;
		Stability.comparts[0].vcg = 2f;
		Stability.comparts[0].tcg = 1.5f;
		Stability.comparts[0].sg = 1.025f;
		Stability.comparts[0].fsm = 200f;
		Stability.comparts[1].weight = 200f;
		Stability.comparts[1].lcg = 20f;
		Stability.comparts[1].vcg = 3f;
		Stability.comparts[1].tcg = -2f;
		Stability.comparts[1].sg = 0.95f;
		// The lashing and visibility calculators are given to the manager before calTankChange
		// runs.
		StabilityManager.SetLashingCal(new calLashing());
		StabilityManager.SetVisibilityCal(new calVisibility());
		cal.calTankChange();

		// 3000 = 2000 light ship + 400 + 200 in the tanks + 370 stores + 30 box; the deadweight of
		// 1000 is everything except the light ship.
		assertEquals(3000f, Stability.displacement, 1e-3);
		assertEquals(1000f, Stability.deadWeight, 1e-3);
		assertEquals(600f, Stability.tankWeights, 1e-3);
		assertEquals(400f, Stability.weightOfWBT, 1e-3);
		assertEquals(200f, Stability.weightOfFOT, 1e-3);
		assertEquals(30f, Stability.weightOfCargoDeck, 1e-3);
		assertEquals(50.1f, Stability.LCG, 1e-4);
		assertEquals(7.15833f, Stability.KG, 1e-4);
		assertEquals(0.066667f, Stability.TCG, 1e-5);
		// With nothing else heeling the ship, GGo equals TCG, 200 / 3000.
		assertEquals(0.066667f, Stability.GGo, 1e-5);
		assertEquals(4.0f, Stability.draftEQ, 1e-4);
		assertEquals(50.5f, Stability.LCB, 1e-4);
		// A negative trim reads as "A", by the stern.
		assertEquals(-0.24f, Stability.trims, 1e-4);
		assertEquals("A", Stability.trimDirection);
		assertEquals(4.1164f, Stability.draftAP, 1e-4);
		assertEquals(3.8764f, Stability.draftFP, 1e-4);
		// mid = (4.1164 + 3.8764) / 2 = 3.9964.
		assertEquals(3.9964f, Stability.draftMid, 1e-4);
		assertEquals(2.34167f, Stability.GM, 1e-4);
		// Tolerance 1e-3 of a degree.
		assertEquals(1.6314f, Stability.heelingAngle, 1e-3);
	}

	/**
	 * The tank file that Save Plan writes beside a plan of a profile without tanks, read back as Open
	 * Plan reads it: its constants (stores 370 t) return and the condition is recomputed with them.
	 */
	@Test
	void tanklessProfilesTankFileReadsBackItsConstants(@TempDir Path dir) throws Exception {
		Vessel v = openVessel(false);
		// The vessel is also handed to StabilityManager before the file is saved.
		StabilityManager.SetVesselData(v);
		StabilityManager.SetStabilityData(new Stability());
		StabilityManager.SetLashingCal(new calLashing());
		StabilityManager.SetVisibilityCal(new calVisibility());
		// The path has no extension: the save is given "TST" and the open "TST.vtd", so the test
		// relies on the save adding ".vtd".
		String path = dir.resolve("TST").toString();
		new PlanConvertRoot().SaveFileTankData(path);
		// Cleared between save and open, so the 370 t can only come back from the file.
		v.getDeadWgtList().clear();

		new PlanConvertRoot().OpenFileTankData(path + ".vtd");

		assertEquals(370f, v.getDeadWgtList().get(0).getWeight(), 1e-3);
		// 2400 = 2000 light ship + 370 stores + 30 box, with no tanks.
		assertEquals(2400f, Stability.displacement, 1e-3);
	}

	@Test
	void settingNoOverTypeOnAReeferSlotWithoutOneKeepsTheReeferCount() {
		Cell cell = new Cell(0, 0, 0);
		cell.setSlotType("R");
		// The array is read again after the call without being fetched anew, so the test relies on
		// getLoadRf returning the live counters; getInstance also depends on the code server set
		// up for the class.
		int[] rf = OasisDataManager.getInstance().getLoadRf();
		int before = rf[0] + rf[1];
		// Over type 0 on a reefer slot that had none, so the reefer total rf[0] + rf[1] must stay
		// the same.
		new PlanSlot(cell).setOverType(0);
		assertEquals(before, rf[0] + rf[1]);
	}
}
