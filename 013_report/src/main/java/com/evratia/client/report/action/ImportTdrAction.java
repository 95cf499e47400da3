/*
 * Uploads the TDR data held in TrdrModels' static lists to the database through the
 * TrdrManagerServer singleton, for the vessel, voyage, port, direction and call picked in
 * SelectVvd. run asks for confirmation and checks whether a record already exists for that
 * five-part key, deleting it only if the user agrees to overwrite. It then makes a fixed sequence
 * of write calls; if any of them throws, it deletes everything written under the key. The private
 * helpers stamp the schedule key onto container rows, pick void-slot and awkward or breakbulk
 * containers, and regroup slot rows per operator with extra slot counts derived from
 * over-dimension fields. Several helpers cache computed counts in the shared container objects, so
 * the order in which run evaluates them affects what later calls read.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrSummary;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Workbench action whose run performs the whole upload on the calling thread, showing modal
 * dialogs with no parent shell.
 */
public class ImportTdrAction extends Action {

	/**
	 * Supplies getAddSlot for getStAkBb and getVoidSlotTdr; getVoidSt and getVoidStPol use the
	 * private getAddSlot of this class instead.
	 */
	private ExportFile export = new ExportFile();

	private IWorkbenchWindow window;

	/**
	 * Every read, write and delete against the database goes through this shared instance.
	 */
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();

	public ImportTdrAction(IWorkbenchWindow window) {
		this.window = window;
		setToolTipText("Upload to DB...");
		setText("Upload to DB...");
		setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/upload_db.ico"));
	}

	/**
	 * Runs the action
	 */

	public void run() {
		boolean confirm = MessageDialog.openConfirm(null, "TDR upload", "Do you upload TDR data ?");
		if (!confirm)
			return;

		// A missing user becomes an empty string, so the write calls below never receive null for
		// the user.
		String user = com.evratia.client.common.Activator.getUSER();

		if (user == null)
			user = "";

		// The key comes from static fields, so it reflects whatever SelectVvd last held when the
		// action runs.
		String vsl = SelectVvd.vsl;
		String voy = SelectVvd.voy;
		String port = SelectVvd.port;
		String dir = SelectVvd.dir;
		String call = SelectVvd.call;
		String lane = SelectVvd.lane;
		String group = SelectVvd.user;

		TdrHead tdrHead = TrdrModels.tdrHead;

		VslSchedule sked = new VslSchedule();
		sked.setVslCode(vsl);
		sked.setVoyNo(voy);
		sked.setDirection(dir);
		sked.setPort(port);
		// This parse is outside the try block, so a call value that is not numeric throws out of
		// run without the Fail dialog.
		sked.setIndicator(Integer.parseInt(call));
		sked.setLane(lane);
		sked.setUser(group);

		// Stays false through the duplicate check, so a failure before any write does not trigger
		// the cleanup delete in the catch block.
		boolean uploading = false;

		try {
			boolean dulply = helper.getDuplicateTdr(vsl, voy, dir, port, call);

			if (dulply) {
				confirm = MessageDialog.openConfirm(null, "TDR upload",
						"This TDR has been already existed in DB, do you want to overwrite this one ?");
				// Overwriting deletes the stored record before anything new is written; declining
				// returns with nothing changed.
				if (confirm)
					helper.setDeleteTdr(vsl, voy, dir, port, call);
				else
					return;
			}

			uploading = true;
			// Set before the first write and never reset here, so it stays true even when the
			// upload fails.
			TrdrModels.chkTdrUpload = true;

			// The previous-port schedule is fetched once and passed only to the in-detail write.
			VslSchedule presked = helper.getPrevPort(sked);

			helper.setTdrHead(TrdrModels.tdrHead, user);
			helper.setTdrSummary(vsl, voy, dir, port, call, TrdrModels.tdrInSum, TrdrModels.tdrOutMainSum,
					TrdrModels.tdrOutIntSum, TrdrModels.tdrInTrans, TrdrModels.tdrOutTrans, user);
			helper.setTdrInDetail(sked, presked, user);
			helper.setTdrOutDetail(sked, user);
			// Arguments are evaluated in order, so getVoidSlotTdr fills over_acutal on the shared
			// void-slot containers before getStAkBb recomputes it for the awkward and breakbulk
			// ones.
			helper.setTdrVoidSlot(getVoidSlotTdr(sked));
			helper.setTdrStDetail(getStAkBb(sked));
			helper.setTdrSlot(vsl, voy, dir, port, call, TrdrModels.tdrOutMainSt, TrdrModels.tdrOutIntSt,
					TrdrModels.tdrOutMainSlot, TrdrModels.tdrOutIntSlot, user);
			// setTdrStDetail is called three times: with the awkward or breakbulk list, with the
			// shift list, and later with the schedule and user.
			helper.setTdrStDetail(TrdrModels.tdrShift);
			helper.setTdrCrane(sked, TrdrModels.tdrGc.getArrayList(), user);

			// Manual details are written as one call per status and category pair: damage in and
			// out, temporary in and out, then four mishandling kinds.
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_DISCHARGING,
					CntrProperty.CARGO_DAMAGE, TrdrModels.tdrInDm, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_LOADING,
					CntrProperty.CARGO_DAMAGE, TrdrModels.tdrOutDm, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_DISCHARGING,
					TrdrConstants.CARGO_TEMPORARY, TrdrModels.tdrInTemp, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_LOADING,
					TrdrConstants.CARGO_TEMPORARY, TrdrModels.tdrOutTemp, user);

			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_MISHANDLE,
					TrdrConstants.MISHANLE_SHORT_DIS, TrdrModels.tdrShortLandMisHndl, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_MISHANDLE,
					TrdrConstants.MISHANLE_OVER_DIS, TrdrModels.tdrOverLandMisHndl, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_MISHANDLE,
					TrdrConstants.MISHANLE_SHORT_LOAD, TrdrModels.tdrShortLoadMisHndl, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_MISHANDLE,
					TrdrConstants.MISHANLE_OVER_LOAD, TrdrModels.tdrOverLoadMisHndl, user);

			// The two St lists are regrouped by changeSlotModel2 and the two Slot lists by
			// changeSlotModel3. Both cache computed counts in the shared void-slot containers, so
			// values stored by earlier calls are reused by later ones. The flag is true for the
			// Main lists and false for the Int lists.
			helper.setTdrSlotAdd(sked,
					getAdditionalSlot2(changeSlotModel2(TrdrModels.tdrOutMainSt).getArrayList(), true),
					getAdditionalSlot2(changeSlotModel2(TrdrModels.tdrOutIntSt).getArrayList(), false),
					getAdditionalSlot2(changeSlotModel3(TrdrModels.tdrOutMainSlot).getArrayList(), true),
					getAdditionalSlot2(changeSlotModel3(TrdrModels.tdrOutIntSlot).getArrayList(), false), user);

			// The same temporary lists are written a second time under the DELV_TEMPORARY
			// category.
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_DISCHARGING,
					TrdrConstants.DELV_TEMPORARY, TrdrModels.tdrInTemp, user);
			helper.setTdrManualDetail(vsl, voy, dir, port, call, TrdrConstants.STATUS_LOADING,
					TrdrConstants.DELV_TEMPORARY, TrdrModels.tdrOutTemp, user);

			helper.setTdrBsa(sked, TrdrModels.tdrBsa, user);
			helper.setTdrAllocation(sked, TrdrModels.tdrBsaTotal, user);
			helper.setTdrStDetail(sked, user);

			// Each breakbulk list is sent only when it is non-empty, after its rows are stamped
			// with the schedule key.
			if (TrdrModels.tdrInBb.size() > 0)
				helper.setTdrBbCntr(setScheduleWorkCntr(sked, TrdrModels.tdrInBb));
			if (TrdrModels.tdrOutBb.size() > 0)
				helper.setTdrBbCntr(setScheduleWorkCntr(sked, TrdrModels.tdrOutBb));

			MessageDialog.openInformation(null, "TDR Save", "Success!");

		} catch (Exception e) {
			// A failure once writing has begun deletes everything for this call key, so no partial
			// upload remains. An overwritten record is not restored.
			e.printStackTrace();
			if (uploading)
				helper.setDeleteTdr(vsl, voy, dir, port, call);
			MessageDialog.openInformation(null, "TDR Save", "Fail!");
		}

	}

	/**
	 * Writes the schedule key into each element in place and returns the same list; every element
	 * must be a TrdrVoidWork or the cast throws ClassCastException. The indicator is stored as a
	 * string.
	 */
	private ArrayList setScheduleWorkCntr(VslSchedule schedule, ArrayList list) {

		TrdrVoidWork cntr = null;

		for (int i = 0; i < list.size(); i++) {
			cntr = (TrdrVoidWork) list.get(i);

			cntr.setVslCode(schedule.getVslCode());
			cntr.setVoyNo(schedule.getVoyNo());
			cntr.setDirection(schedule.getDirection());
			cntr.setPort(schedule.getPort());
			cntr.setIndicator(String.valueOf(schedule.getIndicator()));

		}

		return list;
	}

	/**
	 * Returns true for a null or empty list. It returns false at the first row that lacks a
	 * commence or complete time.
	 */
	private boolean chkCraneWorkTime(ArrayList cntrList) {
		if (cntrList == null || cntrList.size() == 0)
			return true;

		TrdrVoidWork cntr = null;

		for (int i = 0; i < cntrList.size(); i++) {
			cntr = (TrdrVoidWork) cntrList.get(i);

			if (cntr.getCommence() == null || cntr.getComplete() == null)
				return false;

		}

		return true;
	}

	/**
	 * Turns milliseconds into "minutes:seconds" with seconds padded to two digits; 125000 gives
	 * minutes 2 and remainder 5000, so the result is "2:05". For non-negative input the seconds
	 * are always 0 to 59, so the ":00" fallback is not reached.
	 */
	private String getFormatTime(long value) {
		String time = "";

		time = Long.toString(value / (1000 * 60));
		value = value - (Long.parseLong(time) * 1000 * 60);

		if (Integer.toString((int) (value / 1000)).length() == 1) {
			time = time + ":0" + Integer.toString((int) (value / 1000));
		} else if (Integer.toString((int) (value / 1000)).length() == 2) {
			time = time + ":" + Integer.toString((int) (value / 1000));
		} else
			time = time + ":00";

		return time;
	}

	/**
	 * Keeps only awkward and breakbulk containers from the void-slot list. For each one it
	 * recomputes over_acutal through export and stamps the schedule key. The returned objects are
	 * the shared ones, so these changes are also visible to the other helpers.
	 */
	private ArrayList getStAkBb(VslSchedule sked) {
		ArrayList list = TrdrModels.tdrOutVoidSt;
		ArrayList result = new ArrayList();

		VContainer cntr = null;

		for (int i = 0; i < list.size(); i++) {
			cntr = (VContainer) list.get(i);

			if (cntr.getCargo_type().equals(CntrProperty.CARGO_AWKWARD)
					|| cntr.getCargo_type().equals(CntrProperty.CARGO_BREAKBULK)) {
				cntr.setOver_acutal(export.getAddSlot(cntr));

				cntr.setVslCode(sked.getVslCode());
				cntr.setVoyNo(sked.getVoyNo());
				cntr.setDirection(sked.getDirection());
				cntr.setPort(sked.getPort());
				cntr.setIndicator(String.valueOf(sked.getIndicator()));

				// Shift fields are blanked when the recorded shift location is not the current
				// port, so shift data from another port is not uploaded with the row.
				if (!cntr.getShift_loc().equals(sked.getPort())) {
					cntr.setShift_acct("");
					cntr.setShift_loc("");
					cntr.setShift_loc("");
					cntr.setShift_port("");
					cntr.setShift_resp("");
					cntr.setShift_rsn("");
					cntr.setShift_type("");
					cntr.setPre_position("");
				}

				result.add(cntr);
			}
		}

		return result;
	}

	/**
	 * Stamps the schedule key on every void-slot container, not only the ones returned. A
	 * non-empty over_acutal is kept; an empty one is computed through export. Only containers
	 * whose count parses to more than zero are returned, and a value that is not numeric throws.
	 */
	private ArrayList getVoidSlotTdr(VslSchedule sked) {
		ArrayList list = new ArrayList();

		VContainer cntr = null;

		for (int i = 0; i < TrdrModels.tdrOutVoidSt.size(); i++) {
			cntr = (VContainer) TrdrModels.tdrOutVoidSt.get(i);

			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
			cntr.setPort(sked.getPort());
			cntr.setIndicator(String.valueOf(sked.getIndicator()));

			if (!StringUtils.isEmpty(cntr.getOver_acutal())) {
				cntr.setOver_acutal(cntr.getOver_acutal());
			} else {
				cntr.setOver_acutal(export.getAddSlot(cntr));
			}

			if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0)
				list.add(cntr);
		}

		return list;
	}

	/**
	 * Builds additional-slot rows in two passes. The first pass emits a type A, size A row for
	 * each operator row with aQty above zero, skipping the TTL total and rows with an empty
	 * operator. The second pass emits high-cube (size H) and 45 (size L) rows with pod ALL from
	 * the regrouped tdrSlot, keeping only models whose pod emptiness matches bolEmpty.
	 */
	private ArrayList getAdditionalSlot2(ArrayList list, boolean bolEmpty) {
		ArrayList slots = new ArrayList();
		TdrSlotModels tm = new TdrSlotModels();
		TrdrSummary slot = new TrdrSummary();

		for (int i = 0; i < list.size(); i++) {
			tm = (TdrSlotModels) list.get(i);

			if (StringUtils.isEmpty(tm.oper) || "TTL".equals(tm.oper))
				continue;

			slot = new TrdrSummary();

			slot.setOper(tm.oper);
			slot.setPod(tm.pod);

			if (tm.aQty > 0) {
				slot.setType("A");
				slot.setSize("A");
				slot.setQty(tm.aQty);

				slots.add(slot);
			}

		}

		// Rebuilt on each of the four calls made from run.
		CodeModels models = changeSlotModel(TrdrModels.tdrSlot);

		for (int i = 0; i < models.getSize(); i++) {
			TdrSlotModels model = (TdrSlotModels) models.getArrayList().get(i);

			if (model.hcQty > 0) {
				if (StringUtils.isEmpty(model.pod) == bolEmpty) {
					slot = new TrdrSummary();

					slot.setOper(model.oper);
					slot.setPod("ALL");
					slot.setType("A");
					slot.setSize("H");
					slot.setQty(model.hcQty);

					slots.add(slot);
				}

			}

			if (model.h4Qty > 0) {
				if (StringUtils.isEmpty(model.pod) == bolEmpty) {
					slot = new TrdrSummary();

					slot.setOper(model.oper);
					slot.setPod("ALL");
					slot.setType("A");
					slot.setSize("L");
					slot.setQty(model.h4Qty);

					slots.add(slot);
				}

			}

		}

		return slots;
	}

	/**
	 * Collapses consecutive SlotUtil rows into one model per operator, so the input must be sorted
	 * by operator to get one model each. F and E rows assign fQty and eQty but accumulate tQty,
	 * h4Qty and hcQty. For example, rows (A,F,10,slot45 1), (A,E,3,slotHc 2) and (B,F,5) produce A
	 * with fQty 10, eQty 3, h4 1, hc 2 and tQty 13 before the adjustment below.
	 */
	private CodeModels changeSlotModel(ArrayList list) {
		CodeModels models = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels slotModel = new TdrSlotModels();

		String oper1 = "";
		String oper2 = "";

		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int h4Qty = 0;
		int hcQty = 0;
		int tQty = 0;
		int bQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;

		for (int i = 0; i < list.size(); i++) {
			su = (SlotUtil) list.get(i);

			oper1 = su.getOper().toString();

			// The empty oper2 on the first row keeps an empty model from being emitted before the
			// first group. A group closes only when the operator changes.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				// The 45 and high-cube counts are adjusted by TdrCaculation using the sizes of the
				// tdr45 and tdrHc lists. tQty then adds these adjusted counts together with aQty
				// and bQty.
				slotModel.h4Qty = TdrCaculation.getAddSlot45(oper2, slotModel.h4Qty, TrdrModels.tdr45.size());
				slotModel.hcQty = TdrCaculation.getAddSlotHC(oper2, slotModel.hcQty, TrdrModels.tdrHc.size());

				slotModel.tQty = slotModel.tQty + slotModel.aQty + slotModel.hcQty + slotModel.h4Qty
						+ slotModel.bQty;

				fQty += slotModel.fQty;
				eQty += slotModel.eQty;
				aQty += slotModel.aQty;
				bQty += slotModel.bQty;
				h4Qty += slotModel.h4Qty;
				hcQty += slotModel.hcQty;
				fWgt += slotModel.fWgt;
				eWgt += slotModel.eWgt;
				tQty += slotModel.tQty;
				tWgt += slotModel.tWgt;

				models.addChild(slotModel);
				slotModel = new TdrSlotModels();
			}

			slotModel.oper = su.getOper();

			if ("F".equals(su.getType())) {
				slotModel.fQty = su.getSlotQty();
				slotModel.fWgt = su.getSlotWgt();
				slotModel.h4Qty += su.getSlot45();
				slotModel.hcQty += su.getSlotHc();
				slotModel.tQty += su.getSlotQty();
				slotModel.tWgt += su.getSlotWgt();
			} else if ("E".equals(su.getType())) {
				slotModel.eQty = su.getSlotQty();
				slotModel.eWgt = su.getSlotWgt();
				slotModel.h4Qty += su.getSlot45();
				slotModel.hcQty += su.getSlotHc();
				slotModel.tQty += su.getSlotQty();
				slotModel.tWgt += su.getSlotWgt();
			}

			oper2 = su.getOper().toString();
		}

		// Closes the last group; an empty input yields an empty CodeModels.
		if (!"".equals(oper2)) {
			slotModel.h4Qty = TdrCaculation.getAddSlot45(oper2, slotModel.h4Qty, TrdrModels.tdr45.size());
			slotModel.hcQty = TdrCaculation.getAddSlotHC(oper2, slotModel.hcQty, TrdrModels.tdrHc.size());

			slotModel.tQty = slotModel.tQty + slotModel.aQty + slotModel.hcQty + slotModel.h4Qty + slotModel.bQty;

			fQty += slotModel.fQty;
			eQty += slotModel.eQty;
			aQty += slotModel.aQty;
			bQty += slotModel.bQty;
			h4Qty += slotModel.h4Qty;
			hcQty += slotModel.hcQty;
			fWgt += slotModel.fWgt;
			eWgt += slotModel.eWgt;
			tQty += slotModel.tQty;
			tWgt += slotModel.tWgt;

			models.addChild(slotModel);

		}

		return models;
	}

	/**
	 * Groups TrdrSummary rows by operator and adds extra void-slot counts per pod. F and R rows
	 * both go to fQty. The model's pod ends as the last row's pod. For example, rows (A,X,F,4),
	 * (A,X,E,2), (A,Y,F,1) with getVoidSt(A,X)=3 and (A,Y)=0 give aQty 3, fQty 5, eQty 2 and tQty
	 * 10.
	 */
	private CodeModels changeSlotModel2(ArrayList list) {
		CodeModels models = new CodeModels();
		TrdrSummary summary = new TrdrSummary();
		TdrSlotModels slotModel = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		String pod1 = "";
		String pod2 = "";

		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int tQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;

		for (int i = 0; i < list.size(); i++) {
			summary = (TrdrSummary) list.get(i);

			oper1 = summary.getOper().toString();
			pod1 = summary.getPod();

			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				fQty += slotModel.fQty;
				eQty += slotModel.eQty;
				aQty += slotModel.aQty;
				fWgt += slotModel.fWgt;
				eWgt += slotModel.eWgt;
				tQty += slotModel.tQty;
				tWgt += slotModel.tWgt;

				models.addChild(slotModel);
				slotModel = new TdrSlotModels();

			}

			slotModel.oper = summary.getOper();
			slotModel.pod = summary.getPod();

			// Compares only against the previous row, so pods must be contiguous within an
			// operator: an X, Y, X sequence adds the count for X twice.
			if (!oper1.equals(oper2) || !pod1.equals(pod2)) {
				int addSlot = getVoidSt(oper1, pod1);

				slotModel.aQty += addSlot;
				slotModel.tQty += addSlot;
			}

			if ("F".equals(summary.getType())) {
				slotModel.fQty += summary.getQty();
				slotModel.fWgt += summary.getWgt();
				slotModel.tQty += summary.getQty();
				slotModel.tWgt += summary.getWgt();
			} else if ("E".equals(summary.getType())) {
				slotModel.eQty += summary.getQty();
				slotModel.eWgt += summary.getWgt();
				slotModel.tQty += summary.getQty();
				slotModel.tWgt += summary.getWgt();
			} else if ("R".equals(summary.getType())) {
				slotModel.fQty += summary.getQty();
				slotModel.fWgt += summary.getWgt();
				slotModel.tQty += summary.getQty();
				slotModel.tWgt += summary.getWgt();
			}

			oper2 = summary.getOper().toString();
			pod2 = summary.getPod();
		}

		// After the last group it appends a blank model and then a TTL model holding the grand
		// totals. An empty input produces neither.
		if (!"".equals(oper2)) {
			fQty += slotModel.fQty;
			eQty += slotModel.eQty;
			aQty += slotModel.aQty;
			fWgt += slotModel.fWgt;
			eWgt += slotModel.eWgt;
			tQty += slotModel.tQty;
			tWgt += slotModel.tWgt;

			models.addChild(slotModel);
			slotModel = new TdrSlotModels();

			slotModel = new TdrSlotModels();
			models.addChild(slotModel);

			slotModel = new TdrSlotModels();
			slotModel.oper = "TTL";
			slotModel.fQty = fQty;
			slotModel.eQty = eQty;
			slotModel.aQty = aQty;
			slotModel.tQty = tQty;
			slotModel.fWgt = fWgt;
			slotModel.eWgt = eWgt;

			models.addChild(slotModel);

		}
		return models;
	}

	/**
	 * Sums extra slots for void-slot containers that match the operator and pod, skipping those
	 * with status ST whose pol equals their port. A positive over_acutal is used as is. Otherwise
	 * the count is computed and written back, so later calls read the cached value, while a cached
	 * zero is recomputed each time.
	 */
	private int getVoidSt(String oper, String pod) {
		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;
		int slot = 0;

		for (int i = 0; i < list.size(); i++) {
			cntr = (VContainer) list.get(i);

			if (cntr.getOperator().equals(oper)) {
				if (cntr.getPod().equals(pod)) {
					if (!"ST".equals(cntr.getStatus()) || !cntr.getPol().equals(cntr.getPort())) {
						if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0)
							value = value + Integer.parseInt(cntr.getOver_acutal());
						else {
							slot = Integer.parseInt(getAddSlot(cntr));
							value += slot;

							cntr.setOver_acutal(String.valueOf(slot));
						}
					}
				}
			}
		}

		return value;
	}

	/**
	 * sumSlots adds over_slots and over_slotp, slotsH is over_sloth, and slotsF adds over_slotf
	 * and over_slota, with empty fields counting as zero. The nonzero groups are combined as
	 * products of (n+1), or as a sum plus one when only one group is set. Size 20 then subtracts
	 * 1, and other sizes subtract 2 with a floor of 0.
	 */
	private String getAddSlot(VContainer cntr) {
		int slot = 1;
		int sumSlots = 0;
		int slotsH = 0;
		int slotsF = 0;

		if (!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp()))
			sumSlots = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		else if (!StringUtils.isEmpty(cntr.getOver_slots()))
			sumSlots = Integer.parseInt(cntr.getOver_slots());
		else if (!StringUtils.isEmpty(cntr.getOver_slotp()))
			sumSlots = Integer.parseInt(cntr.getOver_slotp());

		if (!StringUtils.isEmpty(cntr.getOver_sloth()))
			slotsH = Integer.parseInt(cntr.getOver_sloth());

		if (!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota()))
			slotsF = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		else if (!StringUtils.isEmpty(cntr.getOver_slotf()))
			slotsF = Integer.parseInt(cntr.getOver_slotf());
		else if (!StringUtils.isEmpty(cntr.getOver_slota()))
			slotsF = Integer.parseInt(cntr.getOver_slota());

		// Example: a non-20 container with over_slots 1 and over_sloth 1 gives (2)(2)=4, doubled
		// to 8, and 6 after the final subtraction. A 20 with only over_slots 1 gives 2 and then 1.
		// With no over fields, both sizes end at 0.
		if (sumSlots * slotsH * slotsF > 0) {
			slot = (sumSlots + 1) * (slotsH + 1) * (slotsF + 1);
		} else if (sumSlots * slotsH > 0) {
			slot = (sumSlots + 1) * (slotsH + 1);

			if (!cntr.getSize().equals(CntrProperty.SIZE_20))
				slot = slot * 2;
		} else if (sumSlots * slotsF > 0) {
			slot = (sumSlots + 1) * (slotsF + 1);
		} else if (slotsH * slotsF > 0) {
			slot = (slotsH + 1) * (slotsF + 1);
		} else if (sumSlots + slotsH + slotsF > 0) {
			slot = sumSlots + slotsH + slotsF + 1;

			if (!cntr.getSize().equals(CntrProperty.SIZE_20))
				slot = slot * 2;
		}

		if (!cntr.getSize().equals(CntrProperty.SIZE_20)) {
			slot = slot - 2;

			if (slot < 0)
				slot = 0;
		} else
			slot = slot - 1;

		return String.valueOf(slot);
	}

	/**
	 * Regroups rows exactly as changeSlotModel2 does, but without setting pod on the models. Its
	 * void-slot counts come from getVoidStPol with the selected schedule's port as the load port.
	 */
	private CodeModels changeSlotModel3(ArrayList list) {
		CodeModels models = new CodeModels();
		TrdrSummary summary = new TrdrSummary();
		TdrSlotModels slotModel = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		String pod1 = "";
		String pod2 = "";

		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int tQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;

		for (int i = 0; i < list.size(); i++) {
			summary = (TrdrSummary) list.get(i);

			oper1 = summary.getOper().toString();
			pod1 = summary.getPod();

			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				fQty += slotModel.fQty;
				eQty += slotModel.eQty;
				aQty += slotModel.aQty;
				fWgt += slotModel.fWgt;
				eWgt += slotModel.eWgt;
				tQty += slotModel.tQty;
				tWgt += slotModel.tWgt;

				models.addChild(slotModel);
				slotModel = new TdrSlotModels();
			}

			slotModel.oper = summary.getOper();

			if (!oper1.equals(oper2) || !pod1.equals(pod2)) {
				// Requires SelectVvd.sked to be set; a null there throws here.
				int addSlot = getVoidStPol(SelectVvd.sked.getPort(), oper1, pod1);

				slotModel.aQty += addSlot;
				slotModel.tQty += addSlot;
			}

			if ("F".equals(summary.getType())) {
				slotModel.fQty += summary.getQty();
				slotModel.fWgt += summary.getWgt();
				slotModel.tQty += summary.getQty();
				slotModel.tWgt += summary.getWgt();
			} else if ("E".equals(summary.getType())) {
				slotModel.eQty += summary.getQty();
				slotModel.eWgt += summary.getWgt();
				slotModel.tQty += summary.getQty();
				slotModel.tWgt += summary.getWgt();
			} else if ("R".equals(summary.getType())) {
				slotModel.fQty += summary.getQty();
				slotModel.fWgt += summary.getWgt();
				slotModel.tQty += summary.getQty();
				slotModel.tWgt += summary.getWgt();
			}

			oper2 = summary.getOper().toString();
			pod2 = summary.getPod();
		}

		if (!"".equals(oper2)) {
			fQty += slotModel.fQty;
			eQty += slotModel.eQty;
			aQty += slotModel.aQty;
			fWgt += slotModel.fWgt;
			eWgt += slotModel.eWgt;
			tQty += slotModel.tQty;
			tWgt += slotModel.tWgt;

			models.addChild(slotModel);
			slotModel = new TdrSlotModels();

			slotModel = new TdrSlotModels();
			models.addChild(slotModel);

			slotModel = new TdrSlotModels();
			slotModel.oper = "TTL";
			slotModel.fQty = fQty;
			slotModel.eQty = eQty;
			slotModel.aQty = aQty;
			slotModel.tQty = tQty;
			slotModel.fWgt = fWgt;
			slotModel.eWgt = eWgt;

			models.addChild(slotModel);

		}
		return models;
	}

	/**
	 * Works like getVoidSt but first keeps only containers whose pol equals the given pol. The ST
	 * exclusion then drops containers whose port equals that pol, and computed counts are cached
	 * in over_acutal in the same way.
	 */
	private int getVoidStPol(String pol, String oper, String pod) {
		ArrayList list = TrdrModels.tdrOutVoidSt;
		VContainer cntr = new VContainer();
		int value = 0;

		for (int i = 0; i < list.size(); i++) {
			cntr = (VContainer) list.get(i);

			if (cntr.getPol().equals(pol)) {
				if (cntr.getOperator().equals(oper)) {
					if (cntr.getPod().equals(pod)) {
						if (!"ST".equals(cntr.getStatus()) || !cntr.getPol().equals(cntr.getPort())) {
							if (!StringUtils.isEmpty(cntr.getOver_acutal())
									&& Integer.parseInt(cntr.getOver_acutal()) > 0)
								value += Integer.parseInt(cntr.getOver_acutal());
							else {
								int slot = Integer.parseInt(getAddSlot(cntr));

								value += slot;

								cntr.setOver_acutal(String.valueOf(slot));
							}

						}
					}
				}
			}
		}

		return value;
	}
}
