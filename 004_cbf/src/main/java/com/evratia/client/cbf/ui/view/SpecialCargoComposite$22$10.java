/*
 * Handles focus-out and traverse events of a Text editor over one cell of the gridTableViewer_dg
 * grid. Changed text is looked up through ImdgNumber together with column 2 of the row; a blank
 * result reports an error and restores sBeforeItem_dg, any other result goes into column 4 and the
 * row is passed to SpecialCargoSave with the selected row index and 1. A true result leads to
 * SpecialCargoSave(1), isBtnSave(true) and SelectionTree on the row's columns 0 and 1. Return also
 * moves the selection one column right of pt, and escape drops the typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$22$10 implements Listener {
	final SpecialCargoComposite$22 owner;
	private final GridItem item;
	private final int column;
	private final Text textUnno;
	/**
	 * pt is fixed when the listener is built; return moves from it, not from the grid's current
	 * cell selection.
	 */
	private final Point pt;

	SpecialCargoComposite$22$10(SpecialCargoComposite$22 owner, GridItem item, int column, Text textUnno, Point pt) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textUnno = textUnno;
		this.pt = pt;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
			case 16: // focus out
				this.item.setText(this.column, this.textUnno.getText());
				this.textUnno.dispose();
				// Unchanged text skips lookup and save, so leaving the editor untouched does
				// nothing beyond the copy.
				if (!SpecialCargoComposite$22.access$0(this.owner).sBeforeItem_dg.equals(this.item.getText(this.column))) {
					if (!this.item.isDisposed()) {
						try {
							this.item.setText(this.column, this.item.getText(this.column));
						} catch (Exception elog) {
							this.item.setText(this.column, SpecialCargoComposite$22.access$0(this.owner).sBeforeItem_dg);
						}
					}

					// The record key is the selected row index, read after the editor is gone.
					nSelect = SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().getSelectionIndex();
					// Column 7 of the row is recorded under the selected row index when it is
					// integer text; other text is not recorded.
					try {
						SpecialCargoComposite$22.access$0(this.owner).BeforeQTY_DG.put(Integer.valueOf(nSelect),
								Integer.valueOf(this.item.getText(7)));
					} catch (NumberFormatException nfe) {
					}
					// ImdgNumber receives the new cell text and column 2 of the row; only a result
					// that is non-blank after trim lets the edit stand.
					String IMDG = SpecialCargoComposite$22.access$0(this.owner).ImdgNumber(this.item.getText(this.column), this.item.getText(2));
					if (IMDG.trim().length() == 0) {
						// ErrorMSG is called with 1 and the message, then the cell reverts and no
						// save runs.
						SpecialCargoComposite$22.access$0(this.owner).ErrorMSG(1, "System can't find the valid class for IMDG.");
						this.item.setText(this.column, SpecialCargoComposite$22.access$0(this.owner).sBeforeItem_dg);
					} else {
						// Column 4 is set before the save call, so the item passed to
						// SpecialCargoSave already carries the new value.
						this.item.setText(4, IMDG);
						if (SpecialCargoComposite$22.access$0(this.owner).SpecialCargoSave(this.item,
								SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
							SpecialCargoComposite$22.access$0(this.owner).SpecialCargoSave(1);
							SpecialCargoComposite$22.access$0(this.owner).isBtnSave(true);
							SpecialCargoComposite$22.access$0(this.owner).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
									this.item.getText(1));
						}
					}
				}
				break;
			case 31: // traverse
				switch (e.detail) {
					case 2: // escape
						// Escape skips the copy, so the typed text is dropped when the editor is
						// disposed below.
						break;
					case 4: // return
						this.item.setText(this.column, this.textUnno.getText());
						this.textUnno.dispose();
						if (!SpecialCargoComposite$22.access$0(this.owner).sBeforeItem_dg.equals(this.item.getText(this.column))) {
							if (!this.item.isDisposed()) {
								try {
									this.item.setText(this.column, this.item.getText(this.column));
								} catch (Exception elog) {
									this.item.setText(this.column, SpecialCargoComposite$22.access$0(this.owner).sBeforeItem_dg);
								}
							}

							nSelect = SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().getSelectionIndex();
							try {
								SpecialCargoComposite$22.access$0(this.owner).BeforeQTY_DG.put(Integer.valueOf(nSelect),
										Integer.valueOf(this.item.getText(7)));
							} catch (NumberFormatException nfe) {
							}
							String IMDG = SpecialCargoComposite$22.access$0(this.owner).ImdgNumber(this.item.getText(this.column), this.item.getText(2));
							if (IMDG.trim().length() == 0) {
								SpecialCargoComposite$22.access$0(this.owner).ErrorMSG(1, "System can't find the valid class for IMDG.");
								this.item.setText(this.column, SpecialCargoComposite$22.access$0(this.owner).sBeforeItem_dg);
							} else {
								this.item.setText(4, IMDG);
								if (SpecialCargoComposite$22.access$0(this.owner).SpecialCargoSave(this.item,
										SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().getSelectionIndex(), 1)) {
									SpecialCargoComposite$22.access$0(this.owner).SpecialCargoSave(1);
									SpecialCargoComposite$22.access$0(this.owner).isBtnSave(true);
									SpecialCargoComposite$22.access$0(this.owner).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
											this.item.getText(1));
								}
							}
						}

						// This runs on every return: pt (3, 5) selects (4, 5), whatever the save
						// did.
						SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().setCellSelection(new Point(this.pt.x + 1, this.pt.y));
						SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().setFocusColumn(SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg
								.getGrid().getColumn(SpecialCargoComposite$22.access$0(this.owner).gridTableViewer_dg.getGrid().getCellSelection()[0].x));
						break;
					default:
						return;
				}

				this.textUnno.dispose();
				// Clearing doit stops SWT from also performing its own escape or return traversal.
				e.doit = false;
		}

	}
}
