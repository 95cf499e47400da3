/*
 * Drives the CBF service through a proxy of the running test server in the order the screens use
 * it. A CBF is created for a vessel call, then filled with volumes, dangerous-goods rows and a
 * description. The editor grid, the summary and the container list are then read back. Every CBF
 * is created through newCbf, which records its number, and the after-each step deletes every
 * recorded number, so no test sees another test's rows. All CBFs share the keys from call(), so
 * they belong to one call and are numbered in sequence within it.
 */
package clt.oasis.server.cbf.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clt.oasis.server.TestServer;
import com.evratia.server.cbf.basic.ICbfManager;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The CBF screens' calls of ICbfManager as the client makes them: over Hessian to the running
 * server, against MariaDB. The CBFs are of their own call (vessel T32V) and removed afterwards.
 */
class CbfManagerImplTest {

	private static ICbfManager cbf;

	/**
	 * An instance field, and JUnit makes a new instance per test, so it holds only the numbers
	 * created by the current test.
	 */
	private final List<String> made = new ArrayList<String>();

	@BeforeAll
	static void connect() throws Exception {
		cbf = TestServer.proxy(ICbfManager.class, "cbfManagerService");
	}

	@AfterEach
	void removeCbfs() {
		// Deletes by number alone; a CBF created without newCbf is never removed here.
		for (String no : made) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bkgFcastNo", no);
			cbf.DeleteBkgFcast(map);
		}
	}

	private HashMap<String, Object> call() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("vslCd", "T32V");
		map.put("skdVoyNo", "0032");
		map.put("skdDirCd", "E");
		map.put("polCd", "KRPUS");
		map.put("laneCd", "TRL");
		map.put("sysUser", "planner");
		return map;
	}

	/**
	 * The number is recorded right after creation, so the CBF is deleted even when the test fails
	 * later.
	 */
	private String newCbf() {
		String no = cbf.InsertCbf(call());
		made.add(no);
		return no;
	}

	private static HashMap<String, Object> volume(String no, String opr, String size, String fe, String qty) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("dvnCd", "U");
		map.put("bkgFcastNo", no);
		map.put("podCd", "CNSHA");
		map.put("oprCd", opr);
		map.put("cntrSzCd", size);
		map.put("fullMtyCd", fe);
		// Full rows get cargo type N and empty rows EM; the weight group A and total weight 20 are
		// fixed for every row.
		map.put("cgoTpCd", "F".equals(fe) ? "N" : "EM");
		map.put("wgtGrp", "A");
		map.put("cntrQty", qty);
		map.put("totWgt", "20");
		return map;
	}

	@Test
	void savedCbfIsReadBackAsTheEditorAndSummaryShowIt() {
		String no = newCbf();
		HashMap<String, Object> map = call();
		map.put("bkgFcastNo", no);
		// A new CBF has no base description; updateCbfBaseInfo sets it from baseDesc, and
		// SelectBKG_NM then returns it.
		assertNull(cbf.SelectBKG_NM(map));
		map.put("baseDesc", "T32 forecast");
		cbf.updateCbfBaseInfo(map);
		assertEquals("T32 forecast", cbf.SelectBKG_NM(map));

		// POD and operator are passed as lists of codes; the operator list ends with X, the row
		// for the others.
		map.put("podCd", new ArrayList<String>(Arrays.asList("CNSHA")));
		map.put("operCd", new ArrayList<String>(Arrays.asList("TRY", "X")));
		cbf.InsertFcastNormal(map);
		// a blank operator is the others (X)
		cbf.CbfVolumeList(new ArrayList<HashMap<String, Object>>(Arrays.asList(volume(no, "TRY", "2", "F", "12"),
				volume(no, " ", "4", "E", "3"))));

		// CbfDg is called with division D before the DG row is saved with kind DG, and with a
		// blank division afterwards to read the rows back.
		map.put("dvnCd", "D");
		cbf.CbfDg(map);
		CbfDgListDomain dg = new CbfDgListDomain();
		dg.setBkgFcastNo(no);
		dg.setPodCd("CNSHA");
		dg.setOprCd("TRY");
		dg.setCntrTpCd("D");
		dg.setCntrSzCd("2");
		dg.setImdgNo("3");
		dg.setUnNo("1203");
		dg.setCntrQty("2");
		dg.setCntrWgt("36");
		cbf.ModelCbfSpecialCargo(new ArrayList<CbfDgListDomain>(Arrays.asList(dg)), "DG");

		// The grid expects one port row for CNSHA holding the totals (12 full 20', 3 empty 40').
		// Operator rows with a blank POD follow: TRY, then X, which received the second volume
		// row's blank operator.
		ArrayList<CbfVolumeListDomain> grid = cbf.CbfVolume(map);
		assertEquals(3, grid.size());
		assertEquals("CNSHA", grid.get(0).getPodCd());
		assertEquals("12", grid.get(0).getVf2Qty());
		assertEquals("3", grid.get(0).getVe4Qty());
		assertEquals("", grid.get(1).getPodCd());
		assertEquals("TRY", grid.get(1).getOprCd());
		assertEquals("X", grid.get(2).getOprCd());

		map.put("dvnCd", "");
		ArrayList<CbfDgListDomain> dgs = cbf.CbfDg(map);
		assertEquals(1, dgs.size());
		assertEquals("1203", dgs.get(0).getUnNo());

		ArrayList<ModelCbfViewListDomain> summary = cbf.ModelCbfView(map);
		// The summary's last row is the total: 12 full 20' plus 3 empty 40' gives a sum of 15, and
		// the DG count of 2 comes from the dangerous-goods row's quantity.
		ModelCbfViewListDomain total = summary.get(summary.size() - 1);
		assertEquals("TOTAL", total.getPodCd());
		assertEquals("12", total.getSvf2());
		assertEquals("15", total.getSvsum());
		assertEquals("2", total.getSdgn2());

		VslSchedule schedule = new VslSchedule();
		schedule.setCode(no);
		// The container list is looked up by the CBF number put in the schedule's code. Three
		// entries are expected: the 12 full 20' first and the DG entry last.
		ArrayList<Cbf> containers = cbf.selectCbfList(schedule);
		assertEquals(3, containers.size());
		assertEquals("D2", containers.get(0).getSztp());
		assertEquals(12, containers.get(0).getIqty());
		assertEquals("DG", containers.get(2).getCargo());
	}

	@Test
	void nextCbfOfTheCallIsNumberedAndTakesThePreviousOne() {
		String first = newCbf();
		cbf.CbfVolumeList(new ArrayList<HashMap<String, Object>>(Arrays.asList(volume(first, "TRY", "4", "F", "7"))));
		String second = newCbf();
		// A number is the call's vessel, voyage, direction and POL followed by a two-digit
		// sequence: T32V + 0032 + E + KRPUS + 01, then 02 for the next.
		assertEquals("T32V0032EKRPUS01", first);
		assertEquals("T32V0032EKRPUS02", second);
		// Both CBFs of the call are counted.
		assertEquals(2, cbf.CheckNewCbfData(call()));

		HashMap<String, Object> map = call();
		map.put("bkgFcastNo", second);
		// Adjusting the second CBF and copying its special cargo takes the first CBF's volumes:
		// the 7 full 40' appear in the second CBF's grid.
		cbf.UpdateAdjustVolume(map);
		cbf.InsertBkgSpecialCargo(map);
		assertEquals("7", cbf.CbfVolume(map).get(0).getVf4Qty());
	}

	@Test
	void emptyCbfShowsTheLaneFavoritesAndTheOthers() {
		String no = newCbf();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("laneCd", "TRL");
		map.put("bkgNo", no);
		map.put("cateCd", "OPER");
		// The lane's favourite operators come first, with TRY at the top, and the blank operator
		// for the others closes the list.
		ArrayList<PodListDomain> operators = cbf.GetOperatorList(map);
		assertEquals("TRY", operators.get(0).getFavoriteCd());
		assertEquals(" ", operators.get(operators.size() - 1).getFavoriteCd());

		map.put("bkgFcastNo", no);
		ArrayList<CbfVolumeListDomain> grid = cbf.CbfVolume(map);
		// the lane's favourite ports KRPUS and CNSHA, each followed by its operator rows
		assertEquals("KRPUS", grid.get(0).getPodCd());
		assertEquals("TRY", grid.get(1).getOprCd());
		// Each favourite port row is followed by one row per operator. With n operators, KRPUS is
		// at 0, its operators at 1 to n, CNSHA at n+1, and the grid has 2(n+1) rows.
		assertEquals("CNSHA", grid.get(1 + operators.size()).getPodCd());
		assertTrue(grid.size() == 2 * (1 + operators.size()));
	}
}
