/*
 * Edits one cell of the gridTableViewer_bn grid through a Text editor, reacting to focus loss and
 * to the Return and Escape traversal keys. On focus loss or Return, the typed text is copied into
 * the GridItem and the editor is disposed. If the cell now differs from sBeforeItem_bn, the value
 * is normalised as an integer, column 5 is recorded in BeforeQTY_BN, and the row goes to
 * SpecialCargoSave. The follow-up save, the save-button flag and the tree selection run only when
 * that call returns true. Return then always moves one column right, and Escape discards the edit.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$35$10 implements Listener {
	/**
	 * Enclosing listener, passed to access$0 to reach the object that holds the grid,
	 * BeforeQTY_BN, sBeforeItem_bn and the save methods.
	 */
	final SpecialCargoComposite$35 owner;
	private final GridItem item;
	/**
	 * Index of the edited cell within item; only this column is written from the editor.
	 */
	private final int column;
	private final Text textUsedQty;

	SpecialCargoComposite$35$10(final SpecialCargoComposite$35 o, final GridItem item, final int column, final Text textUsedQty) {
		this.owner = o;
		this.item = item;
		this.column = column;
		this.textUsedQty = textUsedQty;
	}

	public void handleEvent(final Event e) {
		int nSelect = 0;
		switch (e.type) {
		case 16: // focus out
			item.setText(column, textUsedQty.getText());
			textUsedQty.dispose();
			// An unchanged cell skips normalising, recording and saving altogether.
			if (!SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					try {
						// Round-trips through Integer to normalise the text: "007" becomes "7",
						// while "" or "12a" throws and the cell reverts to sBeforeItem_bn.
						item.setText(column, new StringBuilder().append(Integer.valueOf(item.getText(column))).toString());
					} catch (Exception elog) {
						item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
					}
				}

				nSelect = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex();
				try {
					// Stores the integer held in column 5 of the row under the selected row index;
					// a non-numeric value is ignored and the map keeps its old entry.
					SpecialCargoComposite$35.access$0(this.owner).BeforeQTY_BN.put(nSelect, Integer.valueOf(item.getText(5)));
				} catch (NumberFormatException nfe) {
				}
				// The same code 4 goes to both SpecialCargoSave overloads; on false nothing
				// further runs and the cell keeps its normalised text.
				if (SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(item, SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
					SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(4);
					SpecialCargoComposite$35.access$0(this.owner).isBtnSave(true);
					SpecialCargoComposite$35.access$0(this.owner).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
				}
			}
			break;
		case 31: // traverse
			switch (e.detail) {
			case 4: // return: commit and move to the next column
				item.setText(column, textUsedQty.getText());
				textUsedQty.dispose();
				if (!SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, new StringBuilder().append(Integer.valueOf(item.getText(column))).toString());
						} catch (Exception elog) {
							item.setText(column, SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn);
						}
					}

					nSelect = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$35.access$0(this.owner).BeforeQTY_BN.put(nSelect, Integer.valueOf(item.getText(5)));
					} catch (NumberFormatException nfe) {
					}
					if (SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(item, SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
						SpecialCargoComposite$35.access$0(this.owner).SpecialCargoSave(4);
						SpecialCargoComposite$35.access$0(this.owner).isBtnSave(true);
						SpecialCargoComposite$35.access$0(this.owner).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
					}
				}

				// Runs whether or not a save happened: a current cell at (2, 7) becomes (3, 7),
				// and focus moves to column 3.
				final Point selPt = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getCellSelection()[0];
				SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
				SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setFocusColumn(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid()
						.getColumn(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getCellSelection()[0].x));
				textUsedQty.dispose();
				// Setting doit to false cancels SWT's default traversal, so Return is consumed by
				// this editor.
				e.doit = false;
				break;
			case 2: // escape
				// Disposes without copying the text, so the cell keeps its pre-edit content and
				// nothing is saved.
				textUsedQty.dispose();
				e.doit = false;
				break;
			default:
				// Other traversal details leave the editor open and the event unchanged.
				return;
			}
			break;
		default:
			break;
		}
	}
}
