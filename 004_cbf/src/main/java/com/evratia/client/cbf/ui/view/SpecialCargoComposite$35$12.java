/*
 * Commits a quantity typed into a Text editor over a cell of the gridTableViewer_bn grid, on focus
 * loss or Return. The text is copied into the GridItem, the editor is disposed, and a changed
 * value is normalised as an integer; unparsable input falls back to sBeforeItem_bn. The pre-edit
 * value is then recorded in BeforeQTY_BN. A blank cell, or a refusal from the per-row
 * SpecialCargoSave, restores sBeforeItem_bn, while acceptance runs the follow-up save, sets the
 * save-button flag and reselects the tree. Only an accepted Return moves the cell selection one
 * column right.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$35$12 implements Listener {
	final SpecialCargoComposite$35 owner;
	private final GridItem item;
	private final int column;
	/**
	 * Editor whose text is copied into the cell; it is disposed on every handled path.
	 */
	private final Text textQty;

	SpecialCargoComposite$35$12(final SpecialCargoComposite$35 o, final GridItem item, final int column, final Text textQty) {
		this.owner = o;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
	}

	public void handleEvent(final Event e) {
		int nSelect = 0;
		switch (e.type) {
		case 16: // focus out
			item.setText(column, textQty.getText());
			textQty.dispose();
			// Comparing against sBeforeItem_bn means retyping the same value causes no save and no
			// BeforeQTY_BN entry.
			if (!SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					try {
						// Normalises through Integer, so "0042" is stored as "42"; parse failure
						// reverts to the pre-edit text instead.
						item.setText(column, new StringBuilder().append(Integer.valueOf(item.getText(column))).toString());
					} catch (Exception elog) {
						item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
					}
				}

				nSelect = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex();
				// Records the pre-edit value under the selected row index when sBeforeItem_bn
				// parses as an integer.
				try {
					SpecialCargoComposite$35.access$0(this.owner).BeforeQTY_BN.put(nSelect, Integer.valueOf(SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn));
				} catch (NumberFormatException nfe) {
				}
				// Blank text reaches this point only when sBeforeItem_bn is itself blank, because
				// unparsable input was already reverted above; the cell is reset without saving.
				if (item.getText(column).trim().length() == 0) {
					item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
				} else if (!SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(item, SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
					if (!item.isDisposed())
						item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
				} else {
					// Reached only after the per-row save accepted the value; code 4 is passed to
					// both overloads.
					SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(4);
					SpecialCargoComposite$35.access$0(this.owner).isBtnSave(true);
					SpecialCargoComposite$35.access$0(this.owner).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
				}
			}
			break;
		case 31: // traverse
			switch (e.detail) {
			case 4: // return: commit and move to the next column
				item.setText(column, textQty.getText());
				textQty.dispose();
				if (!SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, new StringBuilder().append(Integer.valueOf(item.getText(column))).toString());
						} catch (Exception elog) {
							item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
						}
					}

					// Same bookkeeping as the focus-out branch, keyed by the row selected when
					// Return is handled.
					nSelect = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$35.access$0(this.owner).BeforeQTY_BN.put(nSelect, Integer.valueOf(SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn));
					} catch (NumberFormatException nfe) {
					}
					if (item.getText(column).trim().length() == 0) {
						item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
					} else {
						if (!SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(item, SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
							if (!item.isDisposed())
								item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
						} else {
							SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(4);
							SpecialCargoComposite$35.access$0(this.owner).isBtnSave(true);
							SpecialCargoComposite$35.access$0(this.owner).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
							// Unlike focus-out, the move right happens only on this accepted path:
							// a cell at (5, 2) becomes (6, 2), and a blank or refused value leaves
							// the selection in place.
							final Point selPt = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getCellSelection()[0];
							SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
							SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setFocusColumn(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid()
									.getColumn(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getCellSelection()[0].x));
						}
					}
				}
				// This dispose runs on every Return path, including when the value was unchanged.
				textQty.dispose();
				// Cancels SWT's default traversal so Return is consumed here.
				e.doit = false;
				break;
			case 2: // escape
				// Escape drops the typed text: the cell, BeforeQTY_BN and the save state are
				// untouched.
				textQty.dispose();
				e.doit = false;
				break;
			default:
				// Other traversal details leave the editor open.
				return;
			}
			break;
		default:
			break;
		}
	}
}
