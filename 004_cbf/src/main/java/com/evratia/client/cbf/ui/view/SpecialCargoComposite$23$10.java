/*
 * Commits a cell editor whose new text is passed to ImdgNumber together with column 2 of the row.
 * On focus loss or Return, a changed value is written into the row, and the composite's
 * BeforeQTY_DG map gets column 7 as a whole number under the selected row index. ImdgNumber's
 * result then decides the outcome: a non-blank result goes into column 4 and the row is offered to
 * SpecialCargoSave, while a blank one raises ErrorMSG and restores the pre-edit text. Return then
 * advances the cell selection one column right whether or not anything changed.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$23$10 implements Listener {
	final SpecialCargoComposite$23 parent;
	
	private final GridItem item;
	private final int column;
	private final Text textUnno;

	SpecialCargoComposite$23$10(SpecialCargoComposite$23 parent,
			GridItem item, int column, Text textUnno) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textUnno = textUnno;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
		case SWT.FocusOut:
			// The text is read before dispose; a disposed Text throws on access.
			item.setText(column, textUnno.getText());
			textUnno.dispose();

			// Equal text skips the lookup, the map update and the save.
			if (!SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					try {
						item.setText(column, item.getText(column));
					} catch (Exception elog) {
						item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
					}
				}
				nSelect = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
				try {
					// Unlike the quantity editors, the stored value comes from column 7 of the
					// row, not from the pre-edit text; a non-numeric column 7 skips the put.
					SpecialCargoComposite$23.access$0(parent).BeforeQTY_DG.put(nSelect, Integer.valueOf(item.getText(7)));
				} catch (NumberFormatException nfe) {
				}

				String IMDG = SpecialCargoComposite$23.access$0(parent).ImdgNumber(item.getText(column), item.getText(2));
				// The trimmed lookup result must be non-empty for the edit to stand.
				if (IMDG.trim().length() != 0) {
					item.setText(4, IMDG);
					// A refused save leaves both the new text and the column 4 value in the row;
					// only the lookup failure below reverts.
					if (SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
						SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(1);
						SpecialCargoComposite$23.access$0(parent).isBtnSave(true);
						SpecialCargoComposite$23.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
					}
				} else {
					SpecialCargoComposite$23.access$0(parent).ErrorMSG(1, "System can't find the valid class for IMDG.");
					// Only the edited cell is restored; column 4 keeps whatever it held before.
					item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textUnno.getText());
				textUnno.dispose();

				if (!SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, item.getText(column));
						} catch (Exception elog) {
							item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
						}
					}
					nSelect = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$23.access$0(parent).BeforeQTY_DG.put(nSelect, Integer.valueOf(item.getText(7)));
					} catch (NumberFormatException nfe) {
					}

					String IMDG = SpecialCargoComposite$23.access$0(parent).ImdgNumber(item.getText(column), item.getText(2));
					if (IMDG.trim().length() != 0) {
						item.setText(4, IMDG);
						if (SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
							SpecialCargoComposite$23.access$0(parent).SpecialCargoSave(1);
							SpecialCargoComposite$23.access$0(parent).isBtnSave(true);
							SpecialCargoComposite$23.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
						}
					} else {
						SpecialCargoComposite$23.access$0(parent).ErrorMSG(1, "System can't find the valid class for IMDG.");
						item.setText(column, SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg);
					}
				}

				// move the cell selection to the next column
				Point selPt = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0];
				// This step runs after every Return, changed or not, and starts from the grid's
				// current cell selection; for example, (3,5) becomes (4,5).
				SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
				SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setFocusColumn(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getColumn(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0].x));
				break;
			default:
				// Other traversal keys leave both the editor and doit alone.
				return;
			}
			textUnno.dispose();
			// Stops SWT from carrying out the Escape or Return traversal itself.
			e.doit = false;
			break;
		}
	}
}
