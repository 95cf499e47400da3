/*
 * Runs a save-then-upload of the current vessel's stowage layout. `run` optionally rebuilds and
 * reloads a file-based vessel, then takes the vessel from `DataManager`. When messages are on, it
 * checks every bay for duplicate numbers and incomplete cell positions, and on the first problem
 * it stops and jumps the bay view to that bay. If the checks pass, `uploadToDB` runs an
 * `UploadProgress` task in a cancelable progress dialog and reports success or the collected error
 * text.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.function.ShowViewAction;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;

import java.util.HashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.ui.PlatformUI;

public class UploadTosAction extends Action {

	private Vessel vessel;
	/**
	 * This one flag turns on both the validation in `isValidater` and the result dialogs in
	 * `uploadToDB`; when false, both are skipped.
	 */
	private boolean isMessage = true;
	private boolean isSave = true;

	public UploadTosAction(boolean isMessage, boolean isSave) {
		this.isMessage = isMessage;
		this.isSave = isSave;
	}

	@Override
	public void run() {

		// 저장하고 있던 File을 DB에 바로 반영합니다.;
		SaveVesselAction saveAction = new SaveVesselAction();

		// The save only runs when saving is requested and the data does not come from the DB. If
		// the first build fails, nothing is uploaded. Otherwise the file is reopened as file data
		// and built again before the vessel is read.
		if (isSave && !DefineLoaderUtil.TYPE_DB.equals(DataManager.getCvpDataType())) {
			if (!saveAction.build(false)) {
				return;
			}
			DataManager.openVesselFile(Activator.cvpFileFullName, DefineLoaderUtil.TYPE_FILE);
			saveAction.build(false);
		}

		// The vessel is read after any reopen above, so the upload uses the freshly loaded data.
		vessel = DataManager.getMyVessel();

		if (isValidater()) {
			uploadToDB();
		}
	}

	// BayNo 중복검사 BayRow 중복검사 BayTier 중복검사
	private boolean isValidater() {

		// When messages are off, no checks run and the upload always proceeds.
		if (!isMessage) {
			return true;
		}

		// Bay numbers are stored with null values, because only key presence matters. The row and
		// tier maps are recreated for each bay, so the same row or tier number may appear in
		// different bays.
		HashMap<String, Object> bays = new HashMap<String, Object>();
		HashMap tmpDRows;
		HashMap tmpHRows;
		HashMap tmpTiers;

		for (int iBay = 0; iBay < vessel.getBayList().size(); iBay++) {
			tmpDRows = new HashMap();
			tmpHRows = new HashMap();
			tmpTiers = new HashMap();

			Bay bay = vessel.getBayList().get(iBay);

			// A duplicate bay number only shows a dialog, without moving the bay view.
			if (bays.containsKey(bay.getBayNo())) {
				MessageDialog.openInformation(null, bay.getVesselCode(), "The Bay No(" + bay.getBayNo() + ") is duplicated.");
				return false;
			}
			bays.put(bay.getBayNo(), null);

			Row row;
			for (int iRow = 0; iRow < bay.getDeckRowList().size(); iRow++) {
				row = (Row) bay.getDeckRowList().get(iRow);
				// Null rows and rows with blank numbers are skipped, so several empty rows in one
				// bay are never counted as duplicates.
				if (row == null || NullChecker.isNullOrEmpty(row.getRowNo().trim())) {
					continue;
				}

				// The `get != null` test works as a duplicate check because each stored value is
				// the non-null row itself.
				if (tmpDRows.get(row.getRowNo()) != null) {
					showBayView(bay, "DECK ROW:" + row.getRowNo() + " is duplicated in BAY:" + bay.getBayNo());
					return false;
				}
				tmpDRows.put(row.getRowNo(), row);
			}

			for (int iRow = 0; iRow < bay.getHoldRowList().size(); iRow++) {
				row = (Row) bay.getHoldRowList().get(iRow);
				if (row == null || NullChecker.isNullOrEmpty(row.getRowNo().trim())) {
					continue;
				}

				if (tmpHRows.get(row.getRowNo()) != null) {
					showBayView(bay, "HOLD ROW:" + row.getRowNo() + " is duplicated in BAY:" + bay.getBayNo());
					return false;
				}
				tmpHRows.put(row.getRowNo(), row);
			}

			// Deck and hold cells share a single tier list, which is checked once per bay with
			// blank tiers skipped.
			for (String tier : bay.getTiers()) {
				if (NullChecker.isNullOrEmpty(tier)) {
					continue;
				}

				if (tmpTiers.get(tier) != null) {
					showBayView(bay, "TIER:" + tier + " is duplicated in BAY:" + bay.getBayNo());
					return false;
				}
				tmpTiers.put(tier, tier);
			}

			String stowageInfo = "";
			Cell cell;
			for (int j = 0; j < bay.getDeckCellList().size(); j++) {
				cell = bay.getDeckCellList().get(j);

				// A six-character position is built only when the row and tier indexes fall inside
				// their arrays and the slot type is not "0". For example, bay "3", row "2" and
				// tier "82" give "030282".
				if (bay.getDeckRows().length > cell.getRowIdx() && bay.getTiers().length > cell.getTierIdx() && !"0".equals(cell.getSlotType())) {
					stowageInfo = toTwoLetterNum(bay.getBayNo()) + toTwoLetterNum(bay.getDeckRows()[cell.getRowIdx()]) + toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
				} else {
					stowageInfo = "";
				}

				// unplug 인 경우 탱크 위치가 존재 하지 않아도됨.
				if (!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType()) && NullChecker.fixNullString(stowageInfo).length() < 6) {
					// This is reached for any slot type other than "U" and "0" whose position is
					// shorter than six characters. That happens when an index is out of range, or
					// when a bay, row or tier number does not parse.
					showBayView(bay, "Check bay/row/tier No of " + bay.getBayNo() + "BAY-DECK");
					return false;
				}
			}

			for (int j = 0; j < bay.getHoldCellList().size(); j++) {
				cell = bay.getHoldCellList().get(j);

				// This is the same check as for the deck, using the hold row array.
				if (bay.getHoldRows().length > cell.getRowIdx() && bay.getTiers().length > cell.getTierIdx() && !"0".equals(cell.getSlotType())) {
					stowageInfo = toTwoLetterNum(bay.getBayNo()) + toTwoLetterNum(bay.getHoldRows()[cell.getRowIdx()]) + toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
				} else {
					stowageInfo = "";
				}

				// unplug 인 경우 탱크 위치가 존재 하지 않아도됨.
				if (!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType()) && NullChecker.fixNullString(stowageInfo).length() < 6) {
					showBayView(bay, "Check bay/row/tier No of " + bay.getBayNo() + "BAY-HOLD");
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Pads an integer string to two digits: "7" gives "07" and "-12" gives "12". Text that does
	 * not parse gives "", and values of 100 or more keep the initial "00".
	 */
	public String toTwoLetterNum(String val) {
		int num;
		String temp = "00";
		try {
			num = Integer.valueOf(val);
		} catch (Exception e) {
			return "";
		}
		num = Math.abs(num);
		if (num < 10) {
			temp = "0" + num;
		} else if (num < 100) {
			temp = String.valueOf(num);
		}
		return temp;
	}

	/**
	 * Shows the message, then opens the bay view and selects the offending bay so the user lands
	 * on it.
	 */
	private void showBayView(Bay bay, String message) {
		MessageDialog.openInformation(null, bay.getVesselCode(), message);

		ShowViewAction showView = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Cell Informaion", "com.evratia.client.define.vessel.ui.part.BayView", false);

		showView.run();

		// The hatch event fires first, then the selected bay index is set, and only then is the
		// bay-information event fired.
		DataManager.occureHatchChangeEvent(bay.getHatchIdx());

		ProfileOption.setSelecedBay(bay.getBayIdx());

		DataManager.occureBayInformationChangeEvent();
	}

	/**
	 * When messages are on, a failed run shows its failure text; otherwise the text shown is the
	 * upload's own error message whenever the upload object was created. An empty message is
	 * reported as success.
	 */
	public void uploadToDB() {
		// `upload` stays null if the constructor throws, so the catch and finally blocks cannot
		// read its message.
		UploadProgress upload = null;
		String errorMessage = "";
		try {
			upload = new UploadProgress(vessel);
			ProgressMonitorDialog dialogMonitor = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			// The task runs forked in a cancelable dialog, and the call returns only when the task
			// ends.
			dialogMonitor.run(true, true, upload);

		} catch (Exception e) {
			if (upload != null) {
				errorMessage = upload.getErrorMessage();
			}
			// The failure text is appended after any message the upload had already recorded.
			errorMessage += "Database Fail : Uploading VESSEL STOWAGE.\r\n";
		} finally {
			if (isMessage) {
				// If no exception occurred, `errorMessage` is still empty here, so the upload's
				// own message decides between success and warning.
				if (upload != null && NullChecker.isNullOrEmpty(errorMessage)) {
					errorMessage = upload.getErrorMessage();
				}

				if (NullChecker.isNullOrEmpty(errorMessage)) {
					MessageDialog.openInformation(null, Messages.Information, Messages.SavingSuccess + "\r\n(" + vessel.getVesselCode() + ")");
				} else {
					MessageDialog.openInformation(null, Messages.Warning, errorMessage + "(" + vessel.getVesselCode() + ")");
				}
			}
		}
	}
}
