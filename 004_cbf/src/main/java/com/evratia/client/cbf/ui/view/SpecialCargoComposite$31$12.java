/*
 * Commits the text typed into an in-place height editor to a grid cell on Return or focus loss,
 * and discards it on Escape. Changed text is kept if it is blank or parses as a Double; otherwise
 * it is replaced with sBeforeItem_bb. The parse result is carried in the composite's shared
 * isNumCheck flag. An integer from column 10 is then stored in BeforeQTY_BB for the selected row,
 * and SpecialCargoSave is tried, with follow-up calls only on success. Return also moves the cell
 * selection one column to the right.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$31$12 implements Listener {
	final SpecialCargoComposite$31 this$1;
	private final GridItem val$item;
	private final int val$column;
	private final Text val$textOdHeight;

	SpecialCargoComposite$31$12(SpecialCargoComposite$31 parent, GridItem gridItem, int column, Text text) {
		this.this$1 = parent;
		this.val$item = gridItem;
		this.val$column = column;
		this.val$textOdHeight = text;
	}

	public void handleEvent(Event event) {
		int nSelect = 0;
		switch (event.type) {
		// This case handles SWT.Traverse (31). The default branch comes before case 4, but case
		// order does not change matching, so only Escape (2) and Return (4) reach the dispose
		// below.
		case 31: {
			switch (event.detail) {
			case 2:
				break;
			default: {
				return;
			}
			case 4: {
				this.val$item.setText(this.val$column, this.val$textOdHeight.getText());
				this.val$textOdHeight.dispose();
				if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
					if (!this.val$item.isDisposed()) {
						// Blank text is left as typed; it is neither validated nor reverted.
						if (this.val$item.getText(this.val$column).trim().length() == 0) {
							this.val$item.setText(this.val$column, this.val$item.getText(this.val$column));
						} else {
							try {
								// isNumCheck is set to true before parsing and cleared only when
								// Double.valueOf throws. After this block it tells whether the
								// text is a number such as "2.5". Numeric text is kept as typed
								// and is not reformatted.
								this.this$1.getComposite().isNumCheck = true;
								Double.valueOf(this.val$item.getText(this.val$column));
							} catch (Exception elog) {
								this.this$1.getComposite().isNumCheck = false;
							}
							if (this.this$1.getComposite().isNumCheck) {
								this.val$item.setText(this.val$column, this.val$item.getText(this.val$column));
							} else if (!this.this$1.getComposite().isNumCheck) {
								// Non-numeric text such as "abc" reverts the cell to the pre-edit
								// value.
								this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
							}
						}
					}
					nSelect = this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex();
					// Column 10 of the row is recorded only when it holds an integer.
					try {
						this.this$1.getComposite().BeforeQTY_BB.put(nSelect, Integer.valueOf(this.val$item.getText(10)));
					} catch (NumberFormatException nfe) {
					}
					// A false save result leaves the checked text in the cell and skips isBtnSave
					// and the tree selection.
					if (this.this$1.getComposite().SpecialCargoSave(this.val$item, this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
						this.this$1.getComposite().SpecialCargoSave(3);
						this.this$1.getComposite().isBtnSave(true);
						this.this$1.getComposite().cbfView.composite_cbf.SelectionTree(this.val$item.getText(0), this.val$item.getText(1));
					}
				}
				// Return moves one column right of the current cell selection whether or not the
				// value changed.
				Point selPt = this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0];
				this.this$1.getComposite().gridTableViewer_bb.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
				this.this$1.getComposite().gridTableViewer_bb.getGrid().setFocusColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0].x));
			}
			}
			// Escape and Return both end here: the editor is disposed, and doit is set to false so
			// SWT does not carry out the traversal.
			this.val$textOdHeight.dispose();
			event.doit = false;
			break;
		}
		case 16: {
			// SWT.FocusOut (16) runs the same number check, column 10 record and save as Return,
			// without moving the selection.
			this.val$item.setText(this.val$column, this.val$textOdHeight.getText());
			this.val$textOdHeight.dispose();
			if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
				if (!this.val$item.isDisposed()) {
					if (this.val$item.getText(this.val$column).trim().length() == 0) {
						this.val$item.setText(this.val$column, this.val$item.getText(this.val$column));
					} else {
						try {
							this.this$1.getComposite().isNumCheck = true;
							Double.valueOf(this.val$item.getText(this.val$column));
						} catch (Exception elog) {
							this.this$1.getComposite().isNumCheck = false;
						}
						if (this.this$1.getComposite().isNumCheck) {
							this.val$item.setText(this.val$column, this.val$item.getText(this.val$column));
						} else if (!this.this$1.getComposite().isNumCheck) {
							this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
						}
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
