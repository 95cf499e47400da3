/*
 * Handles the Text editor of an integer cell in the grid held by the enclosing composite, reacting
 * to focus loss, Return and Escape. Focus loss and Return both write the typed text into the item
 * and dispose the editor, and stop there unless the text differs from sBeforeItem_rf. A changed
 * value is rewritten as a plain integer or reverted, and the old value is put into BeforeQTY_RF
 * under the selected row index. A non-blank value is then passed to SpecialCargoSave, and Return
 * also moves to the next column after a successful save.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$18$9 implements Listener {
	final SpecialCargoComposite$18 owner;
	
	private final GridItem item;
	private final int column;
	private final Text textQty;
	/**
	 * Cell the editor covers, with the column in x and the row in y.
	 */
	private final Point pt;

	SpecialCargoComposite$18$9(SpecialCargoComposite$18 owner, GridItem item, int column, Text textQty, Point pt) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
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
			item.setText(column, textQty.getText());
			textQty.dispose();

			if (!composite().sBeforeItem_rf.equals(item.getText(column))) {
				// The item is checked first because setting text on a disposed SWT item raises an
				// error.
				if (!item.isDisposed()) {
					try {
						// For example "0012" becomes "12", while "1.5" or "" fails to parse and
						// the cell gets sBeforeItem_rf back.
						item.setText(column, "" + Integer.valueOf(item.getText(column)));
					} catch (Exception elog) {
						item.setText(column, composite().sBeforeItem_rf);
					}
				}
				nSelect = composite().gridTableViewer_rf.getGrid().getSelectionIndex();
				// Records the previous value under the selected row index when it is integer
				// text; other text is not recorded.
				try {
					composite().BeforeQTY_RF.put(nSelect, Integer.valueOf(composite().sBeforeItem_rf));
				} catch (NumberFormatException nfe) {
				}

				// 삭제 했을 경우 셀 데이터는 이전값으로 되돌림.
				if (item.getText(column).trim().length() == 0) {
					item.setText(column, composite().sBeforeItem_rf);
				} else {
					// A false result from this row save restores the previous cell text; only a
					// true result runs SpecialCargoSave(0), sets the save button state and updates
					// the tree selection from the first two cells.
					if (!composite().SpecialCargoSave(item, composite().gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
						if (!item.isDisposed())
							item.setText(column, composite().sBeforeItem_rf);
					} else {
						composite().SpecialCargoSave(0);
						composite().isBtnSave(true);
						composite().cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));						
					}
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textQty.getText());
				textQty.dispose();

				if (!composite().sBeforeItem_rf.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, "" + Integer.valueOf(item.getText(column)));
						} catch (Exception elog) {
							item.setText(column, composite().sBeforeItem_rf);
						}
					}
					nSelect = composite().gridTableViewer_rf.getGrid().getSelectionIndex();
					try {
						composite().BeforeQTY_RF.put(nSelect, Integer.valueOf(composite().sBeforeItem_rf));
					} catch (NumberFormatException nfe) {
					}

					// 삭제 했을 경우 셀 데이터는 이전값으로 되돌림.
					if (item.getText(column).trim().length() == 0) {
						item.setText(column, composite().sBeforeItem_rf);
					} else {
								if (!composite().SpecialCargoSave(item, composite().gridTableViewer_rf.getGrid().getSelectionIndex(),
										0)) {
									if (!item.isDisposed())
										item.setText(column, composite().sBeforeItem_rf);
								} else {
									composite().SpecialCargoSave(0);
									composite().isBtnSave(true);
									composite().cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));

									// The selection moves only after a successful save, for
									// example from (3, 5) to (4, 5), and the focus column follows
									// the new cell.
									composite().gridTableViewer_rf.getGrid().setCellSelection(new Point(pt.x + 1, pt.y));
									composite().gridTableViewer_rf.getGrid()
											.setFocusColumn(composite().gridTableViewer_rf.getGrid().getColumn(composite().gridTableViewer_rf.getGrid().getCellSelection()[0].x));

								}
					}
				}
				textQty.dispose();
				e.doit = false;
				break;
			// Escape never copies the editor text into the item, so the cell keeps its prior
			// content.
			case SWT.TRAVERSE_ESCAPE:
				textQty.dispose();
				e.doit = false;
				break;
			}
			break;
		}

	}
}
