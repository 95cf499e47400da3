/*
 * Commits an in-cell quantity editor and saves it through the composite reached through
 * access$0(parent). On focus loss or Return, the typed text is copied and the editor is disposed.
 * If the text differs from sBeforeItem_hi, the old quantity is stored in BeforeQTY_HI and the two
 * SpecialCargoSave calls run, while the cell still holds the text as typed. Integer normalization
 * happens only after the switch, for every event this listener receives. Return then moves one
 * column right of the current selection.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$47$12 implements Listener {
	final SpecialCargoComposite$47 parent;
	private final GridItem item;
	private final int column;
	/**
	 * Quantity editor laid over the cell at item and column.
	 */
	private final Text textQty;

	SpecialCargoComposite$47$12(SpecialCargoComposite$47 parent,
			GridItem item, int column, Text textQty) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
	}

	public void handleEvent(Event e) {
		// Selected row index used as the BeforeQTY_HI key; it stays 0 when the cell is unchanged.
		int nSelect = 0;
		eventSwitch: switch (e.type) {
		case SWT.FocusOut:
			item.setText(column, textQty.getText());
			textQty.dispose();
			if (!SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi
					.equals(item.getText(column))) {
				nSelect = SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
						.getGrid().getSelectionIndex();
				// Stores the previous quantity under the selected row index when sBeforeItem_hi
				// parses as an integer; the save runs either way.
				try {
					SpecialCargoComposite$47.access$0(parent).BeforeQTY_HI.put(
							nSelect,
							Integer.valueOf(SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi));
				} catch (NumberFormatException nfe) {
				}
				// A blank cell restores the previous value instead of saving. While the save calls
				// run, the cell holds the raw text, so "007" is only shown as "7" afterwards.
				if (item.getText(column).trim().length() == 0) {
					item.setText(column,
							SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi);
				} else if (SpecialCargoComposite$47.access$0(parent)
						.SpecialCargoSave(item,
								SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
										.getGrid().getSelectionIndex(), 7)) {
					// Runs only after the item-level save accepts. It then enables saving and
					// reselects the tree using the row's first two column texts.
					SpecialCargoComposite$47.access$0(parent).SpecialCargoSave(7);
					SpecialCargoComposite$47.access$0(parent).isBtnSave(true);
					SpecialCargoComposite$47.access$0(parent).cbfView.composite_cbf
							.SelectionTree(item.getText(0), item.getText(1));
				} else {
					// A rejected save puts the previous quantity back.
					if (!item.isDisposed()) {
						item.setText(column,
								SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi);
					}
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textQty.getText());
				textQty.dispose();
				if (!SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi
						.equals(item.getText(column))) {
					nSelect = SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
							.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$47.access$0(parent).BeforeQTY_HI
								.put(nSelect,
										Integer.valueOf(SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi));
					} catch (NumberFormatException nfe) {
					}
					if (item.getText(column).trim().length() == 0) {
						item.setText(column,
								SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi);
					} else if (SpecialCargoComposite$47.access$0(parent)
							.SpecialCargoSave(item,
									SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
											.getGrid().getSelectionIndex(), 7)) {
						SpecialCargoComposite$47.access$0(parent).SpecialCargoSave(7);
						SpecialCargoComposite$47.access$0(parent).isBtnSave(true);
						SpecialCargoComposite$47.access$0(parent).cbfView.composite_cbf
								.SelectionTree(item.getText(0), item.getText(1));
						// move on to the next column of the same row
						Point selPt = SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
								.getGrid().getCellSelection()[0];
						SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
								.getGrid().setCellSelection(
										new Point(selPt.x + 1, selPt.y));
						SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
								.getGrid().setFocusColumn(
										SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
												.getGrid()
												.getColumn(SpecialCargoComposite$47.access$0(parent).gridTableViewer_hi
														.getGrid()
														.getCellSelection()[0].x));
					} else {
						if (!item.isDisposed()) {
							item.setText(column,
									SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi);
						}
					}
				}
				break;
			default:
				// Breaking out of eventSwitch skips the dispose and doit change below but still
				// reaches the normalization at the end.
				break eventSwitch;
			}
			// For Escape, this is the only dispose, so the typed quantity is dropped.
			textQty.dispose();
			// Cancels the traversal, so the key does not also move focus.
			e.doit = false;
			break;
		default:
			break;
		}
		// normalize the cell to a plain integer, or restore the previous value
		if (!item.isDisposed()) {
			try {
				item.setText(column,
						String.valueOf(Integer.valueOf(item.getText(column))));
			} catch (Exception elog) {
				item.setText(column,
						SpecialCargoComposite$47.access$0(parent).sBeforeItem_hi);
			}
		}

	}
}
