package com.evratia.client.ceditor.ui.view;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.graphics.Image;

public class BayPlanView extends AbstractParentView implements IDoubleClickListener, ISelectionChangedListener, ColumnMoveListener, EditorKeyListener {

	private TreeListTableViewer viewer;

	private IStatusLineManager statusLine = null;
	private String sStatusTxt = "";
	/**
	 * The error icon is loaded once, when the view is created, and reused for every status error.
	 */
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");

	private TreeListView table = null;

	// Replace All
	public boolean doReplaceAll(String Fproperty, String Fvalue, int findType, String Rproperty, String Rvalue, boolean isWhole) {
		// Replaces the value of one column on every row whose find column matches, then refreshes
		// those rows. It returns true when all rows are processed. It returns false as soon as one
		// value fails to parse; rows after that one are not visited, and the scroll and focus
		// steps at the end are skipped.
		boolean isReplace = true;
		int index = 0;
		// The row count is read once, so the loop covers the rows present when the replace
		// started.
		int nTotal = table.getRows().size(); // Search view total row count
		TreeListRow row = null;

		// Column indexes below are positions in getSortedColumns(). The case numbers in the switch
		// therefore assume that column order, and a different order writes a different container
		// field.
		TreeListColumn[] tableColumns = table.getColumns().getSortedColumns();
		// This stays -1 when no column header equals Fproperty, ignoring case.
		int FIndexColumn = -1;
		for (int x = 0; x < tableColumns.length; x++) {
			if (tableColumns[x].getText().equalsIgnoreCase(Fproperty)) {
				FIndexColumn = x;
				break;
			}
		}
		// This stays -1 when no column header equals Rproperty, ignoring case.
		int RIndexColumn = -1;
		for (int x = 0; x < tableColumns.length; x++) {
			if (tableColumns[x].getText().equalsIgnoreCase(Rproperty)) {
				RIndexColumn = x;
				break;
			}
		}

		VContainer vContainer = null;
		String sbeforeEdit = "";

		// Clear the current cell selection
		ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
		for (int x = 0; x < removeSelect.size(); x++) {
			removeSelect.get(x).setSelected(false);
		}

		for (int x = index; x < nTotal; x++) {
			row = table.getRows().get(x);
			vContainer = (VContainer) row.getData();

			// Both branches compare the whole cell text. isWhole only decides between a
			// case-sensitive and a case-insensitive match. A null cell value is compared as the
			// text "null".
			if (isWhole) {
				if (String.valueOf(row.getCell(FIndexColumn).getValue()).equals(Fvalue)) {
					for (int y = 0; y < tableColumns.length; y++) {
						row.getCell(y).setSelected(true);
					}
					// This captures the cell text before the edit, for the change check after the
					// switch.
					sbeforeEdit = row.getCell(RIndexColumn).getValue().toString();
					// the replaced column's index selects the container field
					switch (RIndexColumn) {
					// Column 0 is not handled by any case. It holds the row number read after the
					// switch.
					case 1:
						if (Rvalue.length() >= 13) {
							// Coded fields are cut to their width first and then trimmed. For
							// example, a 15-character value keeps its first 13 characters, minus
							// any surrounding spaces.
							vContainer.setContainer_no(Rvalue.substring(0, 13).trim());
						} else {
							vContainer.setContainer_no(Rvalue.trim());
						}
						break;
					case 2:
						try {
							if (Rvalue.length() < 6) {
								// This clears any previous status error before posting the new
								// one.
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								// The input is padded rather than rejected, and the warning stays
								// on the status line. For example, "1234" becomes "12340000000",
								// giving bay "12", row "34" and tier "00". An empty value gives
								// "00" for all three. The padded text stays in Rvalue, so later
								// rows and the change check below use it.
								Rvalue += "0000000";
							}
							// Each two-character pair must parse as an int before it is stored. A
							// pair with a space, such as " 1", fails here and jumps to the catch.
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setBay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setRow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setTier(Rvalue.substring(4, 6).trim());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							// By the time a pair fails, the earlier pairs are already stored. For
							// example, "12AB56" writes bay "12" and then fails on "AB", leaving
							// row and tier unchanged. Rows replaced before this one also stay
							// replaced.
							vContainer.setBay(vContainer.getBay());
							vContainer.setRow(vContainer.getRow());
							vContainer.setTier(vContainer.getTier());
							return false;
						}
						break;
					case 3:
						if (Rvalue.length() >= 5) {
							vContainer.setOperator(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setOperator(Rvalue.trim());
						}
						break;
					case 4:
						String sztp = vContainer.getSztp();
						if (Rvalue.length() >= 4) {
							vContainer.setSztp(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setSztp(Rvalue.trim());
						}
						// The ISO code and size are recomputed only when the stored code actually
						// changes. Replacing with the same code keeps both derived fields as they
						// were. A null previous code always counts as a change.
						if (!vContainer.getSztp().equals(sztp)) {
							vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
							vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
						}
						break;
					case 5:
						if (Rvalue.length() >= 1) {
							vContainer.setFe(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setFe(Rvalue.trim());
						}
						break;
					case 6:
						if (Rvalue.length() >= 2) {
							vContainer.setCargo_type(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setCargo_type(Rvalue.trim());
						}
						break;
					case 7:
						if (Rvalue.length() >= 5) {
							vContainer.setPor(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPor(Rvalue.trim());
						}
						break;
					case 8:
						if (Rvalue.length() >= 5) {
							vContainer.setPol(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPol(Rvalue.trim());
						}
						break;
					case 9:
						if (Rvalue.length() >= 5) {
							vContainer.setPod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod(Rvalue.trim());
						}
						break;
					case 10:
						if (Rvalue.length() >= 5) {
							vContainer.setPod2(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod2(Rvalue.trim());
						}
						break;
					case 11:
						if (Rvalue.length() >= 5) {
							vContainer.setFpod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFpod(Rvalue.trim());
						}
						break;
					case 12:
						if (Rvalue.length() >= 5) {
							vContainer.setFdest(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFdest(Rvalue.trim());
						}
						break;
					case 13:
						try {
							if (Rvalue.length() >= 5) {
								// Only the first five characters are parsed. For example,
								// "12345.6" is stored as 12345.0 and "1.2345" as 1.234. Text that
								// does not parse shows NOT_DECIMAL and stops the replace.
								vContainer.setWeight(Float.valueOf(Rvalue.substring(0, 5).trim()));
							} else {
								vContainer.setWeight(Float.valueOf(Rvalue.trim()));
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_DECIMAL);
							vContainer.setWeight(vContainer.getWeight());
							return false;
						}
						break;
					case 14:
						if (Rvalue.length() >= 1) {
							vContainer.setWgtgroup(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setWgtgroup(Rvalue.trim());
						}
						break;
					case 15:
						if (Rvalue.length() >= 4) {
							vContainer.setImdg(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setImdg(Rvalue.trim());
						}
						break;
					case 16:
						if (Rvalue.length() >= 4) {
							vContainer.setUnno(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setUnno(Rvalue.trim());
						}
						break;
					case 17:
						if (Rvalue.length() >= 2) {
							vContainer.setDelivery(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setDelivery(Rvalue.trim());
						}
						break;
					case 18:
						if (Rvalue.length() >= 6) {
							vContainer.setTemp(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setTemp(Rvalue.trim());
						}
						break;
					case 19:
						if (Rvalue.length() < 4) {
							// Short input is padded so the two-character split below always has
							// four characters. For example, "A" becomes "A    ", so hi1 is "A" and
							// hi2 is "".
							Rvalue += "    ";
						}
						if (Rvalue.length() <= 2) {
							vContainer.setHi1(Rvalue.trim());
						} else if (Rvalue.length() >= 4) {
							vContainer.setHi1(Rvalue.substring(0, 2).trim());
							vContainer.setHi2(Rvalue.substring(2, 4).trim());
						}
						break;
					case 20:
						try {
							if (Rvalue.length() >= 4) {
								// The Integer round trip normalises the text. For example, "0070"
								// is stored as "70", and "12345" is cut to "1234" before parsing.
								// Text that is not a number shows NOT_NUMBER and returns false.
								vContainer.setOver_h(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_h(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							// On failure a null field becomes "0", and a non-null field is left as
							// it was.
							vContainer.setOver_h(vContainer.getOver_h() == null ? "0" : vContainer.getOver_h());
							return false;
						}
						break;
					case 21:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_f(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_f(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_f(vContainer.getOver_f() == null ? "0" : vContainer.getOver_f());
							return false;
						}
						break;
					case 22:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_a(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_a(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_a(vContainer.getOver_a() == null ? "0" : vContainer.getOver_a());
							return false;
						}
						break;
					case 23:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_p(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_p(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_p(vContainer.getOver_p() == null ? "0" : vContainer.getOver_p());
							return false;
						}
						break;
					case 24:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_s(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_s(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_s(vContainer.getOver_s() == null ? "0" : vContainer.getOver_s());
							return false;
						}
						break;
					case 25:
						try {
							if (Rvalue.length() >= 2) {
								// The slot fields keep two characters before parsing. For example,
								// "123" is stored as "12" and "05" as "5".
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_sloth(vContainer.getOver_sloth() == null ? "0" : vContainer.getOver_sloth());
							return false;
						}
						break;
					case 26:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotp(vContainer.getOver_slotp() == null ? "0" : vContainer.getOver_slotp());
							return false;
						}
						break;
					case 27:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slots(vContainer.getOver_slots() == null ? "0" : vContainer.getOver_slots());
							return false;
						}
						break;
					case 28:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotf(vContainer.getOver_slotf() == null ? "0" : vContainer.getOver_slotf());
							return false;
						}
						break;
					case 29:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slota(vContainer.getOver_slota() == null ? "0" : vContainer.getOver_slota());
							return false;
						}
						break;
					case 30:
						if (Rvalue.length() >= 70) {
							// Remarks are cut to 70 characters but not trimmed, so leading and
							// trailing spaces are kept, unlike the coded fields.
							vContainer.setRemark(Rvalue.substring(0, 70));
						} else {
							vContainer.setRemark(Rvalue);
						}
						break;
					case 31:
						if (Rvalue.length() >= 200) {
							// The second remark is cut to 200 characters and, like the first, is
							// not trimmed.
							vContainer.setRemark2(Rvalue.substring(0, 200));
						} else {
							vContainer.setRemark2(Rvalue);
						}
						break;
					case 32:
						if (Rvalue.length() >= 5) {
							vContainer.setCod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setCod(Rvalue.trim());
						}
						break;
					case 33:
						if (Rvalue.length() >= 20) {
							vContainer.setCod_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setCod_rsn(Rvalue.trim());
						}
						break;
					case 34:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setPrebay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setPrerow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setPretier(Rvalue.substring(4, 6).trim());
							// The pre-position is the plain concatenation of the three parts. For
							// example, "01" + "02" + "82" gives "010282".
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							vContainer.setPrebay(vContainer.getPrebay());
							vContainer.setPrerow(vContainer.getPrerow());
							vContainer.setPretier(vContainer.getPretier());
							// Rebuilds the pre-position from whatever pre-bay, pre-row and
							// pre-tier now hold. This includes any pairs that were written before
							// the failure.
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
							return false;
						}
						break;
					case 35:
						if (Rvalue.length() >= 5) {
							vContainer.setShift_port(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setShift_port(Rvalue.trim());
						}
						break;
					case 36:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_rsn(Rvalue.trim());
						}
						break;
					case 37:
						if (Rvalue.length() >= 6) {
							vContainer.setShift_acct(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setShift_acct(Rvalue.trim());
						}
						break;
					case 38:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_resp(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_resp(Rvalue.trim());
						}
						break;
					case 39:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_type(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_type(Rvalue.trim());
						}
						break;
					case 40:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_loc(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_loc(Rvalue.trim());
						}
						break;
					case 41:
						if (Rvalue.length() >= 16) {
							vContainer.setBl_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBl_no(Rvalue.trim());
						}
						break;
					case 42:
						if (Rvalue.length() >= 16) {
							vContainer.setBook_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBook_no(Rvalue.trim());
						}
						break;
					default:
						break;
					}
				}
			} else {
				// This is the case-insensitive match. The field handling below is the same as in
				// the case-sensitive branch.
				if (String.valueOf(row.getCell(FIndexColumn).getValue()).equalsIgnoreCase(Fvalue)) {
					for (int y = 0; y < tableColumns.length; y++) {
						row.getCell(y).setSelected(true);
					}
					sbeforeEdit = row.getCell(RIndexColumn).getValue().toString();
					// The replaced column's position selects the container field, using the same
					// mapping as the branch above.
					switch (RIndexColumn) {
					case 1:
						if (Rvalue.length() >= 13) {
							vContainer.setContainer_no(Rvalue.substring(0, 13).trim());
						} else {
							vContainer.setContainer_no(Rvalue.trim());
						}
						break;
					case 2:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								// Short input is padded the same way as above. "1234" yields bay
								// "12", row "34" and tier "00".
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setBay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setRow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setTier(Rvalue.substring(4, 6).trim());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							// The pairs that were parsed before the failure remain stored in the
							// container.
							vContainer.setBay(vContainer.getBay());
							vContainer.setRow(vContainer.getRow());
							vContainer.setTier(vContainer.getTier());
							return false;
						}
						break;
					case 3:
						if (Rvalue.length() >= 5) {
							vContainer.setOperator(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setOperator(Rvalue.trim());
						}
						break;
					case 4:
						String sztp = vContainer.getSztp();
						if (Rvalue.length() >= 4) {
							vContainer.setSztp(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setSztp(Rvalue.trim());
						}
						// This recomputes the ISO code and size only when the size-type code
						// changed.
						if (!vContainer.getSztp().equals(sztp)) {
							vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
							vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
						}
						break;
					case 5:
						if (Rvalue.length() >= 1) {
							vContainer.setFe(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setFe(Rvalue.trim());
						}
						break;
					case 6:
						if (Rvalue.length() >= 2) {
							vContainer.setCargo_type(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setCargo_type(Rvalue.trim());
						}
						break;
					case 7:
						if (Rvalue.length() >= 5) {
							vContainer.setPor(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPor(Rvalue.trim());
						}
						break;
					case 8:
						if (Rvalue.length() >= 5) {
							vContainer.setPol(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPol(Rvalue.trim());
						}
						break;
					case 9:
						if (Rvalue.length() >= 5) {
							vContainer.setPod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod(Rvalue.trim());
						}
						break;
					case 10:
						if (Rvalue.length() >= 5) {
							vContainer.setPod2(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod2(Rvalue.trim());
						}
						break;
					case 11:
						if (Rvalue.length() >= 5) {
							vContainer.setFpod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFpod(Rvalue.trim());
						}
						break;
					case 12:
						if (Rvalue.length() >= 5) {
							vContainer.setFdest(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFdest(Rvalue.trim());
						}
						break;
					case 13:
						try {
							if (Rvalue.length() >= 5) {
								vContainer.setWeight(Float.valueOf(Rvalue.substring(0, 5).trim()));
							} else {
								vContainer.setWeight(Float.valueOf(Rvalue.trim()));
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_DECIMAL);
							vContainer.setWeight(vContainer.getWeight());
							return false;
						}
						break;
					case 14:
						if (Rvalue.length() >= 1) {
							vContainer.setWgtgroup(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setWgtgroup(Rvalue.trim());
						}
						break;
					case 15:
						if (Rvalue.length() >= 4) {
							vContainer.setImdg(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setImdg(Rvalue.trim());
						}
						break;
					case 16:
						if (Rvalue.length() >= 4) {
							vContainer.setUnno(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setUnno(Rvalue.trim());
						}
						break;
					case 17:
						if (Rvalue.length() >= 2) {
							vContainer.setDelivery(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setDelivery(Rvalue.trim());
						}
						break;
					case 18:
						if (Rvalue.length() >= 6) {
							vContainer.setTemp(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setTemp(Rvalue.trim());
						}
						break;
					case 19:
						if (Rvalue.length() < 4) {
							// Pads to four characters. "A" gives hi1 "A" and hi2 "".
							Rvalue += "    ";
						}
						if (Rvalue.length() <= 2) {
							vContainer.setHi1(Rvalue.trim());
						} else if (Rvalue.length() >= 4) {
							vContainer.setHi1(Rvalue.substring(0, 2).trim());
							vContainer.setHi2(Rvalue.substring(2, 4).trim());
						}
						break;
					case 20:
						try {
							if (Rvalue.length() >= 4) {
								// Normalises through Integer. "0070" is stored as "70".
								vContainer.setOver_h(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_h(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_h(vContainer.getOver_h() == null ? "0" : vContainer.getOver_h());
							return false;
						}
						break;
					case 21:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_f(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_f(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_f(vContainer.getOver_f() == null ? "0" : vContainer.getOver_f());
							return false;
						}
						break;
					case 22:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_a(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_a(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_a(vContainer.getOver_a() == null ? "0" : vContainer.getOver_a());
							return false;
						}
						break;
					case 23:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_p(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_p(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_p(vContainer.getOver_p() == null ? "0" : vContainer.getOver_p());
							return false;
						}
						break;
					case 24:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_s(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_s(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_s(vContainer.getOver_s() == null ? "0" : vContainer.getOver_s());
							return false;
						}
						break;
					case 25:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_sloth(vContainer.getOver_sloth() == null ? "0" : vContainer.getOver_sloth());
							return false;
						}
						break;
					case 26:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotp(vContainer.getOver_slotp() == null ? "0" : vContainer.getOver_slotp());
							return false;
						}
						break;
					case 27:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slots(vContainer.getOver_slots() == null ? "0" : vContainer.getOver_slots());
							return false;
						}
						break;
					case 28:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotf(vContainer.getOver_slotf() == null ? "0" : vContainer.getOver_slotf());
							return false;
						}
						break;
					case 29:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slota(vContainer.getOver_slota() == null ? "0" : vContainer.getOver_slota());
							return false;
						}
						break;
					case 30:
						if (Rvalue.length() >= 70) {
							vContainer.setRemark(Rvalue.substring(0, 70));
						} else {
							vContainer.setRemark(Rvalue);
						}
						break;
					case 31:
						if (Rvalue.length() >= 200) {
							vContainer.setRemark2(Rvalue.substring(0, 200));
						} else {
							vContainer.setRemark2(Rvalue);
						}
						break;
					case 32:
						if (Rvalue.length() >= 5) {
							vContainer.setCod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setCod(Rvalue.trim());
						}
						break;
					case 33:
						if (Rvalue.length() >= 20) {
							vContainer.setCod_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setCod_rsn(Rvalue.trim());
						}
						break;
					case 34:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setPrebay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setPrerow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setPretier(Rvalue.substring(4, 6).trim());
							// Pre-position is pre-bay, pre-row and pre-tier joined. "01", "02" and
							// "82" give "010282".
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							vContainer.setPrebay(vContainer.getPrebay());
							vContainer.setPrerow(vContainer.getPrerow());
							vContainer.setPretier(vContainer.getPretier());
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
							return false;
						}
						break;
					case 35:
						if (Rvalue.length() >= 5) {
							vContainer.setShift_port(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setShift_port(Rvalue.trim());
						}
						break;
					case 36:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_rsn(Rvalue.trim());
						}
						break;
					case 37:
						if (Rvalue.length() >= 6) {
							vContainer.setShift_acct(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setShift_acct(Rvalue.trim());
						}
						break;
					case 38:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_resp(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_resp(Rvalue.trim());
						}
						break;
					case 39:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_type(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_type(Rvalue.trim());
						}
						break;
					case 40:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_loc(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_loc(Rvalue.trim());
						}
						break;
					case 41:
						if (Rvalue.length() >= 16) {
							vContainer.setBl_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBl_no(Rvalue.trim());
						}
						break;
					case 42:
						if (Rvalue.length() >= 16) {
							vContainer.setBook_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBook_no(Rvalue.trim());
						}
						break;
					default:
						break;
					}
				}
			}
			// Runs for every row, matched or not. Cell 0 must hold an integer string, because a
			// NumberFormatException here is not caught and ends the whole replace.
			VCntrTableLabelProvider.setnCount(Integer.valueOf(String.valueOf(row.getCell(0).getValue())));
			// Refreshes this row's display from its container. The row may or may not have
			// matched.
			viewer.update(vContainer, null);
			// Marks the view as changed when the new text differs from the text captured before
			// the edit. Surrounding spaces are ignored.
			if (!sbeforeEdit.trim().equals(Rvalue.trim())) {
				setContentChanged(true);
			}
		}
		// row is the last row visited, not the last matched row. It is null only when the table
		// has no rows.
		if (row != null) {
			table.scrollIntoView(row);
		}
		// Returns focus to the table after the replace.
		viewer.getTable().setFocus();
		return isReplace;
	}

}
