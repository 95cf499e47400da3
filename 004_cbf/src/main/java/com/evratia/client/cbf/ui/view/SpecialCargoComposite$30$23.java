/*
 * Commits the text typed into an in-place remark editor to its grid cell on Return or focus loss,
 * and discards it on Escape, without validating the text. A value that differs from the
 * composite's sBeforeItem_bb only leads to isBtnSave(true); nothing is saved here. Return also
 * moves the cell selection to a cell on the next row.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$23 implements Listener {
	final SpecialCargoComposite$30 this$1;
	private final GridItem val$item;
	private final int val$column;
	private final Text val$textRemark;

	SpecialCargoComposite$30$23(SpecialCargoComposite$30 parent, GridItem gridItem, int column, Text text) {
		this.this$1 = parent;
		this.val$item = gridItem;
		this.val$column = column;
		this.val$textRemark = text;
	}

	public void handleEvent(Event event) {
		switch (event.type) {
		// This case handles SWT.Traverse (31): Escape (2) only closes the editor, Return (4)
		// commits the text, and other traversals return and are left to SWT.
		case 31: {
			switch (event.detail) {
			case 2:
				break;
			case 4: {
				this.val$item.setText(this.val$column, this.val$textRemark.getText());
				this.val$textRemark.dispose();
				if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
					this.this$1.getComposite().isBtnSave(true);
				}
				try {
					// Return jumps 11 columns left on the next row, using the selected row index
					// rather than selPt.y. For example, column 14 of row 5 goes to column 3 of row
					// 6. The grid then scrolls one row down and focuses that column. Any
					// exception, such as when no cell is selected, is swallowed, so the commit
					// still stands.
					Point selPt = this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0];
					int CurrentIndex = this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex();
					this.this$1.getComposite().gridTableViewer_bb.getGrid().setCellSelection(new Point(selPt.x - 11, CurrentIndex + 1));
					this.this$1.getComposite().gridTableViewer_bb.getGrid().setFocusItem(this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelection()[0]);
					this.this$1.getComposite().gridTableViewer_bb.getGrid().setTopIndex(this.this$1.getComposite().gridTableViewer_bb.getGrid().getTopIndex() + 1);
					this.this$1.getComposite().gridTableViewer_bb.getGrid().setFocusColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0].x));
				} catch (Exception e1) {
				}
				break;
			}
			default:
				return;
			}
			// Setting doit to false after Escape or Return stops SWT from carrying out the
			// traversal.
			this.val$textRemark.dispose();
			event.doit = false;
			break;
		}
		case 16: {
			// SWT.FocusOut (16) commits the text the same way as Return but does not move the
			// selection.
			this.val$item.setText(this.val$column, this.val$textRemark.getText());
			this.val$textRemark.dispose();
			if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
				this.this$1.getComposite().isBtnSave(true);
			}
			break;
		}
		}
	}
}
