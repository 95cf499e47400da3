/*
 * Saves each bay's discharge quantity and crane assignments to a ".jobs" XML file next to the
 * plan, and loads them back into the bay model. saveLocalQtyFile collects the entries through
 * getQtyJobs and writes them keyed by bay ID, the section separator and a job type. Quantity
 * entries carry a blank job type in that key. convertLocalQtyFile reads the file back and sorts
 * entries by that key suffix into quantity and crane lists. It then passes both lists to
 * setAssignedBayValue, which applies them only to bays that exist on the current vessel.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.ValueForBay;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class BayValueRoot extends XmlBaseGroup {
	/**
	 * Job type codes stored in crane entries; setAssignedBayValue maps "L" to crane type 1 and "S"
	 * to 2, and any other code, including "D", to 0.
	 */
	private static String JOB_DIS = "D";
	private static String JOB_LOAD = "L";
	private static String JOB_SHIFT = "S";

	public BayValueRoot() {

	}

	/**
	 * Reads the .jobs file belonging to the plan file <br>
	 * name: xmlfile name<br>
	 * contents: stored configurations of Crane at each Bay, Quantity of disch(D) job
	 */
	public static void convertLocalQtyFile(String path) {
		// The name saveLocalQtyFile writes: "plan.xml" gives "plan.jobs", "PLAN.XML" gives
		// "PLAN.XML.jobs".
		String file = path.replace(".xml", "") + ".jobs";

		File ifile = new File(file);

		// With no .jobs file, the assignments are loaded through openBayAssignValue outside
		// standalone mode; in standalone mode nothing is applied.
		if (!ifile.exists()) {
			if( !OasisDataManager.isBStandAlone( ) )
			{
				OasisDataManager.getInstance().openBayAssignValue();
			}
			return;
		}

		try {

			XmlBaseGroup root = (XmlBaseGroup) fromXML(file, XmlBaseGroup.class);

			Hashtable datas = root.getChildren();

			ArrayList disjob = new ArrayList();
			ArrayList cranejob = new ArrayList();

			for (Iterator ir = datas.keySet().iterator(); ir.hasNext();) {
				String key = ir.next().toString();
				// Discharge entries are saved with a single space after the separator, so the
				// second part exists and trims to empty, which sends them to the quantity list.
				String[] key2 = key.split(XmlBaseGroup.section);

				ValueForBay vbay = (ValueForBay) datas.get(key);

				// a non-blank job type after the separator marks a crane assignment
				if (key2[1].trim().length() > 0) {
					cranejob.add(vbay);
				} else {
					disjob.add(vbay);
				}
			}

			// Both lists are filled completely before anything is applied, so a failure while
			// reading leaves every bay unchanged.
			setAssignedBayValue(disjob, cranejob, true);

		} catch (Exception e) {
			// Any failure is only printed, whether from parsing, a cast, or a non-numeric quantity
			// thrown from setAssignedBayValue; in the last case, bays handled before the bad entry
			// keep their new values.
			System.out.println("Convert bay jobs -" + e.getMessage());
		}

	}

	/**
	 * Writes the .jobs file belonging to the plan file <br>
	 * name: xmlfile name<br>
	 * contents: stored each Bay, Quantity of disch(D) job <br>
	 * contents: stored Crane of disch(D)/load(L)/shift(S) job at each Bay
	 */
	public static void saveLocalQtyFile(String path) {
		String file = path.replace(".xml", "");
		file += ".jobs";

		File ifile = new File(file);

		// The old file is removed first, so a save that stops early, such as one without a voyage
		// number, leaves no .jobs file behind.
		if (ifile.exists()) {
			ifile.delete();
		}

		try {
			VslSchedule skd = OasisDataManager.getIndicator();

			if (skd.getVoyNo() == null) {
				return;
			}
			XmlBaseGroup root = new XmlBaseGroup();

			// getQtyJobs is called once per list, and each call rebuilds both lists from the
			// current bays; index 0 holds quantities and index 1 holds crane entries.
			ArrayList disjob = getQtyJobs()[0];

			for (int i = 0; i < disjob.size(); i++) {
				ValueForBay vbay = (ValueForBay) disjob.get(i);

				root.addChild(vbay.getID() + XmlBaseGroup.section + " ", vbay);
			}

			ArrayList cranejob = getQtyJobs()[1];

			for (int i = 0; i < cranejob.size(); i++) {
				ValueForBay vbay = (ValueForBay) cranejob.get(i);

				// The job type in the key keeps one bay's entries apart; for example, bay "12" can
				// hold one blank-typed quantity entry plus up to three crane entries typed "D",
				// "L" and "S".
				root.addChild(vbay.getID() + XmlBaseGroup.section + vbay.getJobType(), vbay);
			}

			root.toXML(file);

		} catch (Exception e) {
			System.out.println("Make bay jobs -" + e.getMessage());
		}

	}

	/**
	 * Setting values to the model
	 */
	public static void setAssignedBayValue(ArrayList disjob, ArrayList cranejob, boolean bCqty) {
		VslSchedule skd = OasisDataManager.getIndicator();

		int ibay = 0;

		for (int i = 0; i < disjob.size(); i++) {
			ValueForBay vbay = (ValueForBay) disjob.get(i);

			// Quantities must be numeric strings; otherwise NumberFormatException propagates to
			// the caller.
			int iqty = Integer.valueOf(vbay.getValue());

			if (OasisDataManager.getMyVessel().getBay(vbay.getID()) != null) {
				ibay = OasisDataManager.getMyVessel().getBay(vbay.getID()).getBayIdx();
				// Discharge quantities are recorded against the port of the current schedule.
				OasisDataManager.getObay(ibay).setDischargeQty(skd.getPort(), iqty);
			}
		}

		for (int i = 0; i < cranejob.size(); i++) {
			ValueForBay vbay = (ValueForBay) cranejob.get(i);

			if (OasisDataManager.getMyVessel().getBay(vbay.getID()) != null) {
				ibay = OasisDataManager.getMyVessel().getBay(vbay.getID()).getBayIdx();
				OasisBay obay = OasisDataManager.getObay(ibay);
				int type = 0;

				if (vbay.getJobType().equals(BayValueRoot.JOB_LOAD))
					type = 1;

				if (vbay.getJobType().equals(BayValueRoot.JOB_SHIFT))
					type = 2;

				// The stored value is the crane id written by getQtyJobs.
				obay.setCrane(type, vbay.getValue(), bCqty);
			}

		}

	}

	/**
	 * get discharge quantities and Crane assign information <br>
	 * result { discharge jobs, crane jobs }
	 */
	public static ArrayList[] getQtyJobs() {
		ValueForBay vbay;
		ArrayList disjob = new ArrayList();
		ArrayList cranejob = new ArrayList();

		// Walks every bay by index and emits one crane entry per assigned job, so a bay yields
		// zero to three crane entries.
		for (int i = 0; i < OasisDataManager.getObays().size(); i++) {
			OasisBay obay = OasisDataManager.getObay(i);

			Crane crane = obay.getCrane(OasisBay.JOB_DIS);
			if (crane != null) {

				vbay = new ValueForBay();
				vbay.setID(obay.getBay().getBayNo());
				vbay.setJobType(JOB_DIS);
				vbay.setValue(crane.getId());

				cranejob.add(vbay);
			}

			crane = obay.getCrane(OasisBay.JOB_LOAD);
			if (crane != null) {
				vbay = new ValueForBay();
				vbay.setID(obay.getBay().getBayNo());
				vbay.setJobType(JOB_LOAD);
				vbay.setValue(crane.getId());

				cranejob.add(vbay);
			}

			crane = obay.getCrane(OasisBay.JOB_SHIFT);
			if (crane != null) {
				vbay = new ValueForBay();
				vbay.setID(obay.getBay().getBayNo());
				vbay.setJobType(JOB_SHIFT);
				vbay.setValue(crane.getId());

				cranejob.add(vbay);
			}

			int qty = obay.getQty(OasisBay.JOB_DIS);

			// Only positive discharge quantities are kept; these entries get no job type, which
			// the saver replaces with a blank.
			if (qty > 0) {
				vbay = new ValueForBay();
				vbay.setID(obay.getBay().getBayNo());
				vbay.setValue(String.valueOf(qty));

				disjob.add(vbay);
			}
		}

		return new ArrayList[] { disjob, cranejob };
	}
}
