/*
 * Handles focus-out and traverse events of a Text editor over a grid cell that takes a decimal
 * number. Changed text that Double.valueOf rejects is replaced by sBeforeItem_rf, while blank text
 * is kept and writes "-1000" into the column to its left. The row then goes to SpecialCargoSave
 * with the selected row index and 0, and a true result leads to SpecialCargoSave(0),
 * isBtnSave(true) and SelectionTree. Return also copies a changed cell into column - 1 and moves
 * the selection one column right on every return; escape drops the typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$19$9 implements Listener {
	final SpecialCargoComposite$19 owner;
	private final GridItem item;
	private final int column;
	/**
	 * textSetTemp is read once on focus-out or return and then disposed; column - 1 is the cell
	 * that receives the mirrored value.
	 */
	private final Text textSetTemp;

	SpecialCargoComposite$19$9(SpecialCargoComposite$19 owner, GridItem item, int column, Text textSetTemp) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textSetTemp = textSetTemp;
	}

	public void handleEvent(Event e) {
		int nSelect = 0;
		switch (e.type) {
			case 16: // focus out
				this.item.setText(this.column, this.textSetTemp.getText());
				this.textSetTemp.dispose();
				if (!SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf.equals(this.item.getText(this.column))) {
					if (!this.item.isDisposed()) {
						// Blank text stays in the cell, skips the number check and puts "-1000"
						// into column - 1.
						if (this.item.getText(this.column).trim().length() == 0) {
							this.item.setText(this.column - 1, "-1000");
						} else {
							try {
								// isNumCheck is a field reached through access$0, set true before
								// parsing and false only if Double.valueOf throws: "-18.5" and
								// "4e1" pass, "abc" fails.
								SpecialCargoComposite$19.access$0(this.owner).isNumCheck = true;
								Double.valueOf(this.item.getText(this.column));
							} catch (Exception elog) {
								SpecialCargoComposite$19.access$0(this.owner).isNumCheck = false;
							}

							if (SpecialCargoComposite$19.access$0(this.owner).isNumCheck) {
								// Text that parses keeps its exact form, so "05.0" stays "05.0"
								// rather than being rewritten.
								this.item.setText(this.column, this.item.getText(this.column));
							} else if (!SpecialCargoComposite$19.access$0(this.owner).isNumCheck) {
								this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
							}
						}
					}

					nSelect = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex();
					// The previous value must be integer text for Integer.valueOf, so a decimal
					// like "-18.5" or a blank is not recorded here.
					try {
						SpecialCargoComposite$19.access$0(this.owner).BeforeQTY_RF.put(Integer.valueOf(nSelect),
								Integer.valueOf(SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf));
					} catch (NumberFormatException elog) {
					}
					// The row call runs even for a blank value, and a false result leaves the cell
					// as typed, with no revert.
					if (SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(this.item,
							SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
						SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(0);
						SpecialCargoComposite$19.access$0(this.owner).isBtnSave(true);
						SpecialCargoComposite$19.access$0(this.owner).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
								this.item.getText(1));
					}
				}
				break;
			case 31: // traverse
				switch (e.detail) {
					case 2: // escape
						break;
					case 4: // return
						this.item.setText(this.column, this.textSetTemp.getText());
						this.textSetTemp.dispose();
						if (!SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf.equals(this.item.getText(this.column))) {
							if (!this.item.isDisposed()) {
								if (this.item.getText(this.column).trim().length() == 0) {
									this.item.setText(this.column - 1, "-1000");
								} else {
									try {
										SpecialCargoComposite$19.access$0(this.owner).isNumCheck = true;
										Double.valueOf(this.item.getText(this.column));
									} catch (Exception elog) {
										SpecialCargoComposite$19.access$0(this.owner).isNumCheck = false;
									}

									if (SpecialCargoComposite$19.access$0(this.owner).isNumCheck) {
										this.item.setText(this.column, this.item.getText(this.column));
									} else if (!SpecialCargoComposite$19.access$0(this.owner).isNumCheck) {
										this.item.setText(this.column, SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf);
									}
								}

								// Return also mirrors the final cell text into column - 1: ""
								// becomes "-1000", and "5.5" is copied as "5.5".
								if ("".equals(this.item.getText(this.column))) {
									this.item.setText(this.column - 1, "-1000");
								} else {
									this.item.setText(this.column - 1, this.item.getText(this.column));
								}
							}

							nSelect = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex();
							try {
								SpecialCargoComposite$19.access$0(this.owner).BeforeQTY_RF.put(Integer.valueOf(nSelect),
										Integer.valueOf(SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf));
							} catch (NumberFormatException elog) {
							}
							if (SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(this.item,
									SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex(), 0)) {
								SpecialCargoComposite$19.access$0(this.owner).SpecialCargoSave(0);
								SpecialCargoComposite$19.access$0(this.owner).isBtnSave(true);
								SpecialCargoComposite$19.access$0(this.owner).cbfView.composite_cbf.SelectionTree(this.item.getText(0),
										this.item.getText(1));
							}
						}

						// This move runs on every return, even for unchanged text: (3, 5) becomes
						// (4, 5).
						Point selPt = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getCellSelection()[0];
						SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
						SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setFocusColumn(SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf
								.getGrid().getColumn(SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getCellSelection()[0].x));
						break;
					default:
						// Other traverse details return before disposal and leave doit set, so SWT
						// traverses as usual.
						return;
				}

				this.textSetTemp.dispose();
				// Clearing doit stops SWT from also performing its own escape or return traversal.
				e.doit = false;
		}

	}
}
