package com.evratia.client.cbf.ui.view;
import com.evratia.client.widget.common.message.MessageHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the viewers of the special-cargo tables and writes their quantities into the main grid of
 * the CBF editor.
 */
public class SpecialCargoComposite extends Composite {
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	/**
	 * This is resolved when the composite is created, and every warning is opened against this
	 * window.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	/**
	 * There is one viewer per Index value, 0 to 7 in the order listed. Here only each grid's
	 * selection is used, to point at the row a warning refers to.
	 */
	public GridTableViewer gridTableViewer_rf = null;
	public GridTableViewer gridTableViewer_dg = null;
	public GridTableViewer gridTableViewer_ak = null;
	public GridTableViewer gridTableViewer_bb = null;
	public GridTableViewer gridTableViewer_bn = null;
	public GridTableViewer gridTableViewer_dm = null;
	public GridTableViewer gridTableViewer_hg = null;
	public GridTableViewer gridTableViewer_hi = null;

	/**
	 * Reefer rows are kept here so the Dangerous pass can apply them again.
	 */
	private Hashtable<String, GridItem> Special_CargoRF = new Hashtable();

	// POD, Operator Array
	private ArrayList<String> aPod = null;
	/**
	 * Both lists are reloaded at the start of every call. An index in aPod is a root position in
	 * the main grid, and an index in aOperator is a child offset under each POD.
	 */
	private ArrayList<String> aOperator = null;

	/**
	 * Adds every row of one special-cargo table into the CBF main tree. Index picks the category:
	 * 0 Reefer, 1 Dangerous, 2 Awkward, 3 Break Bulk, 4 Bundle, 5 Damage, 6 Hanger, 7 H/I. Each
	 * row's quantity goes into its operator row and into its POD root row, in that category's
	 * columns, and then the summary root row is rebuilt. The call returns false at the first
	 * exception, and rows applied before it keep their changes. A POD or operator that is not
	 * found only gives a warning, and the loop goes on.
	 */
	private boolean SpecialCargoApply(Hashtable<String, GridItem> hashtable, int Index) {

		aPod = getPod();
		aOperator = getOperator();

		// An empty table returns true before the main grid is touched, and the summary row is not
		// rebuilt. aPod and aOperator are still reloaded.
		if (hashtable.size() == 0) {
			return true;
		}

		// The CbfEditorView must be open in the active page. findView returns null otherwise, and
		// the next line then throws outside the try blocks, so no warning is shown.
		CbfEditorView view = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView("com.evratia.client.cbf.ui.view.CbfEditorView");

		GridTreeViewer cbfMainGrid = view.composite_cbf.gridTableViewer_cbf;

		String sKey = null;
		int nCnt = 0, nPod = 0, nPodTemp = 0;

		int nOpr = 0, nOprTemp = 0;

		int IndexOpr = 0;
		int beforeRF = 0, beforeDG = 0, beforeAK = 0;
		int nTotal_D2 = 0, nTotal_D4 = 0, nTotal_D5 = 0, nTotal_D7 = 0, nTotal_T2 = 0, nTotal_T4 = 0;
		int nTotal_O2 = 0, nTotal_O4 = 0, nTotal_O5 = 0, nTotal_S4 = 0, nTotal_F2 = 0, nTotal_F4 = 0, nTotal_FH = 0,
				nTotal_A2 = 0, nTotal_A4 = 0;

		int nTotal_R2 = 0, nTotal_R4 = 0, nTotal_R5 = 0, nTotal_BB = 0, nTotal_BN = 0, nTotal_DM = 0, nTotal_HG = 0,
				nTotal_HI = 0;
		int beforeBB = 0, beforeBN = 0, beforeDM = 0, beforeHG = 0, beforeHI = 0;
		GridItem cbf_PodItem = null;
		GridItem cbf_OprItem = null;

		GridItem currentItem = null;
		Enumeration<String> em = null;
		int nTamp = 0;

		switch (Index) {
		case 0: // Reefer
			em = hashtable.keys();

			// Rows are taken in Hashtable key order, which is unspecified. So the order of
			// warnings, and the nCnt used for selection, does not follow the source table's order.
			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					// A blank operator cell is matched against the entry "X". A non-blank text
					// that was not found stays -1, because the second lookup uses the same text.
					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					// nCnt counts only the rows applied so far, so the row selected in the source
					// table is that count, not this row's position.
					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Reefer", "[" + currentItem.getText(0) + "/"		
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
		
						gridTableViewer_rf.getGrid().setSelection(nCnt);	
					} else {

						// This runs once per call, before the first row that matched, with the
						// column range this category writes. A call in which no row matches never
						// reaches it.
						if (Index == 0 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 14, 17);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);
						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Column 2 holds the size code: "2", "4" and "H" go to columns 14, 15 and
						// 16. Any other code adds nothing, but the row still counts in nCnt. The
						// quantity is taken from column 6. A blank cell counts as 0, and a
						// non-numeric one throws into the catch below.
						if ("2".equals(currentItem.getText(2).trim())) {
							beforeRF = cbf_OprItem.getText(14).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_OprItem.getText(14)).intValue();

							nTotal_R2 = cbf_PodItem.getText(14).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_PodItem.getText(14)).intValue();

							nTamp = beforeRF
									+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
											.valueOf(currentItem.getText(6)).intValue());
							// Zero is written as an empty string, and empty cells are read back as
							// 0 throughout, so "" and "0" are treated alike.
							cbf_OprItem.setText(14, nTamp == 0 ? "" : String.valueOf(nTamp));

							// The POD cell is adjusted by the change in the operator cell, not
							// summed again: it becomes POD - old + new. With an operator cell of
							// 3, a POD cell of 10 and a quantity of 2, the operator cell becomes 5
							// and the POD cell 10 - 3 + 5 = 12.
							nTotal_R2 = (nTotal_R2 - beforeRF)
									+ ((cbf_OprItem.getText(14).trim().length() == 0) ? 0 : Integer.valueOf(
											cbf_OprItem.getText(14)).intValue());

							cbf_PodItem.setText(14,
									(nTotal_R2 == 0 ? "" : Integer.valueOf(nTotal_R2)).toString());
						} else if ("4".equals(currentItem.getText(2).trim())) {
							beforeRF = cbf_OprItem.getText(15).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_OprItem.getText(15)).intValue();
							nTotal_R4 = cbf_PodItem.getText(15).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_PodItem.getText(15)).intValue();

							nTamp = beforeRF
									+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
											.valueOf(currentItem.getText(6)).intValue());
							cbf_OprItem.setText(15, nTamp == 0 ? "" : String.valueOf(nTamp));

							nTotal_R4 = (nTotal_R4 - beforeRF)
									+ ((cbf_OprItem.getText(15).trim().length() == 0) ? 0 : Integer.valueOf(
											cbf_OprItem.getText(15)).intValue());

							cbf_PodItem.setText(15,
									(nTotal_R4 == 0 ? "" : Integer.valueOf(nTotal_R4)).toString());
						} else if ("H".equals(currentItem.getText(2).trim())) {
							beforeRF = cbf_OprItem.getText(16).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_OprItem.getText(16)).intValue();
							nTotal_R5 = cbf_PodItem.getText(16).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_PodItem.getText(16)).intValue();

							nTamp = beforeRF
									+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
											.valueOf(currentItem.getText(6)).intValue());
							cbf_OprItem.setText(16, nTamp == 0 ? "" : String.valueOf(nTamp));

							nTotal_R5 = (nTotal_R5 - beforeRF)
									+ ((cbf_OprItem.getText(16).trim().length() == 0) ? 0 : Integer.valueOf(
											cbf_OprItem.getText(16)).intValue());

							cbf_PodItem.setText(16,
									(nTotal_R5 == 0 ? "" : Integer.valueOf(nTotal_R5)).toString());
						}

						// TOTAL
						nTamp = ((cbf_OprItem.getText(14).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_OprItem.getText(14)).intValue())
								+ ((cbf_OprItem.getText(15).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(15)).intValue())
								+ ((cbf_OprItem.getText(16).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(16)).intValue());
						// Column 17 is re-summed from columns 14..16 on both the operator row and
						// the POD row, not adjusted.
						cbf_OprItem.setText(17, nTamp == 0 ? "" : String.valueOf(nTamp));

						nTamp = ((cbf_PodItem.getText(14).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_PodItem.getText(14)).intValue())
								+ ((cbf_PodItem.getText(15).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(15)).intValue())
								+ ((cbf_PodItem.getText(16).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(16)).intValue());
						cbf_PodItem.setText(17, nTamp == 0 ? "" : String.valueOf(nTamp));

						nTotal_D2 = 0;
						nTotal_D4 = 0;
						nTotal_D5 = 0;
						nTotal_D7 = 0;

						// DG
						if ("Y".equals(currentItem.getText(7).trim())) {
							if ("2".equals(currentItem.getText(2).trim())) { // 20
								beforeDG = ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(18)).intValue());

								nTotal_D2 = cbf_PodItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(18)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(18, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D2 = (nTotal_D2 - beforeDG)
										+ ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(18)).intValue());

								cbf_PodItem.setText(18,
										(nTotal_D2 == 0 ? "" : Integer.valueOf(nTotal_D2)).toString());
							} else if ("4".equals(currentItem.getText(2).trim())) { // 40
								beforeDG = ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(19)).intValue());
								nTotal_D4 = cbf_PodItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(19)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(19, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D4 = (nTotal_D4 - beforeDG)
										+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(19)).intValue());

								cbf_PodItem.setText(19,
										(nTotal_D4 == 0 ? "" : Integer.valueOf(nTotal_D4)).toString());
							} else if ("H".equals(currentItem.getText(2).trim())) { // HC
								beforeDG = ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(20)).intValue());

								nTotal_D5 = cbf_PodItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(20)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(20, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D5 = (nTotal_D5 - beforeDG)
										+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(20)).intValue());

								cbf_PodItem.setText(20,
										(nTotal_D5 == 0 ? "" : Integer.valueOf(nTotal_D5)).toString());
							} else if ("L".equals(currentItem.getText(2).trim())) { // 45
								beforeDG = ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(21)).intValue());

								nTotal_D7 = cbf_PodItem.getText(21).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(21)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(21, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D7 = (nTotal_D7 - beforeDG)
										+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(21)).intValue());

								cbf_PodItem.setText(21,
										(nTotal_D7 == 0 ? "" : Integer.valueOf(nTotal_D7)).toString());
							}
						}

						nCnt++;
					}
				} catch (Exception e) {
					// Any exception ends the call with false, for example a non-numeric cell or a
					// POD or operator index beyond the grid's rows. Rows already applied keep
					// their changes.
					log.error(e);

					// Create new CBF or load CBF
					MessageHandler.openMessage(window, "CBF - Reefer", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_rf.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 1: // Dangerous
			// Reefer rows flagged DG also fill columns 18..21, and this pass resets 18..24. So
			// after the loop, the Reefer rows in Special_CargoRF are applied again with index 0.
			// That nested call also rebuilds the summary row, and its result is ignored. It is
			// skipped if this pass returns early.
			nTotal_D2 = 0;
			nTotal_D4 = 0;
			nTotal_D5 = 0;
			nTotal_D7 = 0;
			nTotal_T2 = 0;
			nTotal_T4 = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Dangerous", "[" + currentItem.getText(0) + "/"	
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_dg.getGrid().setSelection(nCnt);					
					} else {

						if (Index == 1 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 18, 24);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Column 2 holds the DG type, column 3 the size and column 7 the quantity.
						// Type "N" writes to columns 18..21 for sizes "2", "4", "H" and "L".
						if ("N".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeDG = cbf_OprItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(18)).intValue();

								nTotal_D2 = cbf_PodItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(18)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(18, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D2 = (nTotal_D2 - beforeDG)
										+ ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(18)).intValue());

								cbf_PodItem.setText(18,
										(nTotal_D2 == 0 ? "" : Integer.valueOf(nTotal_D2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeDG = cbf_OprItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(19)).intValue();

								nTotal_D4 = cbf_PodItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(19)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(19, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D4 = (nTotal_D4 - beforeDG)
										+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(19)).intValue());

								cbf_PodItem.setText(19,
										(nTotal_D4 == 0 ? "" : Integer.valueOf(nTotal_D4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeDG = cbf_OprItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(20)).intValue();

								nTotal_D5 = cbf_PodItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(20)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(20, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D5 = (nTotal_D5 - beforeDG)
										+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(20)).intValue());

								cbf_PodItem.setText(20,
										(nTotal_D5 == 0 ? "" : Integer.valueOf(nTotal_D5)).toString());
							} else if ("L".equals(currentItem.getText(3).trim())) { // 45
								beforeDG = ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(21)).intValue());

								nTotal_D7 = cbf_PodItem.getText(21).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(21)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(21, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D7 = (nTotal_D7 - beforeDG)
										+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(21)).intValue());

								cbf_PodItem.setText(21,
										(nTotal_D7 == 0 ? "" : Integer.valueOf(nTotal_D7)).toString());
							}
						} 
						
						// Type "T" writes to columns 22 and 23 for sizes "2" and "4". Size "L"
						// adds nothing.
						if ("T".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeDG = cbf_OprItem.getText(22).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(22)).intValue();

								nTotal_T2 = cbf_PodItem.getText(22).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(22)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(22, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_T2 = (nTotal_T2 - beforeDG)
										+ ((cbf_OprItem.getText(22).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(22)).intValue());

								cbf_PodItem.setText(22,
										(nTotal_T2 == 0 ? "" : Integer.valueOf(nTotal_T2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeDG = cbf_OprItem.getText(23).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(23)).intValue();

								nTotal_T4 = cbf_PodItem.getText(23).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(23)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(23, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_T4 = (nTotal_T4 - beforeDG)
										+ ((cbf_OprItem.getText(23).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(23)).intValue());

								cbf_PodItem.setText(23,
										(nTotal_T4 == 0 ? "" : Integer.valueOf(nTotal_T4)).toString());
							}else if ("H".equals(currentItem.getText(3).trim())) { 
								// Type "T" with size "H" ends the whole call. The source size cell
								// is rewritten to "4", the remaining rows are not applied, and the
								// Reefer rows are not applied again. Earlier rows keep their
								// changes.
								MessageHandler.openMessage(window, "CBF", "'T' value in type can't be selected with 'H' value in size.", "WARN");
								currentItem.setText(3, "4");								
								return false;
								
							}
						}

						// Column 24 is re-summed from columns 18..23, so it also includes DG
						// quantities written by Reefer and Awkward rows.
						nTamp = ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_OprItem.getText(18)).intValue())
								+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(19)).intValue())
								+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(20)).intValue())
								+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(21)).intValue())
								+ ((cbf_OprItem.getText(22).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(22)).intValue())
								+ ((cbf_OprItem.getText(23).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(23)).intValue());

						cbf_OprItem.setText(24, nTamp == 0 ? "" : String.valueOf(nTamp));

						// POD TOTAL SETTING -------------------------------------------
						nTamp = ((cbf_PodItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_PodItem.getText(18)).intValue())
								+ ((cbf_PodItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(19)).intValue())
								+ ((cbf_PodItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(20)).intValue())
								+ ((cbf_PodItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(21)).intValue())
								+ ((cbf_PodItem.getText(22).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(22)).intValue())
								+ ((cbf_PodItem.getText(23).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(23)).intValue());

						cbf_PodItem.setText(24, nTamp == 0 ? "" : String.valueOf(nTamp));
						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Dangerous", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_dg.getGrid().setSelection(nCnt);

					return false;
				}
			}

			// DG 설정 후 Reefer 설정
			SpecialCargoApply(Special_CargoRF, 0);

			break;
		case 2: // Awkward

			nTotal_O2 = 0;
			nTotal_O4 = 0;
			nTotal_O5 = 0;
			nTotal_S4 = 0;
			nTotal_F2 = 0;
			nTotal_F4 = 0;
			nTotal_FH = 0;
			nTotal_A2 = 0;
			nTotal_A4 = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Awkward", "[" + currentItem.getText(0) + "/"		
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_ak.getGrid().setSelection(nCnt);						
					} else {

						if (Index == 2 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 25, 34);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Column 2 holds the Awkward type, column 3 the size and column 9 the
						// quantity. "O" goes to 25..27 for sizes "2", "4" and "H". "S" only takes
						// "4", into 28. "F" goes to 29..31. "A" takes "2" and "4", into 32 and 33.
						// Other pairs add nothing but still count in nCnt.
						if ("O".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeAK = cbf_OprItem.getText(25).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(25)).intValue();

								nTotal_O2 = cbf_PodItem.getText(25).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(25)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(25, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_O2 = (nTotal_O2 - beforeAK)
										+ ((cbf_OprItem.getText(25).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(25)).intValue());
								cbf_PodItem.setText(25,
										(nTotal_O2 == 0 ? "" : Integer.valueOf(nTotal_O2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(26).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(26)).intValue();

								nTotal_O4 = cbf_PodItem.getText(26).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(26)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());

								cbf_OprItem.setText(26, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_O4 = (nTotal_O4 - beforeAK)
										+ ((cbf_OprItem.getText(26).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(26)).intValue());

								cbf_PodItem.setText(26,
										(nTotal_O4 == 0 ? "" : Integer.valueOf(nTotal_O4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeAK = cbf_OprItem.getText(27).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(27)).intValue();

								nTotal_O5 = cbf_PodItem.getText(27).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(27)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(27, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_O5 = (nTotal_O5 - beforeAK)
										+ ((cbf_OprItem.getText(27).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(27)).intValue());
								cbf_PodItem.setText(27,
										(nTotal_O5 == 0 ? "" : Integer.valueOf(nTotal_O5)).toString());
							}
						} else if ("S".equals(currentItem.getText(2).trim())) {
							if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(28).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(28)).intValue();

								nTotal_S4 = cbf_PodItem.getText(28).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(28)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(28, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_S4 = (nTotal_S4 - beforeAK)
										+ ((cbf_OprItem.getText(28).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(28)).intValue());

								cbf_PodItem.setText(28,
										(nTotal_S4 == 0 ? "" : Integer.valueOf(nTotal_S4)).toString());
							}
						} else if ("F".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeAK = cbf_OprItem.getText(29).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(29)).intValue();

								nTotal_F2 = cbf_PodItem.getText(29).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(29)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(29, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_F2 = (nTotal_F2 - beforeAK)
										+ ((cbf_OprItem.getText(29).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(29)).intValue());
								cbf_PodItem.setText(29,
										(nTotal_F2 == 0 ? "" : Integer.valueOf(nTotal_F2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(30).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(30)).intValue();

								nTotal_F4 = cbf_PodItem.getText(30).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(30)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(30, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_F4 = (nTotal_F4 - beforeAK)
										+ ((cbf_OprItem.getText(30).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(30)).intValue());
								cbf_PodItem.setText(30,
										(nTotal_F4 == 0 ? "" : Integer.valueOf(nTotal_F4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeAK = cbf_OprItem.getText(31).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(31)).intValue();

								nTotal_FH = cbf_PodItem.getText(31).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(31)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(31, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_FH = (nTotal_FH - beforeAK)
										+ ((cbf_OprItem.getText(31).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(31)).intValue());

								cbf_PodItem.setText(31,
										(nTotal_FH == 0 ? "" : Integer.valueOf(nTotal_FH)).toString());
							}
						} else if ("A".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeAK = cbf_OprItem.getText(32).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(32)).intValue();

								nTotal_A2 = cbf_PodItem.getText(32).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(32)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(32, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_A2 = (nTotal_A2 - beforeAK)
										+ ((cbf_OprItem.getText(32).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(32)).intValue());
								cbf_PodItem.setText(32,
										(nTotal_A2 == 0 ? "" : Integer.valueOf(nTotal_A2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(33).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(33)).intValue();

								nTotal_A4 = cbf_PodItem.getText(33).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(33)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(33, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_A4 = (nTotal_A4 - beforeAK)
										+ ((cbf_OprItem.getText(33).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(33)).intValue());
								cbf_PodItem.setText(33,
										(nTotal_A4 == 0 ? "" : Integer.valueOf(nTotal_A4)).toString());
							}
						}

						nTamp = ((cbf_OprItem.getText(25).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_OprItem.getText(25)).intValue())
								+ ((cbf_OprItem.getText(26).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(26)).intValue())
								+ ((cbf_OprItem.getText(27).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(27)).intValue())
								+ ((cbf_OprItem.getText(28).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(28)).intValue())
								+ ((cbf_OprItem.getText(29).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(29)).intValue())
								+ ((cbf_OprItem.getText(30).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(30)).intValue())
								+ ((cbf_OprItem.getText(31).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(31)).intValue())
								+ ((cbf_OprItem.getText(32).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(32)).intValue())
								+ ((cbf_OprItem.getText(33).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(33)).intValue());

						cbf_OprItem.setText(34, nTamp == 0 ? "" : String.valueOf(nTamp));

						// POD TOTAL SETTING -------------------------------------------
						nTamp = ((cbf_PodItem.getText(25).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_PodItem.getText(25)).intValue())
								+ ((cbf_PodItem.getText(26).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(26)).intValue())
								+ ((cbf_PodItem.getText(27).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(27)).intValue())
								+ ((cbf_PodItem.getText(28).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(28)).intValue())
								+ ((cbf_PodItem.getText(29).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(29)).intValue())
								+ ((cbf_PodItem.getText(30).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(30)).intValue())
								+ ((cbf_PodItem.getText(31).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(31)).intValue())
								+ ((cbf_PodItem.getText(32).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(32)).intValue())
								+ ((cbf_PodItem.getText(33).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(33)).intValue());

						cbf_PodItem.setText(34, nTamp == 0 ? "" : String.valueOf(nTamp));

						// nCnt is raised before the DG part below, so a failure there selects the
						// next row index.
						nCnt++;
						beforeDG = 0;
						nTotal_D2 = 0;
						nTotal_D4 = 0;
						nTotal_D5 = 0;
						nTotal_D7 = 0;

						// DG
						if ("Y".equals(currentItem.getText(12).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeDG = ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(18)).intValue());

								nTotal_D2 = cbf_PodItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(18)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(18, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D2 = (nTotal_D2 - beforeDG)
										+ ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(18)).intValue());
								cbf_PodItem.setText(18,
										(nTotal_D2 == 0 ? "" : Integer.valueOf(nTotal_D2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeDG = ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(19)).intValue());
								nTotal_D4 = cbf_PodItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(19)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(19, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D4 = (nTotal_D4 - beforeDG)
										+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(19)).intValue());
								cbf_PodItem.setText(19,
										(nTotal_D4 == 0 ? "" : Integer.valueOf(nTotal_D4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeDG = ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(20)).intValue());
								nTotal_D5 = cbf_PodItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(20)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(20, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D5 = (nTotal_D5 - beforeDG)
										+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(20)).intValue());
								cbf_PodItem.setText(20,
										(nTotal_D5 == 0 ? "" : Integer.valueOf(nTotal_D5)).toString());
							} else if ("L".equals(currentItem.getText(3).trim())) { // 45
								beforeDG = ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(21)).intValue());

								nTotal_D7 = cbf_PodItem.getText(21).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(21)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(21, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D7 = (nTotal_D7 - beforeDG)
										+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(21)).intValue());
								cbf_PodItem.setText(21,
										(nTotal_D7 == 0 ? "" : Integer.valueOf(nTotal_D7)).toString());
							}
						}
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Awkward", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_ak.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 3: // Break Bulk
			nTotal_BB = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Break bulk", "[" + currentItem.getText(0) + "/"	
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_bb.getGrid().setSelection(nCnt);
					} else {

						if (Index == 3 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 35, 35);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Break bulk has the single column 35, fed from source column 10. The same
						// old/new adjustment keeps the POD cell in step.
						beforeBB = cbf_OprItem.getText(35).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(35)).intValue();

						nTotal_BB = cbf_PodItem.getText(35).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(35)).intValue();

						nTamp = beforeBB
								+ ((currentItem.getText(10).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(10)).intValue());
						cbf_OprItem.setText(35, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_BB = (nTotal_BB - beforeBB)
								+ ((cbf_OprItem.getText(35).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(35)).intValue());

						cbf_PodItem.setText(35,
								(nTotal_BB == 0 ? "" : Integer.valueOf(nTotal_BB)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					MessageHandler.openMessage(window, "CBF - Break bulk", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_bb.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 4: // Bundle
			nTotal_BN = 0;
			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Bundle", "[" + currentItem.getText(0) + "/"	
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_bn.getGrid().setSelection(nCnt);

					} else {

						if (Index == 4 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 36, 36);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Bundle writes column 36, fed from source column 5.
						beforeBN = cbf_OprItem.getText(36).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(36)).intValue();

						nTotal_BN = cbf_PodItem.getText(36).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(36)).intValue();

						nTamp = beforeBN
								+ ((currentItem.getText(5).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(5)).intValue());
						cbf_OprItem.setText(36, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_BN = (nTotal_BN - beforeBN)
								+ ((cbf_OprItem.getText(36).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(36)).intValue());

						cbf_PodItem.setText(36,
								(nTotal_BN == 0 ? "" : Integer.valueOf(nTotal_BN)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Bundle", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_bn.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 5: // Damage
			nTotal_DM = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Damage", "["+ currentItem.getText(0) + "/"
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_dm.getGrid().setSelection(nCnt);
					} else {

						if (Index == 5 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 37, 37);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Damage writes column 37, fed from source column 4.
						beforeDM = cbf_OprItem.getText(37).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(37)).intValue();

						nTotal_DM = cbf_PodItem.getText(37).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(37)).intValue();

						nTamp = beforeDM
								+ ((currentItem.getText(4).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(4)).intValue());
						cbf_OprItem.setText(37, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_DM = (nTotal_DM - beforeDM)
								+ ((cbf_OprItem.getText(37).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(37)).intValue());

						cbf_PodItem.setText(37,
								(nTotal_DM == 0 ? "" : Integer.valueOf(nTotal_DM)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Damage", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_dm.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 6: // Hanger
			nTotal_HG = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Hanger", "[" + currentItem.getText(0) + "/"
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");	
						
						gridTableViewer_hg.getGrid().setSelection(nCnt);
					} else {

						if (Index == 6 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 38, 38);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Hanger writes column 38, fed from source column 4.
						beforeHG = cbf_OprItem.getText(38).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(38)).intValue();

						nTotal_HG = cbf_PodItem.getText(38).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(38)).intValue();

						nTamp = beforeHG
								+ ((currentItem.getText(4).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(4)).intValue());
						cbf_OprItem.setText(38, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_HG = (nTotal_HG - beforeHG)
								+ ((cbf_OprItem.getText(38).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(38)).intValue());

						cbf_PodItem.setText(38,
								(nTotal_HG == 0 ? "" : Integer.valueOf(nTotal_HG)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Hanger", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_hg.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 7: // H/I
			nTotal_HI = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = (String) em.nextElement();
				currentItem = (GridItem) hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - H/I", "[" + currentItem.getText(0) + "/"
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
						
						gridTableViewer_hi.getGrid().setSelection(nCnt);
					} else {
						if (Index == 7 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 39, 39);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// H/I writes column 39, fed from source column 5.
						beforeHI = cbf_OprItem.getText(39).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(39)).intValue();

						nTotal_HI = cbf_PodItem.getText(39).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(39)).intValue();

						nTamp = beforeHI
								+ ((currentItem.getText(5).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(5)).intValue());
						cbf_OprItem.setText(39, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_HI = (nTotal_HI - beforeHI)
								+ ((cbf_OprItem.getText(39).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(39)).intValue());
						cbf_PodItem.setText(39,
								(nTotal_HI == 0 ? "" : Integer.valueOf(nTotal_HI)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - H/I", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_hi.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		// Any other Index applies nothing, but the summary row below is still rebuilt.
		default:
		}

		// Total
		GridItem[] rootItem = cbfMainGrid.getGrid().getRootItems();
		GridItem childItem = null;

		// The last root item is the summary row, and every other root is a POD whose cells are
		// added into it.
		int nSumCnt = rootItem.length - 1;
		int nRootIndex = 0;
		int x = 0, y = 0, TotalSum = 0;

		// aSum holds one running sum per column 1..38 for the operator position being processed.
		ArrayList<Integer> aSum = new ArrayList(37);
		ArrayList<Boolean> aState = new ArrayList(10);

		// Columns 1..38 of the summary row are cleared first, so it is rebuilt from the PODs. For
		// example, PODs holding 3 and 2 in column 14 give 5.
		for (x = 1; x <= 38; x++) {
			rootItem[nSumCnt].setText(x, "");
			aSum.add(x - 1, 0);
		}

		for (x = 0; x < nSumCnt; x++) {
			for (y = 1; y <= 38; y++) {
				TotalSum = Integer.valueOf(
						rootItem[nSumCnt].getText(y).trim().length() == 0 ? "0" : rootItem[nSumCnt].getText(y))
						.intValue()
						+ Integer.valueOf(
								rootItem[x].getText(y).trim().length() == 0 ? "0" : rootItem[x].getText(y))
								.intValue();

				rootItem[nSumCnt].setText(y, TotalSum == 0 ? "" : String.valueOf(TotalSum));
			}

			// Expansion state is saved after the rows above were applied. PODs expanded while
			// applying them are recorded as expanded and stay so after the restore.
			aState.add(x, cbfMainGrid.getExpandedState(rootItem[x].getData()));
		}

		aState.add(nSumCnt, cbfMainGrid.getExpandedState(rootItem[nSumCnt].getData()));

		// Sub Expand
		for (x = 0; x < aOperator.size(); x++) {
			for (y = 1; y <= 38; y++) {
				aSum.set(y - 1, 0);
			}

			for (y = 0; y < nSumCnt; y++) {
				cbfMainGrid.expandToLevel(rootItem[y].getData(), 1);

				nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(rootItem[y]);
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));

				for (int z = 1; z <= 38; z++) {
					aSum.set(
							z - 1,
							aSum.get(z - 1)
									+ (Integer.valueOf(childItem.getText(z).trim().length() == 0 ? "0" : childItem
											.getText(z)).intValue()));
				}
			}

			nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(rootItem[nSumCnt]);

			// The summary row is the last root, so the item at offset x + 1 after it may lie past
			// the end of the grid. In that case the write is skipped.
			if (cbfMainGrid.getGrid().getItemCount() > nRootIndex + (x + 1)) {
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));

				for (int z = 1; z <= 38; z++) {
					childItem
							.setText(z, aSum.get(z - 1) == 0 ? "" : String.valueOf(aSum.get(z - 1)));
				}
			}
		}

		// Original status
		for (x = 0; x < rootItem.length; x++) {
			// This restores the states saved before the operator loop expanded every POD, the
			// summary row included.
			if (aState.get(x)) {
				cbfMainGrid.expandToLevel(rootItem[x].getData(), 1);
			} else {
				cbfMainGrid.collapseToLevel(rootItem[x].getData(), 1);
			}
		}

		return true;
	}
}
