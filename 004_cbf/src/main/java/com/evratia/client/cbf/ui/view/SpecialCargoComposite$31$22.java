/*
 * Commits an in-place quantity edit in a cell of gridTableViewer_bb when its Text editor is closed
 * with Return or loses focus, and drops the edit on Escape. The typed text goes into the GridItem
 * and is normalised to an integer, or replaced with the composite's pre-edit value sBeforeItem_bb.
 * That pre-edit value is recorded in BeforeQTY_BB under the selected row. SpecialCargoSave(item,
 * row, 3) then decides whether the edit stands. Only an accepted change runs SpecialCargoSave(3),
 * sets the save-button flag and selects the tree entry; Return also steps the cell selection one
 * column right.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$31$22 implements Listener {
	final SpecialCargoComposite$31 parent;
	private final GridItem item;
	private final int column;
	/**
	 * Editor laid over the cell; it is disposed as soon as its text is copied, so each instance
	 * serves a single edit.
	 */
	private final Text textQty;

	SpecialCargoComposite$31$22(SpecialCargoComposite$31 parent, GridItem item, int column,
			Text textQty) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;

		switch (e.type) {
		// 31 is SWT.Traverse: detail 2 is Escape and 4 is Return. Any other traversal returns
		// early, leaving the event untouched so it proceeds normally.
		case 31:
			switch (e.detail) {
			case 2:
				break;
			case 4:
				this.item.setText(this.column, this.textQty.getText());
				this.textQty.dispose();
				if (!SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb.equals(this.item.getText(this.column))) {
					if (!this.item.isDisposed()) {
						try {
							// Round-trips through Integer.valueOf, so "007" becomes "7".
							// Non-numeric, blank or padded input such as " 5" throws and restores
							// sBeforeItem_bb.
							this.item.setText(this.column, new StringBuilder()
									.append(Integer.valueOf(this.item.getText(this.column))).toString());
						} catch (Exception elog) {
							this.item.setText(this.column, SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb);
						}
					}
					nSelect = SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getSelectionIndex();
					try {
						// Stores the pre-edit quantity for the selected row; if sBeforeItem_bb is
						// not numeric, no entry is written.
						SpecialCargoComposite$31.access$0(this.parent).BeforeQTY_BB.put(nSelect,
								Integer.valueOf(SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb));
					} catch (NumberFormatException nfe) {
					}
					if (this.item.getText(this.column).trim().length() == 0) {
						this.item.setText(this.column, SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb);
					} else {
						// A false result means the row was rejected, so the cell reverts to its
						// pre-edit text; the disposed check avoids writing to a removed item.
						if (!SpecialCargoComposite$31.access$0(this.parent).SpecialCargoSave(this.item,
								SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
							if (!this.item.isDisposed())
								this.item.setText(this.column, SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb);
						} else {
							SpecialCargoComposite$31.access$0(this.parent).SpecialCargoSave(3);
							SpecialCargoComposite$31.access$0(this.parent).isBtnSave(true);
							SpecialCargoComposite$31.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
									this.item.getText(1));

							// Moves one column right in the same row, e.g. cell (4, 2) becomes (5,
							// 2), then focuses that column; getCellSelection()[0] requires a
							// selected cell.
							Point selPt = SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getCellSelection()[0];
							SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid()
									.setCellSelection(new Point(selPt.x + 1, selPt.y));
							SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().setFocusColumn(
									SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getColumn(SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb
											.getGrid().getCellSelection()[0].x));
						}
					}
				}
				break;
			default:
				return;
			}
			// Escape reaches this point with the editor still open and the cell text unchanged.
			// Setting doit to false stops the key from also performing a normal traversal.
			this.textQty.dispose();
			e.doit = false;

			break;
		// 16 is SWT.FocusOut: the same commit as Return, but the selection is not moved.
		case 16:
			this.item.setText(this.column, this.textQty.getText());
			this.textQty.dispose();
			if (!SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb.equals(this.item.getText(this.column))) {
				if (!this.item.isDisposed()) {
					try {
						this.item
								.setText(this.column, new StringBuilder()
										.append(Integer.valueOf(this.item.getText(this.column))).toString());
					} catch (Exception elog) {
						this.item.setText(this.column, SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb);
					}
				}

				nSelect = SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getSelectionIndex();
				try {
					SpecialCargoComposite$31.access$0(this.parent).BeforeQTY_BB.put(nSelect, Integer.valueOf(SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb));
				} catch (NumberFormatException nfe) {
				}
				if (this.item.getText(this.column).trim().length() == 0) {
					this.item.setText(this.column, SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb);
				} else {
					if (!SpecialCargoComposite$31.access$0(this.parent).SpecialCargoSave(this.item,
							SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
						if (!this.item.isDisposed())
							this.item.setText(this.column, SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb);
					} else {
						SpecialCargoComposite$31.access$0(this.parent).SpecialCargoSave(3);
						SpecialCargoComposite$31.access$0(this.parent).isBtnSave(true);
						SpecialCargoComposite$31.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
								this.item.getText(1));
					}
				}

			}

		}
	}
}
