/*
 * Commits the text typed into an in-place used-quantity editor to a grid cell on Return or focus
 * loss, and discards it on Escape. A value that differs from sBeforeItem_bb is normalized as an
 * integer or reverted. An integer read from column 10 of the row is then stored in BeforeQTY_BB
 * under the selected row index, and SpecialCargoSave is tried for the row. If the save is
 * rejected, the normalized value stays in the cell. Return also moves the cell selection one
 * column to the right.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$31$10 implements Listener {
	final SpecialCargoComposite$31 this$1;
	private final GridItem val$item;
	private final int val$column;
	private final Text val$textUsedQty;

	SpecialCargoComposite$31$10(SpecialCargoComposite$31 parent, GridItem gridItem, int column, Text text) {
		this.this$1 = parent;
		this.val$item = gridItem;
		this.val$column = column;
		this.val$textUsedQty = text;
	}

	public void handleEvent(Event event) {
		int nSelect = 0;
		switch (event.type) {
		// This case handles SWT.Traverse (31): Escape (2) drops the edit, Return (4) commits it,
		// and any other detail returns before the editor is disposed.
		case 31: {
			switch (event.detail) {
			case 2:
				break;
			case 4: {
				this.val$item.setText(this.val$column, this.val$textUsedQty.getText());
				this.val$textUsedQty.dispose();
				if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
					if (!this.val$item.isDisposed()) {
						try {
							// The integer round trip stores "012" as "12". Text that is not an
							// integer, or is blank, reverts to the pre-edit value.
							this.val$item.setText(this.val$column, new StringBuilder().append(Integer.valueOf(this.val$item.getText(this.val$column))).toString());
						} catch (Exception elog) {
							this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
						}
					}
					nSelect = this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex();
					// This records the current integer in column 10 of the row, not the pre-edit
					// value, and only when that cell holds an integer.
					try {
						this.this$1.getComposite().BeforeQTY_BB.put(nSelect, Integer.valueOf(this.val$item.getText(10)));
					} catch (NumberFormatException nfe) {
					}
					// Only a true result from the row-level save leads to the one-argument
					// SpecialCargoSave, isBtnSave(true) and the tree selection by columns 0 and 1.
					// A false result leaves the normalized value in the cell.
					if (this.this$1.getComposite().SpecialCargoSave(this.val$item, this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
						this.this$1.getComposite().SpecialCargoSave(3);
						this.this$1.getComposite().isBtnSave(true);
						this.this$1.getComposite().cbfView.composite_cbf.SelectionTree(this.val$item.getText(0), this.val$item.getText(1));
					}
				}
				// Return moves one column right of the grid's current cell selection, whether or
				// not the value changed or the save succeeded.
				Point selPt2 = this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0];
				this.this$1.getComposite().gridTableViewer_bb.getGrid().setCellSelection(new Point(selPt2.x + 1, selPt2.y));
				this.this$1.getComposite().gridTableViewer_bb.getGrid().setFocusColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0].x));
				break;
			}
			default:
				return;
			}
			// Reached after Escape and Return; setting doit to false stops SWT from carrying out
			// the traversal.
			this.val$textUsedQty.dispose();
			event.doit = false;
			break;
		}
		case 16: {
			// SWT.FocusOut (16) runs the same commit, record and save steps as Return but does not
			// move the selection.
			this.val$item.setText(this.val$column, this.val$textUsedQty.getText());
			this.val$textUsedQty.dispose();
			if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
				if (!this.val$item.isDisposed()) {
					try {
						this.val$item.setText(this.val$column, new StringBuilder().append(Integer.valueOf(this.val$item.getText(this.val$column))).toString());
					} catch (Exception elog) {
						this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
					}
				}
				nSelect = this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex();
				try {
					this.this$1.getComposite().BeforeQTY_BB.put(nSelect, Integer.valueOf(this.val$item.getText(10)));
				} catch (NumberFormatException nfe) {
				}
				if (this.this$1.getComposite().SpecialCargoSave(this.val$item, this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
					this.this$1.getComposite().SpecialCargoSave(3);
					this.this$1.getComposite().isBtnSave(true);
					this.this$1.getComposite().cbfView.composite_cbf.SelectionTree(this.val$item.getText(0), this.val$item.getText(1));
				}
			}
			break;
		}
		}
	}
}
