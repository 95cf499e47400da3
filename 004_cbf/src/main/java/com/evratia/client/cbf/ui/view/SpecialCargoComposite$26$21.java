/*
 * Commits a free-text remark editor on focus loss or Return, with no validation and no save call.
 * It only enables the save button when the text differs from sBeforeItem_ak, and Return also moves
 * the cell selection to the next row.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$26$21 implements Listener { final SpecialCargoComposite$26 owner; private final GridItem item; private final int column; private final Text textRemark;
	SpecialCargoComposite$26$21(SpecialCargoComposite$26 owner, GridItem item, int column, Text textRemark) { this.owner=owner; this.item=item; this.column=column; this.textRemark=textRemark; }
	public void handleEvent(final Event e) {
		SpecialCargoComposite composite = SpecialCargoComposite$26.access$0(owner);
		switch ( e.type ) {
		case SWT.FocusOut: {
			item.setText(column, textRemark.getText());
			textRemark.dispose();
			if(!composite.sBeforeItem_ak.equals(item.getText(column))){
				// Only the save button is enabled here; no SpecialCargoSave call is made for
				// remarks.
				composite.isBtnSave(true);
			}
			break;
		}
		case SWT.Traverse: {
			switch ( e.detail ) {
			case SWT.TRAVERSE_RETURN: {
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if(!composite.sBeforeItem_ak.equals(item.getText(column))){
					composite.isBtnSave(true);	
				}
				// Move the cell selection down to the next row; ignored when there is none
				try {
					Point selPt = composite.gridTableViewer_ak.getGrid().getCellSelection()[0];
					int CurrentIndex = composite.gridTableViewer_ak.getGrid().getSelectionIndex();

					// Moves ten columns left on the row below, so a remark edited at column 14
					// lands on column 4 of the next row.
					composite.gridTableViewer_ak.getGrid().setCellSelection(new Point(selPt.x-10, CurrentIndex+1));
					composite.gridTableViewer_ak.getGrid().setFocusItem(composite.gridTableViewer_ak.getGrid().getSelection()[0]);
					// Scrolls the grid down by one row as the selection moves down.
					composite.gridTableViewer_ak.getGrid().setTopIndex(composite.gridTableViewer_ak.getGrid().getTopIndex()+1);
					composite.gridTableViewer_ak.getGrid().setFocusColumn(composite.gridTableViewer_ak.getGrid().getColumn(composite.gridTableViewer_ak.getGrid().getCellSelection()[0].x));		
				} catch (Exception e2) {}
				break;
			}
			case SWT.TRAVERSE_ESCAPE: {
				break;
			}
			default:
				return;
			}
			
			textRemark.dispose();
			// Clearing doit stops SWT from performing its own traversal for Return or Escape.
			e.doit = false;
			break;
		}
		
		}
	}
}
