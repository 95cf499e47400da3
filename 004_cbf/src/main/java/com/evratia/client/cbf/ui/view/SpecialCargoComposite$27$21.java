/*
 * Commits a free-text cell edit in the gridTableViewer_ak grid from a Text editor laid over the
 * cell. Focus loss and Return copy the text into the item without parsing or saving, and call
 * isBtnSave(true) only when the text differs from sBeforeItem_ak. Return also moves the cell
 * selection down one row and to the left, and Escape drops the edit.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$27$21 implements Listener {
	final SpecialCargoComposite$27 parent;
	private final GridItem item;
	private final int column;
	private final Text textRemark;
	SpecialCargoComposite$27$21(SpecialCargoComposite$27 parent, GridItem item, int column, Text textRemark) {
		this.parent = parent;
this.item = item; this.column = column; this.textRemark = textRemark;
	}

	public void handleEvent(Event event) {
		switch (event.type) {
		case SWT.FocusOut:

			// The text is copied and the editor disposed before the comparison, so an unchanged
			// remark never calls isBtnSave.
			item.setText(this.column, this.textRemark.getText());
			this.textRemark.dispose();
			
			if(!SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak.equals(item.getText(this.column))){
				SpecialCargoComposite$27.access$0(parent).isBtnSave(true);
				
			}
			
			break;

		case SWT.Traverse:

			switch (event.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:

				item.setText(this.column, this.textRemark.getText());
				this.textRemark.dispose();
				
				if(!SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak.equals(item.getText(this.column))){
					SpecialCargoComposite$27.access$0(parent).isBtnSave(true);
				}
				try {
					Point selPt = SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getCellSelection()[0];
					int CurrentIndex = SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getSelectionIndex();
					// Example: with the cell selection at column 12 and selected row 3, the new
					// cell is (2, 4); the focus item, top row and focus column then follow that
					// selection.
					SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().setCellSelection(new Point(selPt.x-10, CurrentIndex + 1));
					
					SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().setFocusItem(SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getSelection()[0]);
					
					// The top index grows by one, so the view scrolls along with each step down.
					SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().setTopIndex(SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().setFocusColumn(SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getColumn(SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getCellSelection()[0].x));
				} catch (Exception e) {
					// failures while moving to the next row are ignored
				}
				break;
			default:
				return;
			}
				
			this.textRemark.dispose();
			event.doit = false;
			break;
		default:
			break;
		}
	}
}
