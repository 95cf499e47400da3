/*
 * Builds a TDR text file from the discharge, load, shift, restow and special-cargo lists held in
 * TrdrModels, and saves it where the user chooses. run only proceeds when TrdrModels.chkTdrUpload
 * is set, and takes the vessel, voyage, direction and port from SelectVvd's static fields to
 * propose a file name. It then drives TdrParser through a fixed order of static calls:
 * newTdrParser, the header, lifting summaries, lifting details, void, special, restow, 45ft, DM,
 * transship, COD and misplaced details, then setTdrTotal, and finally getTdrString. The private
 * helpers turn TrdrSummary or VContainer lists into TdrLifting totals or TrdrMovement rows,
 * bucketed by the size codes "2", "3", "4", "H" and "L". Each misplaced list is written twice,
 * once with "NR" and once with its own code.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.trdr.obj.TdrLifting;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.obj.TrdrMovement;
import com.evratia.client.report.trdr.obj.TrdrVersion;
import com.evratia.client.report.trdr.parser.TdrParser;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.TrdrSummary;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class ExportTdrFileAction extends Action {

	private static Logger log = Logger.getLogger(ExportTdrFileAction.class);
	/**
	 * Gives the shell that parents the save dialog in run.
	 */
	private IWorkbenchWindow window;
	/**
	 * One helper per action, used for the RF and DG special lists and, in getVoidSt, to work out a
	 * container's slot count.
	 */
	private ExportFile export = new ExportFile();

	/**
	 * Sets the menu label and the save_as.ico image; the window is kept for the file dialog.
	 */
	public ExportTdrFileAction(IWorkbenchWindow window) {
		this.window = window;
		this.setText("Save as TDR File for Interliv");
		this.setImageDescriptor(ResourceImages
				.getImageDescriptor("save_as.ico"));
	}

	public void run() {

		// Stops before any dialog or file work when the upload flag is false, so no file is
		// written from data that has not been uploaded.
		if (TrdrModels.chkTdrUpload == false) {
			MessageDialog.openError(null, "TDR upload",
					"You must upload to database before making TDR-file");
			return;
		}

		VslSchedule sked = SelectVvd.sked;

		String path = Activator.getDefault().getPreferences().getString(
				"path.rdr");
		// The vessel code adds a subfolder to the preferred path; with an empty code the base path
		// is used as is.
		if (!(StringUtils.isEmpty(sked.getVslCode())))
			path += File.separator + sked.getVslCode();

		Common.madeFolder(path);

		FileDialog d = new FileDialog(window.getShell(), SWT.SAVE);
		d.setFilterNames(new String[] { "TDR Files (*.tdr)", "All Files (*.*)" });
		d.setFilterExtensions(new String[] { "*." + TrdrConstants.TDR_EXTENTION,
				"*.*" });
		d.setFilterPath(path);
		// The default name joins the last two characters of vsl and voy, dir, and the last three
		// of port; for vsl "ABCD", voy "0123", dir "E" and port "KRPUS" it gives "CD23EPUS." plus
		// the TDR extension.
		d.setFileName(SelectVvd.vsl.substring(SelectVvd.vsl.length() - 2)
				+ SelectVvd.voy.substring(SelectVvd.voy.length() - 2)
				+ SelectVvd.dir
				+ SelectVvd.port.substring(SelectVvd.port.length() - 3) + "."
				+ TrdrConstants.TDR_EXTENTION);
		// A null result means the dialog was cancelled, and nothing is built or written.
		if (d.open() == null) {
			return;
		}
		// Uses the folder the user ended in, which may differ from the proposed path.
		String dat_file = d.getFilterPath() + "/" + d.getFileName();

		// Every later TdrParser call feeds the same parser, so this call comes first and
		// getTdrString is read only after setTdrTotal.
		TdrParser.newTdrParser();

		// TDR Header
		TrdrVersion trdrVersion = new TrdrVersion();
		trdrVersion.setRecordId("00");
		trdrVersion.setMessageType("TDR");

		String oprCd = "";

		// Looks up class type A-001 as of now; the first entry's class code becomes the company in
		// the header.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clssTpCd", "A-001");
		map.put("crntDt", new Date());

		ArrayList<SystemClassCodeListDomain> rtnList = CodeManagerServer
				.getInstance().selectSystemClassCodeList(map);
		// With no matching entries the company falls back to "CLT".
		if (rtnList.size() == 0) {
			oprCd = "CLT";
		} else {
			oprCd = rtnList.get(0).getClssCd();
		}

		trdrVersion.setCompany(oprCd);

		trdrVersion.setVersionNo("5599");

		TdrParser.setTdrHeader(trdrVersion, TrdrModels.tdrHead);

		// Tml Performance
		if (TrdrModels.tdrGc.getArrayList().size() > 0) {
			// The terminal performance record is added only when tdrGc has rows; with an empty
			// list no such record is written.
			TdrParser.setTmlPerformance(TrdrModels.tdrTml,
					TrdrModels.tdrGc.getArrayList(), TrdrModels.tdrHead);
		}

		// Total Lift Summary
		// Discharge
		TdrParser
				.setTdrLifting(getTdrSummary(TrdrModels.tdrInSum), "DS");
		// Load
		TdrParser.setTdrLifting(getTdrSummaryInOut(TrdrModels.tdrOutIntSum,
				TrdrModels.tdrOutMainSum), "LD");
		// Shift
		TdrParser.setTdrLifting(getTdrSummaryInOut(TrdrModels.tdrOutIntSt,
				TrdrModels.tdrOutMainSt), "ST");
		// Stowage RESTOW
		TdrParser
				.setTdrLifting(getTdrRestowSummary(TrdrModels.tdrShift), "RE");

		// Cargo Detail(Lifting Detail)
		// Discharge
		TdrParser.setTdrLiftDetail(changeTrdrMovement(TrdrModels.tdrInSum), "DS",
				"1");
		// Loading Main
		TdrParser
				.setTdrLiftDetail(changeTrdrMovementStatus(TrdrModels.tdrOutMainSum,
						"LD"), "LD", "0");
		// Loading Interliv
		TdrParser.setTdrLiftDetail(changeTrdrMovementStatus(TrdrModels.tdrOutIntSum,
				"LD"), "LD", "1");
		// Shift Main
		TdrParser
				.setTdrLiftDetail(changeTrdrMovementStatus2(TrdrModels.tdrOutMainSt,
						"ST"), "ST", "0");
		// Shift Interliv
		TdrParser
				.setTdrLiftDetail(changeTrdrMovementStatus2(TrdrModels.tdrOutIntSt,
						"ST"), "ST", "1");

		// cargo detail(void)
		TdrParser.setTdrDetailVoid(TrdrModels.tdrInAk, "AK", "DS");
		// The void lists are written per type, AK and BB, inbound as DS and outbound as LD.
		TdrParser.setTdrDetailVoid(TrdrModels.tdrInBb, "BB", "DS");
		TdrParser.setTdrDetailVoid(TrdrModels.tdrOutAk, "AK", "LD");
		TdrParser.setTdrDetailVoid(TrdrModels.tdrOutBb, "BB", "LD");

		// Cargo detail(Special)
		// RF
		TdrParser.setTdrDetailSpcl(export.getRdrRf(TrdrModels.tdrInRf), "RF",
				"DS");
		// DG
		TdrParser.setTdrDetailSpcl(export.getRdrDg(TrdrModels.tdrInDg), "DG",
				"DS");
		// RF
		TdrParser.setTdrDetailSpcl(export.getRdrRf(TrdrModels.tdrOutRf), "RF",
				"LD");
		// DG
		TdrParser.setTdrDetailSpcl(export.getRdrDg(TrdrModels.tdrOutDg), "DG",
				"LD");

		// Cargo Detail(Shift)
		TdrParser.setTdrDetailRestow(TrdrModels.tdrShift, "RE");

		// Cargo Detail 45ft(45)
		TdrParser.setTdrDetailOther(TrdrModels.tdrIn45, "DS", "45", "46");
		// Both 45ft lists use record code 46; only the DS or LD argument tells them apart.
		TdrParser.setTdrDetailOther(TrdrModels.tdrOut45, "LD", "45", "46");

		// Cargo Detail(DM)
		TdrParser.setTdrDetailOther(TrdrModels.tdrInDm, "DS", "DM", "47");
		// The DM lists share code 47 in the same way, and the transship list that follows uses
		// "XX" with code 51.
		TdrParser.setTdrDetailOther(TrdrModels.tdrOutDm, "LD", "DM", "47");

		// Cargo Detail TransShip
		TdrParser.setTdrDetailOther(TrdrModels.tdrTransship, "XX", "NR", "51");

		// Cargo Detail(Cod)
		TdrParser.setTdrDetailCod(TrdrModels.tdrCod);

		// Cargo Detail Misplaced
		// Short Landing Expected
		TdrParser.setTdrDetailOther(TrdrModels.tdrShortLandMisHndl, "SD", "NR",
				"54");
		// Over Landing Expected
		TdrParser.setTdrDetailOther(TrdrModels.tdrOverLandMisHndl, "OD", "NR",
				"54");
		// Short Loading Expected
		TdrParser.setTdrDetailOther(TrdrModels.tdrShortLoadMisHndl, "SL", "NR",
				"54");
		// Over Loading Expected
		TdrParser.setTdrDetailOther(TrdrModels.tdrOverLoadMisHndl, "OL", "NR",
				"54");

		// Short Landing Actual
		TdrParser.setTdrDetailOther(TrdrModels.tdrShortLandMisHndl, "SD", "SD",
				"54");
		// Over Landing Actual
		TdrParser.setTdrDetailOther(TrdrModels.tdrOverLandMisHndl, "OD", "OD",
				"54");
		// Short Loading Actual
		TdrParser.setTdrDetailOther(TrdrModels.tdrShortLoadMisHndl, "SL", "SL",
				"54");
		// Over Loading Actual
		TdrParser.setTdrDetailOther(TrdrModels.tdrOverLoadMisHndl, "OL", "OL",
				"54");

		// move total
		TdrParser.setTdrTotal();

		// The whole parser output is written in one call to the chosen file, replacing any file of
		// that name.
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(dat_file));
			out.write(TdrParser.getTdrString());
			out.close();

			MessageDialog.openInformation(null, "TDR Save", "Success!");
		} catch (IOException e) {
			// On an IOException the error is only logged; no dialog is shown and the success
			// message is skipped.
			log.error(e);
		}

	}

	/**
	 * Totals moves and weights per size bucket over a list of TrdrSummary rows, each row adding
	 * its qty and wgt.
	 */
	private TdrLifting getTdrSummary(ArrayList summary) {
		TdrLifting lift = new TdrLifting();
		int move20 = 0;
		int move40 = 0;
		int moveHc = 0;
		int move45 = 0;
		int move2h = 0;
		float weight20 = 0;
		float weight40 = 0;
		float weightHc = 0;
		float weight45 = 0;
		float weight2h = 0;

		for (int i = 0; i < summary.size(); i++) {
			TrdrSummary ts = (TrdrSummary) summary.get(i);

			// Only size codes 2, 3, 4, H and L are counted; a row with any other code is skipped.
			if ("2".equals(ts.getSize())) {
				move20 = move20 + ts.getQty();
				weight20 = weight20 + ts.getWgt();
			} else if ("3".equals(ts.getSize())) {
				move2h = move2h + ts.getQty();
				weight2h = weight2h + ts.getWgt();
			} else if ("4".equals(ts.getSize())) {
				move40 = move40 + ts.getQty();
				weight40 = weight40 + ts.getWgt();
			} else if ("H".equals(ts.getSize())) {
				moveHc = moveHc + ts.getQty();
				weightHc = weightHc + ts.getWgt();
			} else if ("L".equals(ts.getSize())) {
				move45 = move45 + ts.getQty();
				weight45 = weight45 + ts.getWgt();
			}

		}
		// Weights are formatted with "#.#", at most one decimal and no trailing zero: 60.5 stays
		// "60.5", 25.0 becomes "25", 1234.56 becomes "1234.6".
		lift.setMove20(String.valueOf(move20));
		lift.setWeight20(String.valueOf(new DecimalFormat("#.#")
				.format(weight20)));
		lift.setMove2h(String.valueOf(move2h));
		lift.setWeight2h(String.valueOf(new DecimalFormat("#.#")
				.format(weight2h)));

		lift.setMove40(String.valueOf(move40));
		lift.setWeight40(String.valueOf(new DecimalFormat("#.#")
				.format(weight40)));

		lift.setMoveHc(String.valueOf(moveHc));
		lift.setWeightHc(String.valueOf(new DecimalFormat("#.#")
				.format(weightHc)));

		lift.setMove45(String.valueOf(move45));
		lift.setWeight45(String.valueOf(new DecimalFormat("#.#")
				.format(weight45)));

		return lift;
	}

	/**
	 * Same totals as getTdrSummary, but over two lists added together, so interliv and main rows
	 * for LD or ST make one summary.
	 */
	private TdrLifting getTdrSummaryInOut(ArrayList inSum, ArrayList outSum) {
		TdrLifting lift = new TdrLifting();
		int move20 = 0;
		int move40 = 0;
		int moveHc = 0;
		int move45 = 0;
		int move2h = 0;
		float weight20 = 0;
		float weight40 = 0;
		float weightHc = 0;
		float weight45 = 0;
		float weight2h = 0;

		// A null list adds nothing, so either list may be null; if both are, every count is "0".
		if (inSum != null) {
			for (int i = 0; i < inSum.size(); i++) {
				TrdrSummary ts = (TrdrSummary) inSum.get(i);

				if ("2".equals(ts.getSize())) {
					move20 = move20 + ts.getQty();
					weight20 = weight20 + ts.getWgt();
				} else if ("3".equals(ts.getSize())) {
					move2h = move2h + ts.getQty();
					weight2h = weight2h + ts.getWgt();
				} else if ("4".equals(ts.getSize())) {
					move40 = move40 + ts.getQty();
					weight40 = weight40 + ts.getWgt();
				} else if ("H".equals(ts.getSize())) {
					moveHc = moveHc + ts.getQty();
					weightHc = weightHc + ts.getWgt();
				} else if ("L".equals(ts.getSize())) {
					move45 = move45 + ts.getQty();
					weight45 = weight45 + ts.getWgt();
				}

			}
		}

		if (outSum != null) {
			for (int i = 0; i < outSum.size(); i++) {
				TrdrSummary ts = (TrdrSummary) outSum.get(i);

				if ("2".equals(ts.getSize())) {
					move20 = move20 + ts.getQty();
					weight20 = weight20 + ts.getWgt();
				} else if ("3".equals(ts.getSize())) {
					move2h = move2h + ts.getQty();
					weight2h = weight2h + ts.getWgt();
				} else if ("4".equals(ts.getSize())) {
					move40 = move40 + ts.getQty();
					weight40 = weight40 + ts.getWgt();
				} else if ("H".equals(ts.getSize())) {
					moveHc = moveHc + ts.getQty();
					weightHc = weightHc + ts.getWgt();
				} else if ("L".equals(ts.getSize())) {
					move45 = move45 + ts.getQty();
					weight45 = weight45 + ts.getWgt();
				}

			}
		}

		lift.setMove20(String.valueOf(move20));
		lift.setWeight20(String.valueOf(new DecimalFormat("#.#")
				.format(weight20)));
		lift.setMove2h(String.valueOf(move2h));
		lift.setWeight2h(String.valueOf(new DecimalFormat("#.#")
				.format(weight2h)));

		lift.setMove40(String.valueOf(move40));
		lift.setWeight40(String.valueOf(new DecimalFormat("#.#")
				.format(weight40)));

		lift.setMoveHc(String.valueOf(moveHc));
		lift.setWeightHc(String.valueOf(new DecimalFormat("#.#")
				.format(weightHc)));

		lift.setMove45(String.valueOf(move45));
		lift.setWeight45(String.valueOf(new DecimalFormat("#.#")
				.format(weight45)));

		return lift;
	}

	/**
	 * Restow totals come from VContainer rows, not summaries: each container counts as one move
	 * and adds its own weight.
	 */
	private TdrLifting getTdrRestowSummary(ArrayList summary) {

		TdrLifting lift = new TdrLifting();
		int move20 = 0;
		int move40 = 0;
		int moveHc = 0;
		int move45 = 0;
		int move2h = 0;
		float weight20 = 0;
		float weight40 = 0;
		float weightHc = 0;
		float weight45 = 0;
		float weight2h = 0;

		for (int i = 0; i < summary.size(); i++) {
			VContainer cntr = (VContainer) summary.get(i);

			if ("2".equals(cntr.getSize())) {
				move20++;
				weight20 += cntr.getWeight();
			} else if ("3".equals(cntr.getSize())) {
				move2h++;
				weight2h += cntr.getWeight();
			} else if ("4".equals(cntr.getSize())) {
				move40++;
				weight40 += cntr.getWeight();
			} else if ("H".equals(cntr.getSize())) {
				moveHc++;
				weightHc += cntr.getWeight();
			} else if ("L".equals(cntr.getSize())) {
				move45++;
				weight45 += cntr.getWeight();
			}

		}

		lift.setMove20(String.valueOf(move20));
		lift.setWeight20(String.valueOf(new DecimalFormat("#.#")
				.format(weight20)));
		lift.setMove2h(String.valueOf(move2h));
		lift.setWeight2h(String.valueOf(new DecimalFormat("#.#")
				.format(weight2h)));

		lift.setMove40(String.valueOf(move40));
		lift.setWeight40(String.valueOf(new DecimalFormat("#.#")
				.format(weight40)));

		lift.setMoveHc(String.valueOf(moveHc));
		lift.setWeightHc(String.valueOf(new DecimalFormat("#.#")
				.format(weightHc)));

		lift.setMove45(String.valueOf(move45));
		lift.setWeight45(String.valueOf(new DecimalFormat("#.#")
				.format(weight45)));

		return lift;
	}

	/**
	 * Turns discharge summary rows into TrdrMovement rows, merging runs of consecutive rows that
	 * share operator and full/empty type. For rows (A,F), (A,R), (B,E) it returns two movements,
	 * one for A full and one for B empty. Rows are not sorted here, so the same operator and type
	 * split into several movements if they are not next to each other.
	 */
	private ArrayList changeTrdrMovement(ArrayList summary) {

		ArrayList result = new ArrayList();
		TrdrSummary ts = new TrdrSummary();
		TrdrMovement move = new TrdrMovement();
		String pod = "";
		String oper = "";
		String fe = "";
		String pol = "";
		String pod2 = "";
		String oper2 = "";
		String fe2 = "";

		for (int i = 0; i < summary.size(); i++) {
			ts = (TrdrSummary) summary.get(i);

			pod = ts.getPod();
			oper = ts.getOper();
			fe = ts.getType();

			// Type R is counted as F, so R and F rows with the same operator fall into one
			// movement.
			if ("R".equals(fe)) {
				fe = "F";
			}

			// The first row's pod becomes the pol of every movement in the result.
			if (i == 0) {
				pol = ts.getPod();
			}

			if (i != 0) {
				// A change of operator or type closes the current movement. The pod is not part of
				// the key, so the movement takes the pod of its last row.
				if (!oper.equals(oper2) || !fe.equals(fe2)) {
					move.setPol(pol);
					move.setPod(pod2);
					move.setOper(oper2);
					move.setFe(fe2);
					result.add(move);
					move = new TrdrMovement();
				}
			}

			// Counts and weights are read back from the movement's own strings, so a new
			// TrdrMovement must start with parseable numeric values.
			if ("2".equals(ts.getSize())) {
				move.setMove20(String.valueOf(Integer.parseInt(move.getMove20())
						+ ts.getQty()));
				// The weight is rounded to "#.#" at each row, not once at the end: rows of 10.04
				// and 10.04 give "10" then "20", not "20.1".
				move.setWeight20(String.valueOf(new DecimalFormat("#.#")
						.format(Float.parseFloat(move.getWeight20())
								+ ts.getWgt())));
			} else if ("3".equals(ts.getSize())) {
				move.setMove2h(String.valueOf(Integer.parseInt(move.getMove2h())
						+ ts.getQty()));
				move.setWeight2h(String.valueOf(new DecimalFormat("#.#")
						.format(Float.parseFloat(move.getWeight2h())
								+ ts.getWgt())));
			} else if ("4".equals(ts.getSize())) {
				move.setMove40(String.valueOf(Integer.parseInt(move.getMove40())
						+ ts.getQty()));
				move.setWeight40(String.valueOf(new DecimalFormat("#.#")
						.format(Float.parseFloat(move.getWeight40())
								+ ts.getWgt())));
			} else if ("H".equals(ts.getSize())) {
				move.setMoveHc(String.valueOf(Integer.parseInt(move.getMoveHc())
						+ ts.getQty()));
				move.setWeightHc(String.valueOf(new DecimalFormat("#.#")
						.format(Float.parseFloat(move.getWeightHc())
								+ ts.getWgt())));
			} else if ("L".equals(ts.getSize())) {
				int move45 = Integer.parseInt(move.getMove45()) + ts.getQty();
				move.setMove45(String.valueOf(move45));
				move.setWeight45(String.valueOf(new DecimalFormat("#.#")
						.format(Float.parseFloat(move.getWeight45())
								+ ts.getWgt())));
			}

			// These remember the row just added, so the next row's key is compared against it and
			// the final movement takes its values.
			pod2 = ts.getPod();
			oper2 = ts.getOper();
			fe2 = ts.getType();

			if ("R".equals(fe2)) {
				fe2 = "F";
			}

		}

		// The last open movement is added only when there was at least one row; an empty list
		// returns an empty result.
		if (summary.size() > 0) {
			move.setPol(pol);
			move.setPod(pod2);
			move.setOper(oper2);
			move.setFe(fe2);
			result.add(move);
		}

		return result;

	}

	/**
	 * Groups consecutive summary rows by pod, operator and type (R counted as F) into TrdrMovement
	 * rows with an empty pol. Totals are kept in local counters and copied into the movement when
	 * its group closes.
	 */
	private ArrayList changeTrdrMovementStatus(ArrayList summary, String status) {

		ArrayList result = new ArrayList();
		TrdrSummary ts = new TrdrSummary();
		TrdrMovement move = new TrdrMovement();
		String pod = "";
		String oper = "";
		String fe = "";
		String pod2 = "";
		String oper2 = "";
		String fe2 = "";
		int move20 = 0;
		int move40 = 0;
		int moveHc = 0;
		int move45 = 0;
		int move2h = 0;
		float weight20 = 0.0F;
		float weight40 = 0.0F;
		float weightHc = 0.0F;
		float weight45 = 0.0F;
		float weight2h = 0.0F;

		Hashtable ht = new Hashtable();

		for (int i = 0; i < summary.size(); i++) {
			ts = (TrdrSummary) summary.get(i);

			pod = ts.getPod();
			oper = ts.getOper();
			fe = ts.getType();

			if ("R".equals(fe)) {
				fe = "F";
			}

			if (i != 0) {
				// Any change of pod, operator or type closes the group; the movement takes the key
				// of the previous row.
				if (!pod.equals(pod2) || !oper.equals(oper2)
						|| !fe.equals(fe2)) {
					move.setPol("");
					move.setPod(pod2);
					move.setOper(oper2);
					move.setFe(fe2);

					Hashtable tmpHt = (Hashtable) ht.get(pod2);
					if (tmpHt != null && tmpHt.get(oper2) != null
							&& "F".equals(fe2)) {
						move.setAddTotal((String) tmpHt.get(oper2));
					}

					// The counters are copied into the movement only here and in the final flush,
					// so they must be reset right after.
					move.setMove20(String.valueOf(move20));
					move.setWeight20(String.valueOf(new DecimalFormat("#.#")
							.format(weight20)));
					move.setMove2h(String.valueOf(move2h));
					move.setWeight2h(String.valueOf(new DecimalFormat("#.#")
							.format(weight2h)));

					move.setMove40(String.valueOf(move40));
					move.setWeight40(String.valueOf(new DecimalFormat("#.#")
							.format(weight40)));

					move.setMoveHc(String.valueOf(moveHc));
					move.setWeightHc(String.valueOf(new DecimalFormat("#.#")
							.format(weightHc)));

					move.setMove45(String.valueOf(move45));
					move.setWeight45(String.valueOf(new DecimalFormat("#.#")
							.format(weight45)));

					result.add(move);

					// The reset runs before the current row is added, so that row starts the new
					// group.
					move20 = 0;
					move40 = 0;
					moveHc = 0;
					move45 = 0;
					move2h = 0;
					weight20 = 0;
					weight40 = 0;
					weightHc = 0;
					weight45 = 0;
					weight2h = 0;

					move = new TrdrMovement();
				}
			}

			if ("2".equals(ts.getSize())) {
				move20 = move20 + ts.getQty();
				weight20 = weight20 + ts.getWgt();
			} else if ("3".equals(ts.getSize())) {
				move2h = move2h + ts.getQty();
				weight2h = weight2h + ts.getWgt();
			} else if ("4".equals(ts.getSize())) {
				move40 = move40 + ts.getQty();
				weight40 = weight40 + ts.getWgt();
			} else if ("H".equals(ts.getSize())) {
				moveHc = moveHc + ts.getQty();
				weightHc = weightHc + ts.getWgt();
			} else {
				// Unlike the summary methods, any size code other than 2, 3, 4 and H, not only L,
				// is counted in the 45 bucket.
				move45 = move45 + ts.getQty();
				weight45 = weight45 + ts.getWgt();
			}

			pod2 = ts.getPod();
			oper2 = ts.getOper();
			fe2 = ts.getType();

			if ("R".equals(fe2)) {
				fe2 = "F";
			}

		}

		// Closes the last group the same way as inside the loop; an empty list gives an empty
		// result.
		if (summary.size() > 0) {
			move.setPol("");
			move.setPod(pod2);
			move.setOper(oper2);
			move.setFe(fe2);
			Hashtable tmpHt = (Hashtable) ht.get(pod2);
			if (tmpHt != null && tmpHt.get(oper2) != null && "F".equals(fe2)) {
				move.setAddTotal((String) tmpHt.get(oper2));
			}

			move.setMove20(String.valueOf(move20));
			move.setWeight20(String.valueOf(new DecimalFormat("#.#")
					.format(weight20)));
			move.setMove2h(String.valueOf(move2h));
			move.setWeight2h(String.valueOf(new DecimalFormat("#.#")
					.format(weight2h)));

			move.setMove40(String.valueOf(move40));
			move.setWeight40(String.valueOf(new DecimalFormat("#.#")
					.format(weight40)));

			move.setMoveHc(String.valueOf(moveHc));
			move.setWeightHc(String.valueOf(new DecimalFormat("#.#")
					.format(weightHc)));

			move.setMove45(String.valueOf(move45));
			move.setWeight45(String.valueOf(new DecimalFormat("#.#")
					.format(weight45)));

			result.add(move);
		}

		return result;

	}

	/**
	 * Groups shift rows by pod, operator and raw type into TrdrMovement rows. Type R is not
	 * changed to F here, so R and F rows stay in separate groups. Full groups also get an added
	 * total from the outbound void shift containers.
	 */
	private ArrayList changeTrdrMovementStatus2(ArrayList summary, String status) {

		ArrayList result = new ArrayList();
		TrdrSummary ts = new TrdrSummary();
		TrdrMovement move = new TrdrMovement();
		String pod = "";
		String oper = "";
		String fe = "";
		String pod2 = "";
		String oper2 = "";
		String fe2 = "";
		int move20 = 0;
		int move40 = 0;
		int moveHc = 0;
		int move45 = 0;
		int move2h = 0;
		float weight20 = 0.0F;
		float weight40 = 0.0F;
		float weightHc = 0.0F;
		float weight45 = 0.0F;
		float weight2h = 0.0F;

		for (int i = 0; i < summary.size(); i++) {
			ts = (TrdrSummary) summary.get(i);

			pod = ts.getPod();
			oper = ts.getOper();
			fe = ts.getType();

			if (i != 0) {
				if (!pod.equals(pod2) || !oper.equals(oper2)
						|| !fe.equals(fe2)) {
					move.setPol("");
					move.setPod(pod2);
					move.setOper(oper2);
					move.setFe(fe2);
					move.setMove20(String.valueOf(move20));
					move.setWeight20(String.valueOf(new DecimalFormat("#.#")
							.format(weight20)));
					move.setMove2h(String.valueOf(move2h));
					move.setWeight2h(String.valueOf(new DecimalFormat("#.#")
							.format(weight2h)));
					move.setMove40(String.valueOf(move40));
					move.setWeight40(String.valueOf(new DecimalFormat("#.#")
							.format(weight40)));
					move.setMoveHc(String.valueOf(moveHc));
					move.setWeightHc(String.valueOf(new DecimalFormat("#.#")
							.format(weightHc)));
					move.setMove45(String.valueOf(move45));
					move.setWeight45(String.valueOf(new DecimalFormat("#.#")
							.format(weight45)));

					// Save AddTotal
					if ("F".equals(fe2)) {
						// For a full group the added total is the slot count from getVoidSt for
						// that operator and pod.
						move.setAddTotal(String.valueOf(getVoidSt(oper2, pod2)));
					}

					result.add(move);

					move20 = 0;
					move40 = 0;
					moveHc = 0;
					move45 = 0;
					move2h = 0;
					weight20 = 0;
					weight40 = 0;
					weightHc = 0;
					weight45 = 0;
					weight2h = 0;

					move = new TrdrMovement();
				}
			}

			if ("2".equals(ts.getSize())) {
				move20 = move20 + ts.getQty();
				weight20 = weight20 + ts.getWgt();

				move.setWeight20(String.valueOf(new DecimalFormat("#.#")
						.format(ts.getWgt())));
			} else if ("3".equals(ts.getSize())) {
				move2h = move2h + ts.getQty();
				weight2h = weight2h + ts.getWgt();
			} else if ("4".equals(ts.getSize())) {
				// For sizes 4, H and the rest, each row's qty is halved with integer division
				// before it is added: qty 5 gives 2, and two rows of qty 3 give 1 + 1 = 2. Size 2
				// and 3 rows are added in full.
				move40 = move40 + ts.getQty() / 2;
				weight40 = weight40 + ts.getWgt();

				move.setWeight40(String.valueOf(new DecimalFormat("#.#")
						.format(ts.getWgt())));
			} else if ("H".equals(ts.getSize())) {
				moveHc = moveHc + ts.getQty() / 2;
				weightHc += ts.getWgt();

				move.setWeightHc(String.valueOf(new DecimalFormat("#.#")
						.format(ts.getWgt())));
			} else {
				move45 = move45 + ts.getQty() / 2;
				weight45 += ts.getWgt();

				move.setWeight45(String.valueOf(new DecimalFormat("#.#")
						.format(ts.getWgt())));
			}

			pod2 = ts.getPod();
			oper2 = ts.getOper();
			fe2 = ts.getType();

		}

		// Closes the last group, with the same added total rule for full groups; an empty list
		// gives an empty result.
		if (summary.size() > 0) {
			move.setPol("");
			move.setPod(pod2);
			move.setOper(oper2);
			move.setFe(fe2);
			if ("F".equals(fe2)) {
				move.setAddTotal(String.valueOf(getVoidSt(oper2, pod2)));
			}

			move.setMove20(String.valueOf(move20));
			move.setWeight20(String.valueOf(new DecimalFormat("#.#")
					.format(weight20)));
			move.setMove2h(String.valueOf(move2h));
			move.setWeight2h(String.valueOf(new DecimalFormat("#.#")
					.format(weight2h)));

			move.setMove40(String.valueOf(move40));
			move.setWeight40(String.valueOf(new DecimalFormat("#.#")
					.format(weight40)));

			move.setMoveHc(String.valueOf(moveHc));
			move.setWeightHc(String.valueOf(new DecimalFormat("#.#")
					.format(weightHc)));

			move.setMove45(String.valueOf(move45));
			move.setWeight45(String.valueOf(new DecimalFormat("#.#")
					.format(weight45)));

			result.add(move);
		}

		return result;

	}

	/**
	 * Adds up the slot counts of the containers in tdrOutVoidSt whose operator and pod both match.
	 */
	private int getVoidSt(String oper, String pod) {

		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;
		int slot = 0;

		for (int i = 0; i < list.size(); i++) {

			cntr = (VContainer) list.get(i);

			// The operator and pod must both match; any other container is skipped.
			if (!cntr.getOperator().equals(oper) || !cntr.getPod().equals(pod)) {
				continue;
			}

			// A positive stored value is used as is. An empty, zero or negative value is
			// recomputed below.
			if (!StringUtils.isEmpty(cntr.getOver_acutal())
					&& Integer.parseInt(cntr.getOver_acutal()) > 0) {
				value += Integer.parseInt(cntr.getOver_acutal());
			}
			else {
				// The computed slot count is written back into the shared container, so later
				// calls for the same operator and pod reuse it. A stored 0 is computed again each
				// time.
				slot = Integer.parseInt(export.getAddSlot(cntr));
				value += slot;
				cntr.setOver_acutal(String.valueOf(slot));
			}
		}
		// For two matching containers, one holding "2" and one empty whose getAddSlot gives "1",
		// the result is 3, and the second container now holds "1".
		return value;
	}

}
