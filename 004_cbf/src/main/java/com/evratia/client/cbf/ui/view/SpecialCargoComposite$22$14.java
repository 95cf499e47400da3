/*
 * Commits the Text editor laid over one grid cell when it loses focus or the user presses Return,
 * and drops it on Escape. The typed text is written into the row and normalised as a whole number.
 * It is then compared with the pre-edit text in sBeforeItem_dg on the composite returned by
 * access$0(parent), and is either offered to SpecialCargoSave or rolled back to that text. After a
 * successful Return commit, the grid cell selection moves one column right of the point captured
 * when the editor was made.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$22$14 implements Listener {
	final SpecialCargoComposite$22 parent;
	
	private final GridItem item;
	private final int column;
	private final Text textQty;
	/**
	 * Cell coordinates (x column, y row) captured when the editor opened; only the Return path
	 * reads it, to step one column right.
	 */
	private final Point pt;

	SpecialCargoComposite$22$14(SpecialCargoComposite$22 parent, GridItem item,
			int column, Text textQty, Point pt) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
		this.pt = pt;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
		case SWT.FocusOut:
			// The text has to be read before the Text is disposed, since SWT throws on any call to
			// a disposed widget.
			item.setText(column, textQty.getText());
			textQty.dispose();
			// Unchanged text skips parsing, storing and saving; the row keeps what it already
			// showed.
			if (!SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
				if (!item.isDisposed()) {
					try {
						// Round-trips through Integer to normalise the entry: "007" becomes "7",
						// while "12a", "" or " 5" make the constructor throw and the cell reverts
						// to the pre-edit text.
						item.setText(column, new Integer(item.getText(column)) + "");
					} catch (Exception elog) {
						item.setText(column, SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg);
					}
				}
				nSelect = SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
				// A whole-number pre-edit quantity is recorded under the selected row index before
				// the save is tried, and it stays even when the save is refused.
				try {
					SpecialCargoComposite$22.access$0(parent).BeforeQTY_DG.put(nSelect, Integer.valueOf(SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg));
				} catch (NumberFormatException nfe) {
				}
				if (item.getText(column).trim().length() == 0) {
					item.setText(column, SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg);
				} else if (SpecialCargoComposite$22.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
					SpecialCargoComposite$22.access$0(parent).SpecialCargoSave(1);
					SpecialCargoComposite$22.access$0(parent).isBtnSave(true);
					// SelectionTree receives the texts in columns 0 and 1 of the edited row.
					SpecialCargoComposite$22.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
				} else if (!item.isDisposed()) {
					item.setText(column, SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg);
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			// Escape writes nothing back: the typed text is dropped with the editor and the cell
			// keeps its old value.
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textQty.getText());
				textQty.dispose();
				if (!SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
					if (!item.isDisposed()) {
						try {
							item.setText(column, new Integer(item.getText(column))+ "");
						} catch (Exception elog) {
							item.setText(column, SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg);
						}
					}
					nSelect = SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$22.access$0(parent).BeforeQTY_DG.put(nSelect, Integer.valueOf(SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg));
					} catch (NumberFormatException nfe) {
					}
					if (item.getText(column).trim().length() == 0) {
						item.setText(column, SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg);
					} else if (SpecialCargoComposite$22.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
						SpecialCargoComposite$22.access$0(parent).SpecialCargoSave(1);
						SpecialCargoComposite$22.access$0(parent).isBtnSave(true);
						SpecialCargoComposite$22.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
						// move the cell selection to the next column
						SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().setCellSelection(new Point(pt.x + 1, pt.y));
						// The focus column follows the new cell selection; for example, pt (5,3)
						// selects (6,3) and focuses column 6. This move is skipped when the text
						// was unchanged or the save returned false.
						SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().setFocusColumn(SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getColumn(SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0].x));
					} else if (!item.isDisposed()) {
						item.setText(column, SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg);
					}
				}
				break;
			default:
				// Other traversal details, such as Tab, return early so doit stays true and SWT's
				// default traversal runs.
				return;
			}
			textQty.dispose();
			// Clearing doit stops SWT from also carrying out the key's default traversal for
			// Escape or Return.
			e.doit = false;
			break;
		}
	}
}
