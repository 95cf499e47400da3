/*
 * Commits free text from a Text editor into a cell of the gridTableViewer_bn grid on focus loss or
 * Return, and disposes the editor. The text is not parsed or saved here; a value that differs from
 * sBeforeItem_bn only raises the save-button flag through isBtnSave. Return then moves the cell
 * selection six columns left on the next row, scrolls down by one, and moves focus there. Escape
 * disposes the editor without copying anything.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$35$13 implements Listener {
	final SpecialCargoComposite$35 owner;
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$35$13(final SpecialCargoComposite$35 o, final GridItem item, final int column, final Text textRemark) {
		this.owner = o;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(final Event e) {
		switch (e.type) {
		case 16: // focus out
			item.setText(column, textRemark.getText());
			textRemark.dispose();
			// Any change, including clearing the cell, only flags the save button.
			if (!SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn.equals(item.getText(column)))
				SpecialCargoComposite$35.access$0(this.owner).isBtnSave(true);
			break;
		case 31: // traverse
			switch (e.detail) {
			case 4: // return: commit and move to the first editable cell of the next row
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if (!SpecialCargoComposite$35.access$0(this.owner).sBeforeItem_bn.equals(item.getText(column)))
					SpecialCargoComposite$35.access$0(this.owner).isBtnSave(true);
				// Any exception during the move, for example from an empty selection array, is
				// swallowed, so the committed text still stands.
				try {
					final Point selPt = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getCellSelection()[0];
					final int CurrentIndex = SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelectionIndex();
					// Six columns left on the row below: a cell at (8, 3) becomes (2, 4).
					SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setCellSelection(new Point(selPt.x - 6, CurrentIndex + 1));
					// Focus follows the newly selected row, and raising the top index by one
					// scrolls the view down a row.
					SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setFocusItem(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getSelection()[0]);
					SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setTopIndex(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().setFocusColumn(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid()
							.getColumn(SpecialCargoComposite$35.access$0(this.owner).gridTableViewer_bn.getGrid().getCellSelection()[0].x));
				} catch (Exception e1) {}

				textRemark.dispose();
				e.doit = false;
				break;
			case 2: // escape
				// Escape leaves the cell text and the save-button flag unchanged.
				textRemark.dispose();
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
