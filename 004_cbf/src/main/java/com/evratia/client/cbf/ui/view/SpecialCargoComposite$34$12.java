/*
 * Commits or discards an in-place quantity edit in a cell of gridTableViewer_bn, using save type 4
 * and the cell position captured when the editor opened. Return or focus loss copies the Text into
 * the GridItem, and a changed value is normalised through Integer.valueOf or reset to
 * sBeforeItem_bn. The pre-edit value is recorded in BeforeQTY_BN for the selected row, blank text
 * is reverted, and SpecialCargoSave(item, row, 4) decides whether the edit stands. Escape disposes
 * the editor without touching the cell.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$34$12 implements Listener {
	final SpecialCargoComposite$34 parent;
	private final GridItem item;
	private final int column;
	private final Text textQty;
	/**
	 * Editor's cell position from when it opened; a successful Return moves relative to it.
	 */
	private final Point pt;

	SpecialCargoComposite$34$12(SpecialCargoComposite$34 parent, GridItem item, int column,
			Text textQty, Point pt) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
		this.pt = pt;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;

		switch (e.type) {
		case 31:
			// SWT.Traverse: Escape (2) and Return (4) are handled; any other detail returns and is
			// not consumed.
			switch (e.detail) {
			case 2:
				break;
			case 4:
				this.item.setText(this.column, this.textQty.getText());
				this.textQty.dispose();
				// When the text equals sBeforeItem_bn, nothing is parsed or saved.
				if (!SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn.equals(this.item.getText(this.column))) {
					if (!this.item.isDisposed()) {
						try {
							// Normalises the number, e.g. "0040" becomes "40". Text that is not an
							// int, including values beyond the int range such as "3000000000",
							// reverts to sBeforeItem_bn.
							this.item
									.setText(this.column, new StringBuilder()
											.append(Integer.valueOf(this.item.getText(this.column))).toString());
						} catch (Exception elog) {
							this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
						}

					}

					nSelect = SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex();
					try {
						// Keeps the pre-edit quantity of the selected row; if that text is not
						// numeric, no entry is written.
						SpecialCargoComposite$34.access$0(this.parent).BeforeQTY_BN.put(nSelect,
								Integer.valueOf(SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn));
					} catch (NumberFormatException nfe) {
					}
					// Blank text reverts to the pre-edit value without calling the save check.
					if (this.item.getText(this.column).trim().length() == 0) {
						this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
					} else {
						// Rejection restores sBeforeItem_bn. Acceptance runs SpecialCargoSave(4),
						// enables saving and syncs the tree using columns 0 and 1.
						if (!SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(this.item,
								SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
							if (!this.item.isDisposed())
								this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
						} else {
							SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(4);
							SpecialCargoComposite$34.access$0(this.parent).isBtnSave(true);
							SpecialCargoComposite$34.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
									this.item.getText(1));

							// Return advances only after an accepted change: pt (6, 2) becomes (7,
							// 2), and the grid's focus column follows.
							SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().setCellSelection(new Point(this.pt.x + 1, this.pt.y));
							SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().setFocusColumn(SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn
									.getGrid().getColumn(SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getCellSelection()[0].x));
						}
					}

				}
				break;
			default:
				return;
			}
			// Clearing doit stops Return or Escape from also running its default traversal.
			this.textQty.dispose();
			e.doit = false;
			break;
		// SWT.FocusOut (16): the same commit, but the selection is left where it is.
		case 16:
			this.item.setText(this.column, this.textQty.getText());
			this.textQty.dispose();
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
							Integer.valueOf(SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn));
				} catch (NumberFormatException nfe) {
				}
				if (this.item.getText(this.column).trim().length() == 0) {
					this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
				} else {
					if (!SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(this.item,
							SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex(), 4)) {
						if (!this.item.isDisposed())
							this.item.setText(this.column, SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn);
					} else {
						SpecialCargoComposite$34.access$0(this.parent).SpecialCargoSave(4);
						SpecialCargoComposite$34.access$0(this.parent).isBtnSave(true);
						SpecialCargoComposite$34.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
								this.item.getText(1));
					}
				}

			}

		}
	}
}
