/*
 * Commits free text from a Text editor into a cell of the gridTableViewer_dm grid on focus loss or
 * Return, and disposes the editor. The text is neither parsed nor saved here; a value differing
 * from sBeforeItem_dm only raises the save-button flag through isBtnSave. Return then selects the
 * cell six columns left on the next row, scrolls down by one and focuses that column. Escape
 * disposes the editor without copying.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$38$11 implements Listener {
	final SpecialCargoComposite$38 owner;
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$38$11(final SpecialCargoComposite$38 o, final GridItem item, final int column, final Text textRemark) {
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
			// Any change, including clearing the text, only flags the save button.
			if (!SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm.equals(item.getText(column)))
				SpecialCargoComposite$38.access$0(this.owner).isBtnSave(true);
			break;
		case 31: // traverse
			switch (e.detail) {
			case 4: // return: commit and move to the first editable cell of the next row
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if (!SpecialCargoComposite$38.access$0(this.owner).sBeforeItem_dm.equals(item.getText(column)))
					SpecialCargoComposite$38.access$0(this.owner).isBtnSave(true);
				// Any exception during the move, such as an empty selection array, is swallowed,
				// so the committed text still stands.
				try {
					final Point selPt = SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getCellSelection()[0];
					final int CurrentIndex = SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getSelectionIndex();
					// A cell at (9, 0) moves to (3, 1): six columns left on the row below the
					// selection.
					SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().setCellSelection(new Point(selPt.x - 6, CurrentIndex + 1));
					SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().setFocusItem(SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getSelection()[0]);
					// Raising the top index by one scrolls the grid so the new row stays in view.
					SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().setTopIndex(SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().setFocusColumn(SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid()
							.getColumn(SpecialCargoComposite$38.access$0(this.owner).gridTableViewer_dm.getGrid().getCellSelection()[0].x));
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
