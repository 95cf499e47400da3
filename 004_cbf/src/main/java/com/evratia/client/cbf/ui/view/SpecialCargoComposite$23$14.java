/*
 * Commits a whole-number cell editor on focus loss or Return, and drops it on Escape. A changed
 * entry is normalised through Integer, and the pre-edit text from sBeforeItem_dg, if numeric, is
 * stored in BeforeQTY_DG under the selected row index. The row is then offered to
 * SpecialCargoSave: on success the follow-up save, isBtnSave(true) and SelectionTree calls run,
 * and otherwise the cell reverts. Return then moves the cell selection one column right from the
 * grid's current cell, even when the edit was unchanged or refused.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$23$14 implements Listener {
	final SpecialCargoComposite$23 parent;
	
	private final GridItem item;
	private final int column;
	private final Text textQty;

	SpecialCargoComposite$23$14(SpecialCargoComposite$23 parent, GridItem item,
			int column, Text textQty) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
		case SWT.FocusOut:
			// Copy first; the Text cannot be read once disposed.
			item.setText(column, textQty.getText());
			textQty.dispose();
			// Equal text skips parsing, storing and saving altogether.
			if (!SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					try {
						// For example, "0042" becomes "42", while "4.5" or "" throws and the cell
						// falls back to the pre-edit text.
						item.setText(column, new Integer(item.getText(column)) + "");
					} catch (Exception elog) {
						item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
					}
				}
				nSelect = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
				// A whole-number pre-edit value is recorded under the selected row index before the
				// save is tried, and it stays even when the save is refused.
				try {
					SpecialCargoComposite$23.access$0(parent).BeforeQTY_DG.put(nSelect, Integer.valueOf(SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg));
				} catch (NumberFormatException nfe) {
				}
				if (item.getText(column).trim().length() == 0) {
					item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
				} else if (SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
					SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(1);
					SpecialCargoComposite$23.access$0(parent).isBtnSave(true);
					// SelectionTree gets the texts in columns 0 and 1 of this row.
					SpecialCargoComposite$23.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
				} else if (!item.isDisposed()) {
					item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			// Escape drops the typed text; only the dispose and doit step after the inner switch
			// runs.
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textQty.getText());
				textQty.dispose();
				if (!SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, new Integer(item.getText(column)) + "");
						} catch (Exception elog) {
							item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
						}
					}
					nSelect = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$23.access$0(parent).BeforeQTY_DG.put(nSelect, Integer.valueOf(SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg));
					} catch (NumberFormatException nfe) {
					}
					if (item.getText(column).trim().length() == 0) {
						item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
					} else if (SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
						SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(1);
						SpecialCargoComposite$23.access$0(parent).isBtnSave(true);
						SpecialCargoComposite$23.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
					} else if (!item.isDisposed()) {
						item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
					}
				}
				// move the cell selection to the next column
				Point selPt = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0];
				// The column is taken from the live cell selection rather than a captured point;
				// for example, (7,2) becomes (8,2).
				SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
				SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setFocusColumn(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getColumn(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0].x));
				break;
			default:
				// Tab and other traversals return with doit untouched, leaving SWT's default
				// handling in place.
				return;
			}
			textQty.dispose();
			// Clearing doit keeps SWT from also applying Escape or Return as a traversal.
			e.doit = false;
			break;
		}
	}
}
