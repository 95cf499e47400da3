/*
 * Commits a quantity typed into a Text editor over a cell of the gridTableViewer_dm grid, on focus
 * loss or Return. A changed value is normalised as an integer, falling back to sBeforeItem_dm, and
 * the pre-edit value is recorded in BeforeQTY_DM. The row is then saved through SpecialCargoSave
 * with code 5. A blank cell or a refused save restores sBeforeItem_dm, and an accepted save sets
 * the save-button flag and reselects the tree. Only an accepted Return moves one column right,
 * from the point captured when the editor was made.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$38$10 implements Listener {
	final SpecialCargoComposite$38 owner;
	private final GridItem item;
	private final int column;
	private final Text textQty;
	/**
	 * Cell coordinates captured at editor creation; Return moves relative to this point, not to
	 * the grid's current cell selection.
	 */
	private final Point pt;

	SpecialCargoComposite$38$10(final SpecialCargoComposite$38 o, final GridItem item, final int column, final Text textQty, final Point pt) {
		this.owner = o;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
		this.pt = pt;
	}

	public void handleEvent(final Event e) {
		int nSelect = 0;
		switch (e.type) {
		case 16: // focus out
			item.setText(column, textQty.getText());
			textQty.dispose();
			// An unchanged cell skips normalising, recording and saving.
			if (!SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					try {
						// Normalises through Integer, so "0042" becomes "42"; text such as "4 2"
						// throws and the cell reverts to sBeforeItem_dm.
						item.setText(column, new StringBuilder().append(Integer.valueOf(item.getText(column))).toString());
					} catch (Exception elog) {
						item.setText(column, SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm);
					}
				}

				nSelect = SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getSelectionIndex();
				// Records the pre-edit value under the selected row index when sBeforeItem_dm
				// parses as an integer.
				try {
					SpecialCargoComposite$38.access$0(this.owner).BeforeQTY_DM.put(nSelect, Integer.valueOf(SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm));
				} catch (NumberFormatException nfe) {
				}
				// Blank text gets here only when sBeforeItem_dm is itself blank, since unparsable
				// input was already reverted; the cell is reset without saving.
				if (item.getText(column).trim().length() == 0) {
					item.setText(column, SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm);
				} else if (!SpecialCargoComposite$38.access$0(this.owner).SpecialCargoSave(item, SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getSelectionIndex(), 5)) {
					if (!item.isDisposed())
						item.setText(column, SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm);
				} else {
					// Reached only when the per-row save accepted the value; the same code 5 goes
					// to both overloads.
					SpecialCargoComposite$38.access$0(this.owner).SpecialCargoSave(5);
					SpecialCargoComposite$38.access$0(this.owner).isBtnSave(true);
					SpecialCargoComposite$38.access$0(this.owner).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
				}
			}
			break;
		case 31: // traverse
			switch (e.detail) {
			case 4: // return: commit and move to the next column
				item.setText(column, textQty.getText());
				textQty.dispose();
				if (!SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, new StringBuilder().append(Integer.valueOf(item.getText(column))).toString());
						} catch (Exception elog) {
							item.setText(column, SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm);
						}
					}

					nSelect = SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getSelectionIndex();
					try {
						// Keyed by the row selected when Return is handled.
						SpecialCargoComposite$38.access$0(this.owner).BeforeQTY_DM.put(nSelect, Integer.valueOf(SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm));
					} catch (NumberFormatException nfe) {
					}
					if (item.getText(column).trim().length() == 0) {
						item.setText(column, SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm);
					} else if (!SpecialCargoComposite$38.access$0(this.owner).SpecialCargoSave(item, SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getSelectionIndex(), 5)) {
						if (!item.isDisposed())
							item.setText(column, SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm);
					} else {
						SpecialCargoComposite$38.access$0(this.owner).SpecialCargoSave(5);
						SpecialCargoComposite$38.access$0(this.owner).isBtnSave(true);
						SpecialCargoComposite$38.access$0(this.owner).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
						// With pt at (4, 2), the selection becomes (5, 2) even if the grid's
						// selection changed while the editor was open.
						SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().setCellSelection(new Point(this.pt.x + 1, this.pt.y));
						SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().setFocusColumn(SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid()
								.getColumn(SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getCellSelection()[0].x));
					}
				}
				// Runs on every Return path, whether or not a save took place.
				textQty.dispose();
				// Cancels SWT's default traversal so Return is consumed here.
				e.doit = false;
				break;
			case 2: // escape
				// Escape keeps the cell, BeforeQTY_DM and the save state as they were.
				textQty.dispose();
				e.doit = false;
				break;
			default:
				return;
			}
			break;
		default:
			break;
		}
	}
}
