/*
 * Commits an in-cell quantity editor and saves it through the composite reached through
 * access$0(parent). On focus loss or Return, the typed text goes into the cell and the editor is
 * disposed. If the text differs from sBeforeItem_hi, the cell is normalized to an integer, the old
 * quantity is stored in BeforeQTY_HI, and the two SpecialCargoSave calls run. A blank or rejected
 * entry puts sBeforeItem_hi back. Return also moves the selection one column right of pt.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$46$12 implements Listener {
	final SpecialCargoComposite$46 parent;
	private final GridItem item;
	private final int column;
	private final Text textQty;
	/**
	 * Cell position captured when the editor was created; Return steps from this point, not from
	 * the current selection.
	 */
	private final Point pt;

	SpecialCargoComposite$46$12(SpecialCargoComposite$46 parent,
			GridItem item, int column, Text textQty, Point pt) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
		this.pt = pt;
	}

	public void handleEvent(Event e) {
		// Selected row index, used as the BeforeQTY_HI key; it stays 0 when the cell is unchanged.
		int nSelect = 0;
		switch (e.type) {
		case SWT.FocusOut:
			item.setText(column, textQty.getText());
			textQty.dispose();
			if (!SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi
					.equals(item.getText(column))) {
				// Integer.valueOf accepts only an optional sign and digits, so "007" becomes "7",
				// while " 12", "1.5" or an out-of-range value throws and the previous text is
				// restored.
				if (!item.isDisposed()) {
					try {
						item.setText(column,
								String.valueOf(Integer.valueOf(item
										.getText(column))));
					} catch (Exception elog) {
						item.setText(column,
								SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi);
					}
				}
				nSelect = SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
						.getGrid().getSelectionIndex();
				// Records the previous quantity under the selected row index before saving.
				// It is recorded only when sBeforeItem_hi parses as an integer, and the handler
				// goes on either way.
				try {
					SpecialCargoComposite$46.access$0(parent).BeforeQTY_HI.put(
							nSelect,
							Integer.valueOf(SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi));
				} catch (NumberFormatException nfe) {
				}
				// A blank cell restores the previous value instead of saving. If the first
				// SpecialCargoSave call returns false, the else branch also restores it.
				if (item.getText(column).trim().length() == 0) {
					item.setText(column,
							SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi);
				} else if (SpecialCargoComposite$46.access$0(parent)
						.SpecialCargoSave(item,
								SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
										.getGrid().getSelectionIndex(), 7)) {
					// Runs only after the item-level save accepts. It then enables saving and
					// reselects the tree using the row's first two column texts.
					SpecialCargoComposite$46.access$0(parent).SpecialCargoSave(7);
					SpecialCargoComposite$46.access$0(parent).isBtnSave(true);
					SpecialCargoComposite$46.access$0(parent).cbfView.composite_cbf
							.SelectionTree(item.getText(0), item.getText(1));
				} else {
					if (!item.isDisposed()) {
						item.setText(column,
								SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi);
					}
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				// Return repeats the focus-out commit path and then moves the selection.
				item.setText(column, textQty.getText());
				textQty.dispose();
				if (!SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi
						.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column,
									String.valueOf(Integer.valueOf(item
											.getText(column))));
						} catch (Exception elog) {
							item.setText(column,
									SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi);
						}
					}
					nSelect = SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$46.access$0(parent).BeforeQTY_HI.put(
								nSelect,
								Integer.valueOf(SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi));
					} catch (NumberFormatException nfe) {
					}
					if (item.getText(column).trim().length() == 0) {
						item.setText(column,
								SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi);
					} else if (SpecialCargoComposite$46.access$0(parent)
							.SpecialCargoSave(item,
									SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
											.getGrid().getSelectionIndex(), 7)) {
						SpecialCargoComposite$46.access$0(parent).SpecialCargoSave(7);
						SpecialCargoComposite$46.access$0(parent).isBtnSave(true);
						SpecialCargoComposite$46.access$0(parent).cbfView.composite_cbf
								.SelectionTree(item.getText(0), item.getText(1));
						// move on to the next column of the same row
						SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
								.getGrid().setCellSelection(
										new Point(pt.x + 1, pt.y));
						// The focus column is read back from the selection just set. For example,
						// pt (4, 2) selects cell (5, 2), so column 5 gets focus.
						SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
								.getGrid().setFocusColumn(
										SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
												.getGrid()
												.getColumn(SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
														.getGrid()
														.getCellSelection()[0].x));
					} else {
						if (!item.isDisposed()) {
							item.setText(column,
									SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi);
						}
					}
				}
				break;
			default:
				// Other traversal details return early, leaving the editor open and the traversal
				// allowed.
				return;
			}
			// For Escape, this is the only dispose, so the typed quantity is dropped and nothing
			// is saved.
			textQty.dispose();
			// Cancels the traversal, so the key does not also move focus.
			e.doit = false;
			break;
		default:
			break;
		}
	}

}
