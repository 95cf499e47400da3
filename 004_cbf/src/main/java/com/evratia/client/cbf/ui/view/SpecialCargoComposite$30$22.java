/*
 * Commits the text typed into an in-place quantity editor to a grid cell when the user presses
 * Return or the editor loses focus, and discards it on Escape. The text is written to the captured
 * GridItem column and normalized through Integer.valueOf. It is then compared with the composite's
 * sBeforeItem_bb, the cell's text before editing. A changed value goes to SpecialCargoSave, and
 * only a successful save updates the composite's save state and tree selection. Return also moves
 * the cell selection one column to the right; focus loss does not.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$22 implements Listener {
	final SpecialCargoComposite$30 this$1;
	private final GridItem val$item;
	private final int val$column;
	private final Text val$textQty;
	/**
	 * The cell where editing began, as (column, row); Return moves the selection relative to this
	 * point, not relative to the grid's current cell selection.
	 */
	private final Point val$pt;

	SpecialCargoComposite$30$22(SpecialCargoComposite$30 parent, GridItem gridItem, int column, Text text, Point point) {
		this.this$1 = parent;
		this.val$item = gridItem;
		this.val$column = column;
		this.val$textQty = text;
		this.val$pt = point;
	}

	public void handleEvent(Event event) {
		int nSelect = 0;
		switch (event.type) {
		// This case handles SWT.Traverse (31). Detail 2 is TRAVERSE_ESCAPE and drops the typed
		// text, detail 4 is TRAVERSE_RETURN and commits it, and any other traversal returns before
		// the editor is touched.
		case 31: {
			switch (event.detail) {
			case 2:
				break;
			case 4: {
				this.val$item.setText(this.val$column, this.val$textQty.getText());
				this.val$textQty.dispose();
				// If the typed text equals the pre-edit text, nothing beyond writing it back
				// happens.
				if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
					if (!this.val$item.isDisposed()) {
						try {
							// This round trip through Integer.valueOf turns "007" into "7". Text
							// that is not an integer, including blank text, throws, and the cell
							// reverts to sBeforeItem_bb.
							this.val$item.setText(this.val$column, new StringBuilder().append(Integer.valueOf(this.val$item.getText(this.val$column))).toString());
						} catch (Exception elog) {
							this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
						}
					}
					nSelect = this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex();
					// A non-blank pre-edit quantity is recorded under the selected row index before
					// the save, and it stays recorded even if the save is rejected.
					if (this.this$1.getComposite().sBeforeItem_bb.trim().length() != 0) {
						this.this$1.getComposite().BeforeQTY_BB.put(nSelect, Integer.valueOf(this.this$1.getComposite().sBeforeItem_bb));
					}
					// On a live item, the cell can be blank here only if sBeforeItem_bb is blank,
					// because blank input already reverted above; in that case no save is
					// attempted.
					if (this.val$item.getText(this.val$column).trim().length() == 0) {
						this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
						// This break leaves only the inner detail switch, so the editor is still
						// disposed and event.doit is still cleared below.
						break;
					}
					// If the row-level save returns false, the cell reverts to its pre-edit text
					// and the follow-up calls are skipped.
					if (!this.this$1.getComposite().SpecialCargoSave(this.val$item, this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
						if (!this.val$item.isDisposed()) {
							this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
						}
						break;
					}
					this.this$1.getComposite().SpecialCargoSave(3);
					this.this$1.getComposite().isBtnSave(true);
					this.this$1.getComposite().cbfView.composite_cbf.SelectionTree(this.val$item.getText(0), this.val$item.getText(1));
					// Selects the cell one column right of where editing began, then focuses that
					// column so keyboard entry continues there.
					this.this$1.getComposite().gridTableViewer_bb.getGrid().setCellSelection(new Point(this.val$pt.x + 1, this.val$pt.y));
					this.this$1.getComposite().gridTableViewer_bb.getGrid().setFocusColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getColumn(this.this$1.getComposite().gridTableViewer_bb.getGrid().getCellSelection()[0].x));
				}
				break;
			}
			default:
				return;
			}
			// Reached after both Escape and Return; setting doit to false stops SWT from carrying
			// out the traversal.
			this.val$textQty.dispose();
			event.doit = false;
			break;
		}
		case 16: {
			// SWT.FocusOut (16) runs the same commit and save steps as Return but leaves the
			// selection where it is; the breaks in this case end the whole handler.
			this.val$item.setText(this.val$column, this.val$textQty.getText());
			this.val$textQty.dispose();
			if (!this.this$1.getComposite().sBeforeItem_bb.equals(this.val$item.getText(this.val$column))) {
				if (!this.val$item.isDisposed()) {
					try {
						this.val$item.setText(this.val$column, new StringBuilder().append(Integer.valueOf(this.val$item.getText(this.val$column))).toString());
					} catch (Exception elog) {
						this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
					}
				}
				nSelect = this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex();
				if (this.this$1.getComposite().sBeforeItem_bb.trim().length() != 0) {
					this.this$1.getComposite().BeforeQTY_BB.put(nSelect, Integer.valueOf(this.this$1.getComposite().sBeforeItem_bb));
				}
				if (this.val$item.getText(this.val$column).trim().length() == 0) {
					this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
					break;
				}
				if (!this.this$1.getComposite().SpecialCargoSave(this.val$item, this.this$1.getComposite().gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
					if (!this.val$item.isDisposed()) {
						this.val$item.setText(this.val$column, this.this$1.getComposite().sBeforeItem_bb);
					}
					break;
				}
				this.this$1.getComposite().SpecialCargoSave(3);
				this.this$1.getComposite().isBtnSave(true);
				this.this$1.getComposite().cbfView.composite_cbf.SelectionTree(this.val$item.getText(0), this.val$item.getText(1));
			}
			break;
		}
		}
	}
}
