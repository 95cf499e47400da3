package com.evratia.client.ceditor.ui.view;
import com.evratia.client.ceditor.actions.FindAction;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.dialog.ReplaceDialog;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class BayPlanView extends AbstractParentView
		implements
		IDoubleClickListener,
		ISelectionChangedListener,
		ColumnMoveListener,
		EditorKeyListener {

	private static Logger log = Logger.getLogger(BayPlanView.class);

	private TreeListTableViewer viewer;
	private BayplanDoc bayplanDoc;

	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();

	private IStatusLineManager statusLine = null;
	private String sStatusTxt = "";
	private Image imgError = ResourceManager.getPluginImage(
			"com.evratia.client.ceditor", "icons/errorstate.gif");
	private Image imgFile = null;

	private TreeListView table = null;

	// Clipboard Text Handling
	private boolean isCTRL = false;

	public void keyDown(Event e) {

		// ctrl key
		if (e.keyCode == SWT.CTRL)
			isCTRL = true;

		// The state mask must equal CTRL exactly, so Ctrl+Shift+C and similar chords fall through.
		if (e.stateMask == SWT.CTRL && e.keyCode == 'c') {
			editCopy();

		} else if (e.stateMask == SWT.CTRL && e.keyCode == 'x') {
			// The cells are deleted only when the copy succeeded, so a failed cut leaves the data
			// in place.
			if (editCopy()) {
				doDelete();
				setContentChanged(true);
			}

		} else if (e.stateMask == SWT.CTRL && e.keyCode == 'v') {
			// editPaste also returns true when the clipboard holds no text, so the duplicate check
			// still runs.
			if (editPaste()) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(null);
				try {
					// fork=false runs the check on the UI thread, which it needs because it
					// touches table cells and the status line. cancelable=false leaves no way to
					// stop it partway.
					dialog.run(false, false, new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) {

							statusLine.setErrorMessage(null, null);
							statusLine.setMessage(imgFile, sStatusTxt);

							// Duplicate values check
							// If duplicated, change background color row data
							LinkedHashMap saveMap = bayplanDoc.getCntrs();

							// Display all data while checking (filters are restored afterwards)
							ViewerFilter filters[] = viewer.getFilters();
							// With filters on, some rows would go unchecked, so all filters are
							// dropped first. If the user declines, the method returns before the
							// map is cleared, so the map and the change flag stay as they were,
							// although the paste has already happened.
							if (filters.length != 0) {
								boolean isEnd = MessageHandler
										.openMessageBtnEvent(window,
												Messages.CEDITOR_HEAD,
												Messages.FILTER_RESET + " "
														+ Messages.CONTINUE_NEW,
												"CONFIRM");
								if (!isEnd)
									return;
								viewer.resetFilters();
							}

							int Total = table.getRows().size();
							monitor.beginTask("[CNTR_No, LOC] Checkd ...",
									Total);

							TreeListRow row = null;
							VContainer conBox = null;
							// The map is emptied and rebuilt from every row. Stack-status rows are
							// keyed by container number and all others by bay+row+tier, so bay
							// "01", row "02" and tier "82" give "010282". The first row with a key
							// is kept, and every later row with the same key is painted red.
							saveMap.clear();

							// row : x<0-base>, y<column-base>
							for (int x = 0; x < Total; x++) {
								row = table.getRows().get(x);
								conBox = (VContainer) row.getData();

								// Commbox
								if (conBox.getStatus().startsWith(CntrProperty.STATUS_STACK)) {
									// duplicate (ContainerNo)
									if (saveMap.containsKey(conBox
											.getContainer_no()) == false) {
										saveMap.put(conBox.getContainer_no(),
												conBox);
										// Column 0 holds the line number and is never recoloured.
										// Columns 1 (container number) and 2 (location) are the
										// required ones for stack rows.
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											if (y == 1 || y == 2)
												row.getCell(y).setBackground(
														SharedColors.COLOR_REQUIRED);
											else
												row.getCell(y).setBackground(
														null);
										}

									} else {
										// save_red
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											row.getCell(y).setBackground(
													SharedColors.COLOR_RED);
										}
										statusLine.setErrorMessage(null, null);
										statusLine.setErrorMessage(imgError,
												sStatusTxt + " - "
														+ Messages.SAVE_RED);
									}

								} else { // Plan-Box
									// duplicate (Location)
									if (saveMap.containsKey(conBox.getBay()
											+ conBox.getRow()
											+ conBox.getTier()) == false) {
										saveMap.put(conBox.getBay()
												+ conBox.getRow()
												+ conBox.getTier(), conBox);
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											// For non-stack rows only the location column is
											// marked as required.
											if (y == 2)
												row.getCell(y).setBackground(
														SharedColors.COLOR_REQUIRED);
											else
												row.getCell(y).setBackground(
														null);
										}

									} else {
										// save_red
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											row.getCell(y).setBackground(
													SharedColors.COLOR_RED);
										}
										statusLine.setErrorMessage(null, null);
										statusLine.setErrorMessage(imgError,
												sStatusTxt + " - "
														+ Messages.SAVE_RED);
									}
								}

								monitor.worked(1);
								// x is 0-based, so with 50 rows the label runs from "[0/50]" to
								// "[49/50]".
								monitor.setTaskName("[CNTR_No, LOC] Duplicate values check...    ["
										+ x + "/" + Total + "]");
							}

							// initialize line_number
							VCntrTableLabelProvider.setnCount(1);
							// restore the filters
							viewer.setFilters(filters);

							monitor.done();
							bayplanDoc.setCntrs(saveMap);
							setContentChanged(true);
						}
					});
				} catch (Exception eLog) {
					// A failed check returns here and skips the content description refresh at the
					// end.
					log.error(eLog);
					return;
				}
			}

		} else if (e.keyCode == SWT.DEL) {
			if (doDelete())
			{
				// mark changed
				setContentChanged(true);
			}
		}

		// ctr + F (Search & Replace)
		if (e.stateMask == SWT.CTRL && e.keyCode == 'f') {
			FindAction action = new FindAction(window);
			action.run();
		}

		// Page Up
		if (e.keyCode == SWT.PAGE_UP) {
			doPageMove(SWT.PAGE_UP);

		}

		// Page Down
		if (e.keyCode == SWT.PAGE_DOWN) {
			doPageMove(SWT.PAGE_DOWN);
		}

		displayContentDescription();
	}

	public void keyUp(Event e) {

		// Any open cell edit is committed on every key release, so the model matches what is on
		// screen.
		if (table.isInEditMode()) {
			table.applyEdit();
		}

		// ctrl key
		if (e.keyCode == SWT.CTRL)
			isCTRL = false;
	}

	/**
	 * Clears the fields behind each selected cell, redraws the row and keeps the duplicate map in
	 * step. Returns false after a warning if anything throws.
	 */
	public boolean doDelete() {
		try {
			String sContainer = "";// get to data
			String sLoc = "";// get to data

			TreeListElementCollection selection = table.getSelectedElements();
			int nIndex = -1;
			int nLine = -1;

			VContainer vContainer = null;
			TreeListRow row = null;
			TreeListCell element = null;

			// DEL key: multi cells action
			for (int nCell = 0; nCell < selection.getCells().size(); nCell++) {
				element = selection.getCells().get(nCell);
				nLine = element.getSelectionIndex();

				// Selected cells with no column, such as header or row-number cells, have nothing
				// to clear.
				if (element.getParentColumn() == null)
					continue;

				nIndex = element.getParentColumn().getIndex();
				vContainer = (VContainer) table.getRows().get(nLine).getData();

				switch (nIndex) {
				case 1:
					sContainer = vContainer.getContainer_no();
					vContainer.setContainer_no("");
					break;
				case 2:
					sLoc = vContainer.getBay() + vContainer.getRow()
							+ vContainer.getTier();

					// A deleted location becomes "00"/"00"/"00", so its key is "000000".
					vContainer.setBay("00");
					vContainer.setRow("00");
					vContainer.setTier("00");
					break;
				case 3:
					vContainer.setOperator("");
					break;
				case 4:
					vContainer.setSztp("");
					break;
				case 5:
					vContainer.setFe("");
					break;
				case 6:
					vContainer.setCargo_type("N");
					break;
				case 7:
					vContainer.setPor("");
					break;
				case 8:
					vContainer.setPol("");
					break;
				case 9:
					vContainer.setPod("");
					break;
				case 10:
					vContainer.setPod2("");
					break;
				case 11:
					vContainer.setFpod("");
					break;
				case 12:
					vContainer.setFdest("");
					break;
				case 13:
					vContainer.setWeight(0.0F);
					break;
				case 14:
					vContainer.setWgtgroup("");
					break;
				case 15:
					vContainer.setImdg("");
					break;
				case 16:
					vContainer.setUnno("");
					break;
				case 17:
					vContainer.setDelivery("");
					break;
				case 18:
					vContainer.setTemp("");
					break;
				case 19:
					vContainer.setHi1("");
					vContainer.setHi2("");
					break;
				case 20:
					vContainer.setOver_h("0");
					break;
				case 21:
					vContainer.setOver_f("0");
					break;
				case 22:
					vContainer.setOver_a("0");
					break;
				case 23:
					vContainer.setOver_p("0");
					break;
				case 24:
					vContainer.setOver_s("0");
					break;
				case 25:
					vContainer.setOver_sloth("0");
					break;
				case 26:
					vContainer.setOver_slotp("0");
					break;
				case 27:
					vContainer.setOver_slots("0");
					break;
				case 28:
					vContainer.setOver_slotf("0");
					break;
				case 29:
					vContainer.setOver_slota("0");
					break;
				case 30:
					vContainer.setRemark("");
					break;
				case 31:
					vContainer.setRemark2("");
					break;
				case 32:
					vContainer.setCod("");
					break;
				case 33:
					vContainer.setCod_rsn("");
					break;
				case 34:
					vContainer.setPrebay("00");
					vContainer.setPrerow("00");
					vContainer.setPretier("00");
					vContainer.setPre_position("000000");
					break;
				case 35:
					vContainer.setShift_port("");
					break;
				case 36:
					vContainer.setShift_rsn("");
					break;
				case 37:
					vContainer.setShift_acct("");
					break;
				case 38:
					vContainer.setShift_resp("");
					break;
				case 39:
					vContainer.setShift_type("");
					break;
				case 40:
					vContainer.setShift_loc("");
					break;
				case 41:
					vContainer.setBl_no("");
					break;
				case 42:
					vContainer.setBook_no("");
					break;
				}

				// Set background-color

				row = table.getRows().get(nLine);

				// RED
				boolean isColorRED = false;
				// The red state is read before the field is cleared, so it can be restored below
				// for edits to non-key columns.
				if (SharedColors.COLOR_RED.equals(row.getCell(2)
						.getBackground())) {
					isColorRED = true;
				}

				// Set line_number
				VCntrTableLabelProvider.setnCount(Integer.valueOf(table
						.getRows().get(nLine).getCell(0).getText()));
				// refresh
				viewer.update(vContainer, null);

				// Only the key column of the row's kind is checked for duplicates: column 1 for
				// exact stack status, column 2 otherwise. A cleared value ("" or "000000") that is
				// already a key turns the row red.
				if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
					/* CommBox */
					if (nIndex == 1) {
						// duplicate (commbox_No)
						if (bayplanDoc.getCntrs().containsKey(
								vContainer.getContainer_no())) {
							// save_red
							for (int y = 1; y < row.getCells().size(); y++) {
								row.getCell(y).setBackground(
										SharedColors.COLOR_RED);
							}
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt
									+ " - " + Messages.SAVE_RED);

						} else {
							bayplanDoc.getCntrs().put(
									vContainer.getContainer_no(), vContainer);
						}

						// RED - remove old value
						if (SharedColors.COLOR_RED.equals(row.getCell(2)
								.getBackground()) == false) {
							bayplanDoc.getCntrs().remove(sContainer);
						}
					} else if (isColorRED) {
						for (int y = 1; y < row.getCells().size(); y++) {
							row.getCell(y).setBackground(
									SharedColors.COLOR_RED);
						}
					}

				} else {
					/* Plan_Box */
					if (nIndex == 2) {
						// duplicate (Location)
						if (bayplanDoc.getCntrs().containsKey(
								vContainer.getBay() + vContainer.getRow()
										+ vContainer.getTier())) {
							// save_red
							for (int y = 1; y < row.getCells().size(); y++) {
								row.getCell(y).setBackground(
										SharedColors.COLOR_RED);
							}
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt
									+ " - " + Messages.SAVE_RED);
						} else {
							bayplanDoc.getCntrs().put(
									vContainer.getBay() + vContainer.getRow()
											+ vContainer.getTier(), vContainer);
						}

						// RED - remove old value
						if (SharedColors.COLOR_RED.equals(row.getCell(2)
								.getBackground()) == false) {
							bayplanDoc.getCntrs().remove(sLoc);
						}

					} else if (isColorRED) {
						for (int y = 1; y < row.getCells().size(); y++) {
							row.getCell(y).setBackground(
									SharedColors.COLOR_RED);
						}
					}
				}
			}

			// initialize line_number
			VCntrTableLabelProvider.setnCount(1);

		} catch (Exception e) {

			MessageDialog.openWarning(window.getShell(),
					Messages.CEDITOR_HEAD, Messages.NOT_DEL);
			return false;
		}

		return true;

	}

	public void runReplaceAction() {
		ReplaceDialog dialog = new ReplaceDialog(getSite().getShell(),
				bayplanDoc);
		dialog.open();
	}

	/**
	 * Puts the selection text on the clipboard. Returns false on failure, and in that case the
	 * clipboard is not disposed.
	 */
	public boolean editCopy() {
		String tmp = null;
		try {
			Clipboard cb = new Clipboard(getSite().getShell().getDisplay());
			Transfer toClip[] = new Transfer[1];
			toClip[0] = TextTransfer.getInstance();

			// Cell
			tmp = getSelectionString4Transfer();

			String data[] = new String[1];
			data[0] = tmp;
			if (data != null) {
				cb.setContents(data, toClip);
			}

			cb.dispose();

		} catch (Exception e) {
			log.error(e);
			return false;
		}
		return true;
	}

	/**
	 * Pastes clipboard text into the table. Returns false only if an exception is thrown.
	 */
	public boolean editPaste() {
		try {
			Clipboard cb = new Clipboard(getSite().getShell().getDisplay());
			String cbData = (String) cb.getContents(TextTransfer.getInstance());
			if (cbData != null) {
				doPaste(cbData);
			}
			cb.dispose();

		} catch (Exception e) {
			log.error(e);
			return false;
		}
		return true;
	}

}
