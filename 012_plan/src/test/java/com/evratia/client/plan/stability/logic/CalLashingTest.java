package com.evratia.client.plan.stability.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.plan.domain.VContainer;

class CalLashingTest {

	/** The plan data manager's server stand-ins ask the core plug-in's client for its mode. */
	@BeforeAll
	static void client() throws Exception {
		setStatic(CorePlugin.class, "client", new OasisClient(new PreferenceStore()));
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static ArrayList<String> list(String first, String rest) {
		ArrayList<String> l = new ArrayList<String>(Collections.nCopies(31, rest));
		l.set(0, first);
		return l;
	}

	/*
	 * One deck stack (row TCG 5 m) of two 40' boxes: 20 t at tier VCG 10.0 m, 10 t on top at 12.6 m,
	 * mean draft 5 m, so Zm = 5.0 and 7.6. LBP 100, breadth 10, GM 0.49, wind 10 m/s.
	 *   Tp = Th = 0.5 * sqrt(100) = 5, Tr = 0.7 * 10 / sqrt(0.49) = 10
	 *   Hmax = (1 + 0.05*100/25) * sin 22 + 0.07024*22*Zm/100 = 0.449528 + 0.0154528*Zm
	 *   H0 = (0.449528 + 0.077264) * 20 / 2 = 5.267919    H1 = (0.449528 + 0.117441) * 10 / 2 = 2.834846
	 *   wind per box = 263.53006 * 10^2 * cos 22 / 100000 / 2 = 0.122170
	 *   deck force top    D1 = wind/2 + H1/3              = 1.006034
	 *   deck force bottom D0 = wind + H0/3 + 2*H1/3       = 3.768041
	 *   racking (no lashing): tier 0 = D0 + D1 = 4.774075, tier 1 = D1 = 1.006034
	 *   shear tier 0 = 0.55 * (H0 + H1 + 2*wind) = 4.590908
	 * Fore side lashed with one short rod (pattern "1000": diameter 20, length 2000, angle 47):
	 *   Kl1 = 2000 / (pi*10^2 * 9.8 * cos^2 47) = 1.396649, Kc (40') = 0.65
	 *   rod force = D0+D1 * 0.65/(1.396649+0.65) / cos 47 = 2.223186
	 *   racking tier 0 = 4.774075 - 2.223186 * cos 47 = 3.257865; tier 1 is not relieved.
	 * The after side ("0000") is not lashed: its racking is the bare deck force.
	 */
	@Test
	void oneStackRackingAndShearWithAndWithoutAShortLashingRod() throws Exception {
		Vessel v = new Vessel("TST");
		v.getPVesselDTO().setLbp(100f);
		v.getPVesselDTO().setWidth(10f);
		v.getLashingDTO().setSpeedWind(10f);
		v.getLashingDTO().setRodDiameterShort(20f);
		v.getLashingDTO().setRodLengthS2(2000f);

		Bay bay = new Bay("TST");
		bay.setLcgDeck("70");
		Row row = new Row("TST");
		row.setTcg("500");
		ArrayList<Row> rows = new ArrayList<Row>();
		rows.add(row);
		bay.setDeckRowList(rows);
		// deck tiers top first: the level index counts up from the lowest tier
		Tier top = new Tier();
		top.setVcg("1260");
		Tier bottom = new Tier();
		bottom.setVcg("1000");
		ArrayList<Tier> tiers = new ArrayList<Tier>();
		tiers.add(top);
		tiers.add(bottom);
		bay.setDeckTierList(tiers);
		bay.setCells(new int[][] { { 1, 1 } });
		Cell topCell = new Cell(0, 0, 0);
		Cell bottomCell = new Cell(0, 0, 1);
		bay.setSlots(new Cell[][] { { topCell, bottomCell } });
		v.getBayList().add(bay);

		LashPattern pattern = new LashPattern();
		pattern.setLashingPatternFore(list("1000", "0000"));
		pattern.setLashingPatternAfter(list("0000", "0000"));
		pattern.setLashingBridgeFore(list("0", "0"));
		pattern.setLashingBridgeAfter(list("0", "0"));
		v.getLashPatternList().add(pattern);

		Hashtable oslots = new Hashtable();
		oslots.put(topCell, box(topCell, 10f));
		oslots.put(bottomCell, box(bottomCell, 20f));
		setStatic(OasisDataManager.class, "myVessel", v);
		setStatic(OasisDataManager.class, "oslots", oslots);
		Stability.draftMid = 5f;

		new calLashing().calLashingMain(0.49f, false);

		// after side, not lashed
		assertEquals(4.774075f, Lashing.RackForce[0][0][0][1], 1e-4);
		assertEquals(1.006034f, Lashing.RackForce[0][0][1][1], 1e-4);
		assertEquals(4.590908f, Lashing.ShearForce[0][0][0][1], 1e-4);
		// fore side, one short rod
		assertEquals(2.223186f, Lashing.ForeLashingForce[0][0][0], 1e-4);
		assertEquals(3.257865f, Lashing.RackForce[0][0][0][0], 1e-4);
		assertEquals(1.006034f, Lashing.RackForce[0][0][1][0], 1e-4);
	}

	/*
	 * Second-tier bridge stack (one tier), both lashings on both sides ("1111"), zero angles, Kc 1,
	 * sumDkforce2 = 6, sumDkforce3 = 2, sumDkforce4 = 1, DeckForce[0] = 3. The aft side reads the
	 * aft stiffnesses Kl1 = 2, Kl2 = 4 (the fore ones are 1 and 3):
	 *   D = Kl2*(Kl1 + 2) + 3*Kl1 + 2 = 24
	 *   short = (2*2 + 3) / (Kl1 + 2) - 2/(Kl1 + 2) * (2*Kl1*6 + 3*Kl1 + (Kl1 + 2)*1) / D = 1.75 - 0.5 * 34 / 24
	 *   long  = (2*Kl1*2 + Kl1*3 + (Kl1 + 2)*1) / D = 18 / 24
	 */
	@Test
	void aftSideOfASecondTierBridgeStackUsesTheAftStiffnesses() throws Exception {
		setStatic(OasisDataManager.class, "myVessel", new Vessel("TST"));
		calLashing cal = new calLashing();
		set(cal, "Kl1", stiffness(1f, 2f));
		set(cal, "Kl2", stiffness(3f, 4f));
		set(cal, "AlphaAngle", stiffness(0f, 0f));
		set(cal, "BetaAngle", stiffness(0f, 0f));
		set(cal, "AfterKc", 1f);
		set(cal, "sumDkforce2", 6f);
		set(cal, "sumDkforce3", 2f);
		set(cal, "sumDkforce4", 1f);
		set(cal, "maxCellcnt", 1);
		((float[][][]) get(cal, "DeckForce"))[0][0][0] = 3f;
		Lashing.LPatternFore[0][0] = "1111";
		Lashing.LPatternAfter[0][0] = "1111";

		Method m = calLashing.class.getDeclaredMethod("OnBridge2ndTierCalc", int.class, int.class, int.class, int.class);
		m.setAccessible(true);
		m.invoke(cal, 1, 2, 0, 0);

		assertEquals(1.75f - 0.5f * 34f / 24f, Lashing.AftLashingForce[0][0][0], 1e-5);
		assertEquals(18f / 24f, Lashing.AftLashingForce[0][0][1], 1e-5);
	}

	static float[][][] stiffness(float fore, float aft) {
		float[][][] k = new float[200][31][2];
		k[0][0][0] = fore;
		k[0][0][1] = aft;
		return k;
	}

	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	static PlanSlot box(Cell cell, float weight) {
		VContainer cntr = new VContainer();
		cntr.size = "4";
		cntr.weight = weight;
		PlanSlot slot = new PlanSlot(cell);
		slot.setContainer(cntr);
		return slot;
	}
}
