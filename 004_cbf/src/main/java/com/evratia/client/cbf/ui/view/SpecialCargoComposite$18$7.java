/*
 * Commits an in-place decimal cell edit in the grid held by the enclosing composite when its Text
 * editor loses focus or Return is pressed; Escape disposes the editor and drops the edit. Text
 * that differs from sBeforeItem_rf is kept only if Double.valueOf accepts it, and is otherwise
 * replaced by the previous value. In both cases the previous value is recorded, and
 * SpecialCargoSave runs for the selected row. Unlike the integer editors, a false save result
 * leaves the cell as it is, and Return moves the cell selection one column right whether or not
 * anything changed or was saved.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$18$7 implements Listener {
	final SpecialCargoComposite$18 owner;
	
	private final GridItem item;
	private final int column;
	private final Text textSetTemp;
	private final Point pt;

	SpecialCargoComposite$18$7(SpecialCargoComposite$18 owner, GridItem item, int column, Text textSetTemp, Point pt) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textSetTemp = textSetTemp;
		this.pt = pt;
	}

	// enclosing composite of the owning listener
	private SpecialCargoComposite composite() {
		return SpecialCargoComposite$18.access$0(owner);
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
		case SWT.FocusOut:
			item.setText(column, textSetTemp.getText());
			textSetTemp.dispose();

			if (!composite().sBeforeItem_rf.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					// Blank or whitespace-only text reverts to the previous value instead of being
					// parsed.
					if (item.getText(column).trim().length() == 0) {
						item.setText(column, composite().sBeforeItem_rf);
					} else {
						try {
							// isNumCheck lives on the composite and is reset to true before each
							// parse, so a failure from an earlier edit does not carry over.
							composite().isNumCheck = true;
							// Only parsability is checked, and the typed text is kept as written,
							// so "1e3" or "-5.50" is not reformatted.
							Double.valueOf(item.getText(column));
						} catch (Exception elog) {
							composite().isNumCheck = false;
						}
						if (composite().isNumCheck) {
							item.setText(column, item.getText(column));
						} else if (!composite().isNumCheck) {
							item.setText(column, composite().sBeforeItem_rf);
						}
					}
				}
				nSelect = composite().gridTableViewer_rf.getGrid().getSelectionIndex();
				// The previous value is recorded only as integer text. A decimal such as "-5.5" is
				// not recorded, and the handler goes on.
				try {
					composite().BeforeQTY_RF.put(nSelect, Integer.valueOf(composite().sBeforeItem_rf));
				} catch (NumberFormatException nfe) {
				}
				// A false result is ignored here; only a true result goes on to
				// SpecialCargoSave(0), the save button state and the tree selection built from the
				// row's first two cells.
				if (!composite().SpecialCargoSave(item, composite().gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
				} else {
					composite().SpecialCargoSave(0);
					composite().isBtnSave(true);
					composite().cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textSetTemp.getText());
				textSetTemp.dispose();

				if (!composite().sBeforeItem_rf.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						if (item.getText(column).trim().length() == 0) {
							item.setText(column, composite().sBeforeItem_rf);
						} else {
							try {
								composite().isNumCheck = true;
								Double.valueOf(item.getText(column));
							} catch (Exception elog) {
								composite().isNumCheck = false;
							}
							if (composite().isNumCheck) {
								item.setText(column, item.getText(column));
							} else if (!composite().isNumCheck) {
								item.setText(column, composite().sBeforeItem_rf);
							}
						}
					}
					nSelect = composite().gridTableViewer_rf.getGrid().getSelectionIndex();
					try {
						composite().BeforeQTY_RF.put(nSelect, Integer.valueOf(composite().sBeforeItem_rf));
					} catch (NumberFormatException nfe) {
					}
					if (!composite().SpecialCargoSave(item, composite().gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
					} else {
						composite().SpecialCargoSave(0);
						composite().isBtnSave(true);
						composite().cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));						
						
					}
				}
				// Example: editing at (6, 2) moves the cell selection to (7, 2) and makes column 7
				// the focus column.
				composite().gridTableViewer_rf.getGrid().setCellSelection(new Point(pt.x +1, pt.y));
				composite().gridTableViewer_rf.getGrid().setFocusColumn(composite().gridTableViewer_rf.getGrid().getColumn(composite().gridTableViewer_rf.getGrid().getCellSelection()[0].x));

				textSetTemp.dispose();
				e.doit = false;
				break;
			case SWT.TRAVERSE_ESCAPE:
				textSetTemp.dispose();
				e.doit = false;
				break;
			}
			break;
		}
	}
}
