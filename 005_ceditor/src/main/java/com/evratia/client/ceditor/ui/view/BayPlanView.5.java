package com.evratia.client.ceditor.ui.view;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.graphics.Image;

// Bay plan table view. Pasting clipboard text splits each line into tab-separated fields,
// which are parsed and written into the matching container record by column index.
public class BayPlanView extends AbstractParentView implements
		IDoubleClickListener, ISelectionChangedListener, ColumnMoveListener,
		EditorKeyListener {

	private TreeListTableViewer viewer;

	private IStatusLineManager statusLine = null;
	private String sStatusTxt = "";
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");
	private Image imgFile = null;

	private TreeListView table = null;

	/**
	 * Writes clipboard text into the table starting at the first selected cell: each line goes to
	 * the next row down, and each field to the next column to the right. A cell must be selected,
	 * and statusLine must be set before this runs.
	 */
	public void doPaste(String cbData) {
		// Line feeds are removed and rows are split on carriage returns only, so CRLF text gives
		// one row per line but text using bare LF becomes a single row. Trailing empty lines are
		// dropped by split.
		cbData = cbData.replace(String.valueOf('\n'), "");

		String[] cntrs = cbData.split(String.valueOf('\r'));
		String[] value;

		TreeListColumn[] tableColumns = table.getColumns().getSortedColumns();
		VContainer vContainer = null;
		TreeListElementCollection selection = table.getSelectedElements();
		TreeListCell element = (TreeListCell) selection.getCells().get(0);
		int columnIndex = -1;

		for (int x = 0; x < cntrs.length; x++) {
			// Trailing empty fields are dropped by split, so trailing blank cells leave their
			// target columns unchanged. A line whose first field is the stack or LI status is
			// re-split without its first two characters.
			value = cntrs[x].split(String.valueOf('\t'));
			// 스택, 안전지대의 경우 추가된 문자열을 지운다.
			if (value[0].trim().equals(CntrProperty.STATUS_STACK) || value[0].trim().equals(CntrProperty.STATUS_LI))
				value = cntrs[x].substring(2, cntrs[x].length()).split(String.valueOf('\t'));
			for (int y = 0; y < value.length; y++) {
				// The target row is the anchor row plus the line offset, so the pasted lines must
				// fit within the existing rows.
				vContainer = (VContainer) table.getRows().get(element.getSelectionIndex() + x).getData();
				
				// The status line is reset for every field, so an error from one field is cleared
				// when the next field is handled; only the last field's error stays visible.
				statusLine.setErrorMessage(null, null);
				statusLine.setMessage(imgFile, sStatusTxt);
				
				// Target column: y positions to the right of the selected cell's column
				for (int z = 0; z < tableColumns.length; z++) {
					// Columns are walked in display order, so a moved column receives the value
					// that lands on its visible position. The pasted fields must fit within the
					// columns to the right of the anchor.
					if (tableColumns[z].getIndex() == element.getParentColumn().getIndex()) {
						columnIndex = tableColumns[z + y].getIndex();
						break;
					}
				}
				
				// The switch keys on the column's model index, not its display position. Indices
				// outside 1 to 42 are ignored.
				switch (columnIndex) {
				case 1 :	// 번호
					// Text fields are cut to their maximum length first and then trimmed, so "
					// ABCDE" stored as an operator becomes "ABCD".
					if (value[y].length() >= 13)	vContainer.setContainer_no(value[y].substring(0, 13).trim());
					else 							vContainer.setContainer_no(value[y].trim());
					break;
					// Position (이동)
				case 2 :
					try {
						// Input shorter than six characters is flagged but still padded with zeros
						// so the substrings cannot fail. For example, "0102" gives bay 01, row 02
						// and tier 00.
						if (value[y].length() < 6) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							value[y] += "0000000";
						}
						// Each two-digit pair is checked as an integer before it is stored. If a
						// later pair fails, the earlier pairs have already been written, and the
						// catch keeps the values present at that point.
						Integer.valueOf(value[y].substring(0, 2));
						vContainer.setBay(new StringBuilder().append(value[y].substring(0, 2).trim()).toString());
						Integer.valueOf(value[y].substring(2, 4));
						vContainer.setRow(new StringBuilder().append(value[y].substring(2, 4).trim()).toString());
						Integer.valueOf(value[y].substring(4, 6));
						vContainer.setTier(new StringBuilder().append(value[y].substring(4, 6).trim()).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
						vContainer.setBay(vContainer.getBay());
						vContainer.setRow(vContainer.getRow());
						vContainer.setTier(vContainer.getTier());
					}
					break;
				case 3 :	// 계약
					if (value[y].length() >= 5)	vContainer.setOperator(value[y].substring(0, 5).trim());
					else 						vContainer.setOperator(value[y].trim());
					break;
				case 4 :	// 규격
					// The old code is kept so that the ISO type and size are only recomputed when
					// the pasted code differs from it.
					String sztp = vContainer.getSztp();
					if (value[y].length() >= 4)	vContainer.setSztp(value[y].substring(0, 4).trim());
					else 						vContainer.setSztp(value[y].trim());
					// 내부코드였다가, 값이 변경되었다면
					if (!vContainer.getSztp().equals(sztp)) {
						vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
						vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
					}
					break;
				case 5:	// F/E
					if (value[y].length() >= 1)	vContainer.setFe(value[y].substring(0, 1).trim());
					else 					vContainer.setFe(value[y].trim());
					break;
				case 6:	// CARGO TYPE
					if (value[y].length() >= 2)	vContainer.setCargo_type(value[y].substring(0, 2).trim());
					else 					vContainer.setCargo_type(value[y].trim());
					break;
				case 7:	// 선적
					if (value[y].length() >= 5)	vContainer.setPor(value[y].substring(0, 5).trim());
					else 					vContainer.setPor(value[y].trim());
					break;
				case 8:	// 적재
					if (value[y].length() >= 5)	vContainer.setPol(value[y].substring(0, 5).trim());
					else 					vContainer.setPol(value[y].trim());
					break;
				case 9:	// 양하
					if (value[y].length() >= 5)	vContainer.setPod(value[y].substring(0, 5).trim());
					else 					vContainer.setPod(value[y].trim());
					break;
				case 10:	// 양하2
					if (value[y].length() >= 5)	vContainer.setPod2(value[y].substring(0, 5).trim());
					else 					vContainer.setPod2(value[y].trim());
					break;
				case 11:	// 환적
					if (value[y].length() >= 5)	vContainer.setFpod(value[y].substring(0, 5).trim());
					else 					vContainer.setFpod(value[y].trim());
					break;
				case 12:	// 최종
					if (value[y].length() >= 5)	vContainer.setFdest(value[y].substring(0, 5).trim());
					else 					vContainer.setFdest(value[y].trim());
					break;
					// CARGO (이동)
				case 13:	// weight
					try {
						// Only the first five characters are parsed, so "12345.6" is stored as
						// 12345.
						if (value[y].length() >= 5)	vContainer.setWeight(Float.valueOf(value[y].substring(0, 5).trim()));
						else 					vContainer.setWeight(Float.valueOf(value[y].trim()));
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_DECIMAL);
						vContainer.setWeight(Float.valueOf(vContainer.getWeight()));
					}
					break;
				case 14:	// weight group
					if (value[y].length() >= 1)	vContainer.setWgtgroup(value[y].substring(0, 1).trim());
					else 					vContainer.setWgtgroup(value[y].trim());
					break;
				case 15:	// IMDG
					if (value[y].length() >= 4)	vContainer.setImdg(value[y].substring(0, 4).trim());
					else 					vContainer.setImdg(value[y].trim());
					break;
				case 16:	// UN no.
					if (value[y].length() >= 4)	vContainer.setUnno(value[y].substring(0, 4).trim());
					else 					vContainer.setUnno(value[y].trim());
					break;
				case 17:	// delivery
					if (value[y].length() >= 2)	vContainer.setDelivery(value[y].substring(0, 2).trim());
					else 					vContainer.setDelivery(value[y].trim());
					break;
				case 18:	// temperature
					if (value[y].length() >= 6)	vContainer.setTemp(value[y].substring(0, 6).trim());
					else 					vContainer.setTemp(value[y].trim());
					break;
				case 19:	// HI
					// Padding guarantees at least four characters, so both halves are always set.
					// For example, "A" gives Hi1 "A" and Hi2 "".
					if (value[y].length() < 4) {
						value[y] += "    ";
					}
					if (value[y].length() <= 2) {
						vContainer.setHi1(value[y].trim());
					} else if (value[y].length() >= 4) {
						vContainer.setHi1(value[y].substring(0, 2).trim());
						vContainer.setHi2(value[y].substring(2, 4).trim());
					}
					break;
				case 20:	// over height
					try {
						// The value is parsed and then turned back into a string, so leading zeros
						// are dropped: "0012" is stored as "12". On failure the old value is kept,
						// or "0" is stored if none existed.
						if (value[y].length() >= 4)	vContainer.setOver_h(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_h(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_h(vContainer.getOver_h() == null ? "0" : vContainer.getOver_h());
					}
					break;
				case 21:	// over front
					try {
						if (value[y].length() >= 4)	vContainer.setOver_f(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_f(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_f(vContainer.getOver_f() == null ? "0" : vContainer.getOver_f());
					}
					break;
				case 22:	// over aft
					try {
						if (value[y].length() >= 4)	vContainer.setOver_a(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_a(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_a(vContainer.getOver_a() == null ? "0" : vContainer.getOver_a());
					}
					break;
				case 23:	// over port
					try {
						if (value[y].length() >= 4)	vContainer.setOver_p(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_p(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
					
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_p(vContainer.getOver_p() == null ? "0" : vContainer.getOver_p());
					}
					break;
				case 24:	// over starboard
					try {
						if (value[y].length() >= 4)	vContainer.setOver_s(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_s(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_s(vContainer.getOver_s() == null ? "0" : vContainer.getOver_s());
					}
					break;
				case 25:	// over slot height
					try {
						// Slot offsets take at most two digits, unlike the four-digit
						// over-dimension fields above.
						if (value[y].length() >= 2)	vContainer.setOver_sloth(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_sloth(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_sloth(vContainer.getOver_sloth() == null ? "0" : vContainer.getOver_sloth());
					}
					break;
				case 26:	// over slot port
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slotp(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slotp(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slotp(vContainer.getOver_slotp() == null ? "0" : vContainer.getOver_slotp());
					}
					break;
				case 27:	// over slot starboard
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slots(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slots(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slots(vContainer.getOver_slots() == null ? "0" : vContainer.getOver_slots());
					}
					break;
				case 28:	// over slot front
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slotf(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slotf(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slotf(vContainer.getOver_slotf() == null ? "0" : vContainer.getOver_slotf());
					}
					break;
				case 29:	// over slot aft
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slota(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slota(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slota(vContainer.getOver_slota() == null ? "0" : vContainer.getOver_slota());
					}
					break;
				case 30:	// remark
					// Remarks are truncated but not trimmed, so leading and trailing spaces are
					// kept.
					if (value[y].length() >= 70)	vContainer.setRemark(value[y].substring(0, 70));
					else 						vContainer.setRemark(value[y]);
					break;
				case 31:	// remark 2
					if (value[y].length() >= 200)	vContainer.setRemark2(value[y].substring(0, 200));
					else 						vContainer.setRemark2(value[y]);
					break;
				
					// 타항 COD (이동)
				case 32:
					if (value[y].length() >= 5)	vContainer.setCod(value[y].substring(0, 5).trim());
					else 					vContainer.setCod(value[y].trim());
					break;
				case 33:
					if (value[y].length() >= 20)	vContainer.setCod_rsn(value[y].substring(0, 20).trim());
					else 						vContainer.setCod_rsn(value[y].trim());
					break;
					// 타항 Shift (이동)
				case 34:	// pre-position
					// The same six-digit bay/row/tier rules apply as for the position column.
					try {
						if (value[y].length() < 6) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							value[y] += "0000000";
						}
						Integer.valueOf(value[y].substring(0, 2));
						vContainer.setPrebay(new StringBuilder().append(value[y].substring(0, 2).trim()).toString());
						Integer.valueOf(value[y].substring(2, 4));
						vContainer.setPrerow(new StringBuilder().append(value[y].substring(2, 4).trim()).toString());
						Integer.valueOf(value[y].substring(4, 6));
						vContainer.setPretier(new StringBuilder().append(value[y].substring(4, 6).trim()).toString());
						
						// The combined pre-position is the three parts concatenated, so bay 01,
						// row 02 and tier 03 give "010203". A null part appears as "null".
						vContainer.setPre_position(new StringBuilder(String.valueOf(vContainer.getPrebay())).append(vContainer.getPrerow())
							.append(vContainer.getPretier()).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
						vContainer.setPrebay(vContainer.getPrebay());
						vContainer.setPrerow(vContainer.getPrerow());
						vContainer.setPretier(vContainer.getPretier());
						// The combined value is rebuilt from whatever parts remain after a partial
						// or failed parse.
						vContainer.setPre_position(new StringBuilder(String.valueOf(vContainer.getPrebay())).append(vContainer.getPrerow())
							.append(vContainer.getPretier()).toString());
					}
					break;
				case 35:
					if (value[y].length() >= 5)	vContainer.setShift_port(value[y].substring(0, 5).trim());
					else 						vContainer.setShift_port(value[y].trim());
					break;
				case 36:
					if (value[y].length() >= 20)	vContainer.setShift_rsn(value[y].substring(0, 20).trim());
					else 						vContainer.setShift_rsn(value[y].trim());
					break;
				case 37:
					if (value[y].length() >= 6)	vContainer.setShift_acct(value[y].substring(0, 6).trim());
					else 						vContainer.setShift_acct(value[y].trim());
					break;
				case 38:
					if (value[y].length() >= 20)	vContainer.setShift_resp(value[y].substring(0, 20).trim());
					else 						vContainer.setShift_resp(value[y].trim());
					break;
				case 39:
					if (value[y].length() >= 1)	vContainer.setShift_type(value[y].substring(0, 1).trim());
					else 						vContainer.setShift_type(value[y].trim());
					break;
				case 40:
					if (value[y].length() >= 1)	vContainer.setShift_loc(value[y].substring(0, 1).trim());
					else 						vContainer.setShift_loc(value[y].trim());
					break;
				case 41:	// B/L no.
					if (value[y].length() >= 16)	vContainer.setBl_no(value[y].substring(0, 16).trim());
					else 						vContainer.setBl_no(value[y].trim());
					break;
				case 42:	// booking no.
					if (value[y].length() >= 16)	vContainer.setBook_no(value[y].substring(0, 16).trim());
					else 						vContainer.setBook_no(value[y].trim());
					break;
				}
				// The first cell of the target row must hold an integer, otherwise this throws and
				// the rest of the paste is abandoned.
				VCntrTableLabelProvider.setnCount(Integer.valueOf(table.getRows().get(element.getSelectionIndex() + x).getCell(0).getText()));
				// The row is refreshed after every field, so each cell shows its new value as soon
				// as it is written.
				viewer.update(vContainer, null);
			}
		}
		
	}

}
