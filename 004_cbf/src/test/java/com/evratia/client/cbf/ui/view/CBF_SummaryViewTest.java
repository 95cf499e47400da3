/*
 * Checks the summary rows setConversionTree builds from a loaded CBF group. It uses a
 * CBF_SummaryView subclass that is allocated without its constructor, keeps the list handed to
 * setTree and ignores setComposite_seek. convert sets the private date format, adds two volume
 * records whose quantities are all "0", and invokes the private method. The tests expect the
 * special-cargo and breakbulk quantities to add up on every row, and getPodTable to give null
 * before any schedule is loaded.
 */
package com.evratia.client.cbf.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evratia.client.cbf.CbfTestSupport;
import com.evratia.client.common.plan.xml.XmlBaseCBFGroup;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/**
 * The summary rows that a loaded CBF file gives (setConversionTree). The view needs a running
 * workbench to be built, so the rows are taken from one made without its constructor.
 */
class CBF_SummaryViewTest {

	static class TreeProbe extends CBF_SummaryView {
		/**
		 * The list last passed to setTree; it stays null if setConversionTree never calls setTree.
		 */
		ArrayList<ModelCbfViewListDomain> rows;

		@Override
		public void setTree(ArrayList<ModelCbfViewListDomain> cbfList) {
			// A copy, so the rows checked are those handed over at the call.
			rows = new ArrayList<ModelCbfViewListDomain>(cbfList);
		}

		/**
		 * Left empty so the schedule panel of the half-built view is never touched.
		 */
		@Override
		public void setComposite_seek(OpenScheduleDomain schedule) {
		}
	}

	/**
	 * All eight volume quantities are "0", so the general volume adds nothing to the sums the
	 * tests check.
	 */
	private static CbfVolumeListDomain volume(String pod, String opr) {
		CbfVolumeListDomain v = new CbfVolumeListDomain();
		v.setPodCd(pod);
		v.setOprCd(opr);
		v.setVf2Qty("0");
		v.setVe2Qty("0");
		v.setVf4Qty("0");
		v.setVe4Qty("0");
		v.setVfhQty("0");
		v.setVehQty("0");
		v.setVflQty("0");
		v.setVelQty("0");
		return v;
	}

	private static CbfDgListDomain dg(String size, String unNo, String qty) {
		CbfDgListDomain d = new CbfDgListDomain();
		d.setPodCd("KRPUS");
		d.setOprCd("HJS");
		d.setCntrTpCd("N");
		d.setCntrSzCd(size);
		d.setUnNo(unNo);
		d.setCntrQty(qty);
		return d;
	}

	private static CbfReeferListDomain reefer(String size, String qty) {
		CbfReeferListDomain r = new CbfReeferListDomain();
		r.setPodCd("KRPUS");
		r.setOprCd("HJS");
		r.setCntrSzCd(size);
		r.setCntrQty(qty);
		return r;
	}

	private static CbfAwkListDomain awkward(String type, String qty) {
		CbfAwkListDomain a = new CbfAwkListDomain();
		a.setPodCd("KRPUS");
		a.setOprCd("HJS");
		a.setCntrTpCd(type);
		a.setCntrSzCd("2");
		a.setCntrQty(qty);
		return a;
	}

	private static ArrayList<ModelCbfViewListDomain> convert(XmlBaseCBFGroup root) throws Exception {
		TreeProbe view = CbfTestSupport.allocate(TreeProbe.class);
		Field format = CBF_SummaryView.class.getDeclaredField("dateFormat");
		format.setAccessible(true);
		// The constructor that would set this format never ran, so it is set here with a full
		// date-time pattern.
		format.set(view, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
		root.getVolume().add(volume("KRPUS", ""));
		root.getVolume().add(volume("", "HJS"));
		Method m = CBF_SummaryView.class.getDeclaredMethod("setConversionTree", XmlBaseCBFGroup.class);
		m.setAccessible(true);
		m.invoke(view, root);
		return view.rows;
	}

	@Test
	void specialCargoRecordsOfSeveralSizesForOneOperatorAddUpOnTheOperatorRow() throws Exception {
		XmlBaseCBFGroup root = new XmlBaseCBFGroup();
		root.setXmlHeader("VSL:0001:KRPUS:E:LN");
		// 20' DG: 2 (UN 1090) + 1 (UN 1203) = 3; the single 40' record gives 3.
		root.getDangerous().add(dg("2", "1090", "2"));
		root.getDangerous().add(dg("4", "1090", "3"));
		root.getDangerous().add(dg("2", "1203", "1"));
		// One 20' reefer and two of size H; in the awkward records, type O gives 1 and type F
		// gives 2, all 20'.
		root.getReefer().add(reefer("2", "1"));
		root.getReefer().add(reefer("H", "2"));
		root.getAwkward().add(awkward("O", "1"));
		root.getAwkward().add(awkward("F", "2"));

		ArrayList<ModelCbfViewListDomain> rows = convert(root);

		// rows: KRPUS, its operator HJS, TOTAL, TOTAL's operator HJS
		for (int row = 0; row < 4; row++) {
			// The assertion message names the field and row, so a failure shows which sum went
			// wrong.
			assertEquals("3", rows.get(row).getSdgn2(), "20' DG, row " + row);
			assertEquals("3", rows.get(row).getSdgn4(), "40' DG, row " + row);
			assertEquals("1", rows.get(row).getSr2(), "20' reefer, row " + row);
			assertEquals("2", rows.get(row).getSrh(), "40' HC reefer, row " + row);
			assertEquals("1", rows.get(row).getSako2(), "20' open top, row " + row);
			assertEquals("2", rows.get(row).getSakf2(), "20' flat rack, row " + row);
		}
	}

	@Test
	void breakBulkRecordsForOneOperatorAddUpOnTheOperatorRow() throws Exception {
		XmlBaseCBFGroup root = new XmlBaseCBFGroup();
		root.setXmlHeader("VSL:0001:KRPUS:E:LN");
		// Breakbulk records reuse the awkward builder (type B, size 2, POD KRPUS, operator HJS); 2
		// + 3 gives the expected 5.
		root.getBreakBulk().add(awkward("B", "2"));
		root.getBreakBulk().add(awkward("B", "3"));

		ArrayList<ModelCbfViewListDomain> rows = convert(root);

		for (int row = 0; row < 4; row++)
			assertEquals("5", rows.get(row).getSbb(), "break bulk, row " + row);
	}

	/** A file loaded before any schedule was retrieved: the DG grid's colour lookup finds no tables, in server mode. */
	@Test
	void podColoursBeforeAnyScheduleAreNone() throws Exception {
		// The core plug-in's static client is replaced with one on an empty preference store; the
		// replacement stays after the test.
		Field client = CorePlugin.class.getDeclaredField("client");
		client.setAccessible(true);
		client.set(null, new OasisClient(new PreferenceStore()));
		TreeProbe view = CbfTestSupport.allocate(TreeProbe.class);
		Field operTable = CBF_SummaryView.class.getDeclaredField("operTable");
		operTable.setAccessible(true);
		// An empty operator table, as before any schedule has been retrieved.
		operTable.set(view, new Hashtable<String, ArrayList<String>>());

		assertNull(view.getPodTable());
	}
}
