/*
 * Handles focus-out and traverse events of a Text editor over a free-text grid cell. Focus-out or
 * return copies the text, blank included, into the cell and calls isBtnSave(true) when it differs
 * from sBeforeItem_rf; no parse, record or row save runs. Return then moves the selection to the
 * next row, and escape drops the typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$19$12 implements Listener {
	final SpecialCargoComposite$19 owner;
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$19$12(SpecialCargoComposite$19 owner, GridItem item, int column, Text textRemark) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
			case 16: // focus out
				// The cell is written before dispose, because a disposed Text can no longer be
				// read.
				this.item.setText(this.column, this.textRemark.getText());
				this.textRemark.dispose();
				if (!SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf.equals(this.item.getText(this.column))) {
					SpecialCargoComposite$19.access$0(this.owner).isBtnSave(true);
				}
				break;
			case 31: // traverse
				switch (e.detail) {
					case 2: // escape
						break;
					case 4: // return
						this.item.setText(this.column, this.textRemark.getText());
						this.textRemark.dispose();
						if (!SpecialCargoComposite$19.access$0(this.owner).sBeforeItem_rf.equals(this.item.getText(this.column))) {
							SpecialCargoComposite$19.access$0(this.owner).isBtnSave(true);
						}

						try {
							Point selPt = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getCellSelection()[0];
							int CurrentIndex = SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelectionIndex();
							// The target is five columns left on the row after the selected one: a
							// cell at (6, 2) moves to (1, 3).
							SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setCellSelection(new Point(selPt.x - 5, CurrentIndex + 1));
							SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setFocusItem(
									SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getSelection()[0]);
							// Top index grows by one so the grid scrolls along with the move down.
							SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid()
									.setTopIndex(SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().getTopIndex() + 1);
							SpecialCargoComposite$19.access$0(this.owner).gridTableViewer_rf.getGrid().setFocusColumn(SpecialCargoComposite$19
									.access$0(this.owner).gridTableViewer_rf.getGrid().getColumn(SpecialCargoComposite$19
											.access$0(this.owner).gridTableViewer_rf.getGrid().getCellSelection()[0].x));
						} catch (Exception elog) {
							// moving to the next row is best effort
						}
						break;
					default:
						// Other traverse details return without disposing the editor or clearing
						// doit.
						return;
				}

				this.textRemark.dispose();
				e.doit = false;
		}

	}
}
