/*
 * Commits an in-place free-text remark edit in the grid held by the enclosing composite, with no
 * check on what was typed. On focus loss or Return the text goes into the item, the editor is
 * disposed, and the save button state is set only when the text differs from sBeforeItem_rf.
 * Return also moves the selection to the next row, and Escape disposes the editor without copying
 * its text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$18$12 implements Listener {
	final SpecialCargoComposite$18 owner;
	
	private final GridItem item;
	private final int column;
	private final Text textRemark;
	private final Point pt;

	SpecialCargoComposite$18$12(SpecialCargoComposite$18 owner, GridItem item, int column, Text textRemark, Point pt) {
		this.owner = owner;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
		this.pt = pt;
	}

	// enclosing composite of the owning listener
	private SpecialCargoComposite composite() {
		return SpecialCargoComposite$18.access$0(owner);
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		case SWT.FocusOut:
			item.setText(column, textRemark.getText());
			if (!composite().sBeforeItem_rf.equals(item.getText(column))) {
				composite().isBtnSave(true);
			}
			textRemark.dispose();

			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textRemark.getText());
				textRemark.dispose();

				if (!composite().sBeforeItem_rf.equals(item.getText(column))) {
					composite().isBtnSave(true);
				}
				
				try {

					Point CurrentItem = pt;
					int CurrentIndex = composite().gridTableViewer_rf.getGrid().getSelectionIndex();
					// Example: with the editor at column 8 and row 3 selected, the cell selection
					// moves to column 3 of row 4.
					composite().gridTableViewer_rf.getGrid().setCellSelection(new Point(CurrentItem.x-5, CurrentIndex+1));
					composite().gridTableViewer_rf.getGrid()
							.setFocusItem(composite().gridTableViewer_rf.getGrid().getSelection()[0]);
					
					// Scrolling down one row keeps the newly selected row in view.
					composite().gridTableViewer_rf.getGrid().setTopIndex(composite().gridTableViewer_rf.getGrid().getTopIndex() + 1);
					
					composite().gridTableViewer_rf.getGrid()
							.setFocusColumn(composite().gridTableViewer_rf.getGrid().getColumn(composite().gridTableViewer_rf.getGrid().getCellSelection()[0].x));
					
				} catch (Exception e1) {
					// moving the selection to the next row is best effort
				}
				textRemark.dispose();
				// Clearing doit stops Return from also doing its default traversal.
				e.doit = false;
				break;
			case SWT.TRAVERSE_ESCAPE:
				textRemark.dispose();
				e.doit = false;
				break;
			}
			break;
		}
	}
}
