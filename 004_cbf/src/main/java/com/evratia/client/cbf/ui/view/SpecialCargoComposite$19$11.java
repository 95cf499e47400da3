/*
 * Handles focus-out and traverse events of a Text editor over one integer cell of a grid row.
 * Changed text is normalized through Integer.valueOf, the previous value goes to BeforeQTY_RF if
 * it parses, and the row goes to SpecialCargoSave with the selected row index and 0. A true result
 * leads to SpecialCargoSave(0), isBtnSave(true) and SelectionTree, while a false result or a blank
 * cell restores sBeforeItem_rf. After a successful save, return also shifts the selection one
 * column right, and escape drops the typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$19$11 implements Listener {
	/**
	 * item and column name the cell the editor writes back to; textQty is read once on focus-out
	 * or return and then disposed.
	 */
	final SpecialCargoComposite$19 owner;
	private final GridItem item;
	private final int column;
	private final Text textQty;

	SpecialCargoComposite$19$11(SpecialCargoComposite$19 owner, GridItem item, int column, Text textQty) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textQty = textQty;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
			case 16: // focus out
				this.item.setText(this.column, this.textQty.getText());
				this.textQty.dispose();
				// Unchanged text ends the handler here, so merely leaving the editor neither
				// records nor saves anything.
				if (!SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf.equals(this.item.getText(this.column))) {
					if (!this.item.isDisposed()) {
						try {
							// Integer.valueOf rewrites the text in canonical form, so "007"
							// becomes "7"; text that fails, such as "7.5", "abc" or blank, throws
							// and the cell gets sBeforeItem_rf back.
							this.item.setText(this.column, new StringBuilder().append(Integer.valueOf(this.item.getText(this.column)))
									.toString());
						} catch (Exception elog) {
							this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
						}
					}

					// The key is the grid's selected row index, not a position taken from item; it
					// is -1 when no row is selected.
					nSelect = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex();
					// The previous value is kept under the selected row index when it is integer
					// text; other text is not recorded.
					try {
						SpecialCargoComposite$19.access$0(this.owner).BeforeQTY_RF.put(Integer.valueOf(nSelect),
								Integer.valueOf(SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf));
					} catch (NumberFormatException nfe) {
					}
					// A cell left blank is reverted without any save call.
					if (this.item.getText(this.column).trim().length() == 0) {
						this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
					} else if (SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(this.item,
							SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
						// These run only after the row-level SpecialCargoSave returned true;
						// SelectionTree gets the text of the row's columns 0 and 1.
						SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(0);
						SpecialCargoComposite$19.access$0(this.owner).isBtnSave(true);
						SpecialCargoComposite$19.access$0(this.owner).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
								this.item.getText(1));
					} else if (!this.item.isDisposed()) {
						this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
					}
				}
				break;
			case 31: // traverse
				switch (e.detail) {
					case 2: // escape
						// Escape skips the copy, so the typed text is lost when the editor is
						// disposed below.
						break;
					case 4: // return
						this.item.setText(this.column, this.textQty.getText());
						this.textQty.dispose();
						if (!SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf.equals(this.item.getText(this.column))) {
							if (!this.item.isDisposed()) {
								try {
									this.item.setText(this.column,
											new StringBuilder().append(Integer.valueOf(this.item.getText(this.column))).toString());
								} catch (Exception elog) {
									this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
								}
							}

							nSelect = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex();
							try {
								SpecialCargoComposite$19.access$0(this.owner).BeforeQTY_RF.put(Integer.valueOf(nSelect),
										Integer.valueOf(SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf));
							} catch (NumberFormatException nfe) {
							}
							if (this.item.getText(this.column).trim().length() == 0) {
								this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
							} else if (SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(this.item,
									SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
								SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(0);
								SpecialCargoComposite$19.access$0(this.owner).isBtnSave(true);
								SpecialCargoComposite$19.access$0(this.owner).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
										this.item.getText(1));
								// Only after a successful save does the first selected cell move
								// one column right in the same row, (3, 5) to (4, 5), and the
								// focus column follows it.
								Point selPt = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getCellSelection()[0];
								SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
								SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setFocusColumn(SpecialCargoComposite$19
										.access$0(this.owner).gridTableViewer_rf.getGrid().getColumn(SpecialCargoComposite$19
												.access$0(this.owner).gridTableViewer_rf.getGrid().getCellSelection()[0].x));
							} else if (!this.item.isDisposed()) {
								this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
							}
						}
						break;
					default:
						// Other traverse details return before disposal and leave doit set, so the
						// editor stays and SWT traverses as usual.
						return;
				}

				this.textQty.dispose();
				e.doit = false;
		}

	}
}
