/*
 * On Return or focus loss, copies the Text into the GridItem. If the value changed from
 * sBeforeItem_bn, it is normalised to an integer, column 5's current text is stored as a number in
 * BeforeQTY_BN for the selected row, and SpecialCargoSave(item, row, 4) is called. Acceptance
 * triggers SpecialCargoSave(4), the save-button flag and the tree selection. Return also moves the
 * cell selection one column right of the captured point pt, whether or not anything changed.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Editor listener for a used-quantity cell of gridTableViewer_bn; it has no blank check and
 * restores the pre-edit value when the save is rejected.
 */
class SpecialCargoComposite$34$10 implements Listener {
	final SpecialCargoComposite$34 parent;
	private final GridItem item;
	private final int column;
	private final Text textUsedQty;
	/**
	 * Cell position captured when the editor opened; navigation uses it rather than the grid's
	 * current selection.
	 */
	private final Point pt;

	SpecialCargoComposite$34$10(SpecialCargoComposite$34 parent, GridItem item, int column,
			Text textUsedQty, Point pt) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textUsedQty = textUsedQty;
		this.pt = pt;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;

		switch (e.type) {
		// SWT.Traverse: Escape (2) drops the edit and Return (4) commits; other details return
		// with the event untouched.
		case 31:
			switch (e.detail) {
			case 2:
				break;
			case 4:
				this.item.setText(this.column, this.textUsedQty.getText());
				this.textUsedQty.dispose();
				if (!SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn.equals(this.item.getText(this.column))) {
					if (!this.item.isDisposed()) {
						try {
							// Integer.valueOf round-trip: "012" is stored as "12", while text such
							// as "abc" or "" throws and the pre-edit value is put back.
							this.item
									.setText(this.column, new StringBuilder()
											.append(Integer.valueOf(this.item.getText(this.column))).toString());
						} catch (Exception elog) {
							this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
						}
					}

					nSelect = SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex();
					try {
						// Reads column 5 of the row after the edit rather than sBeforeItem_bn, so
						// when column is 5 this is the new quantity. Unparseable text writes no
						// entry.
						SpecialCargoComposite$34.access$0(this.parent).BeforeQTY_BN.put(nSelect,
								Integer.valueOf(this.item.getText(5)));
					} catch (NumberFormatException nfe) {
					}

					if (SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(this.item,
							SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
						SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(4);
						SpecialCargoComposite$34.access$0(this.parent).isBtnSave(true);
						SpecialCargoComposite$34.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
								this.item.getText(1));
					} else {
						this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
					}
				}
				// Runs on every Return, even with no change: pt (3, 7) selects (4, 7), and that
				// column gets focus.
				SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid()
						.setCellSelection(new Point(this.pt.x + 1, this.pt.y));
				SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().setFocusColumn(
						SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getColumn(SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn
								.getGrid().getCellSelection()[0].x));
				break;
			default:
				return;
			}
			// Escape arrives here with the editor still open; disposing it and clearing doit stops
			// the key's default traversal.
			this.textUsedQty.dispose();
			e.doit = false;

			break;
		// SWT.FocusOut (16): the same commit, without moving the selection.
		case 16:
			this.item.setText(this.column, this.textUsedQty.getText());
			this.textUsedQty.dispose();
			if (!SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn.equals(this.item.getText(this.column))) {
				if (!this.item.isDisposed()) {
					try {
						this.item
								.setText(this.column, new StringBuilder()
										.append(Integer.valueOf(this.item.getText(this.column))).toString());
					} catch (Exception elog) {
						this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
					}
				}

				nSelect = SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex();
				try {
					SpecialCargoComposite$34.access$0(this.parent).BeforeQTY_BN.put(nSelect,
							Integer.valueOf(this.item.getText(5)));
				} catch (NumberFormatException nfe) {
				}

				if (SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(this.item,
						SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
					SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(4);
					SpecialCargoComposite$34.access$0(this.parent).isBtnSave(true);
					SpecialCargoComposite$34.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
							this.item.getText(1));
				} else {
					this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
				}
			}

		}
	}
}
