/*
 * Commits an in-cell quantity editor on focus loss or Return. Only text that Integer.valueOf
 * parses is accepted, and it is written back in normalised form; anything else restores
 * sBeforeItem_ak. When the value changed, the pre-edit quantity is stored in BeforeQTY_AK for the
 * selected row before SpecialCargoSave runs. A failed save or a blank cell puts the old text back.
 * On Return the selection advances one cell to the right, but only after a successful save.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$26$20 implements Listener { final SpecialCargoComposite$26 owner; private final GridItem item; private final int column; private final Text textQty; private final Point pt;
	SpecialCargoComposite$26$20(SpecialCargoComposite$26 owner, GridItem item, int column, Text textQty, Point pt) { this.owner=owner; this.item=item; this.column=column; this.textQty=textQty; this.pt=pt; }
	public void handleEvent(final Event e) {
		SpecialCargoComposite composite = SpecialCargoComposite$26.access$0(owner);
		int nSelect=0;
		switch ( e.type ) {
		case SWT.FocusOut: {
			item.setText(column, textQty.getText());
			textQty.dispose();
			if(!composite.sBeforeItem_ak.equals(item.getText(column))){
				if(!item.isDisposed()){
					try {											
						// Round-tripping through Integer rewrites "007" as "7", while text such as
						// "1.5" or " 5" throws and restores the old value.
						item.setText(column, String.valueOf(Integer.valueOf(item.getText(column))));
					}catch(Exception elog) {
						item.setText(column, composite.sBeforeItem_ak);
					}
				}  
				nSelect = composite.gridTableViewer_ak.getGrid().getSelectionIndex();
				try {
					// Stores the quantity as it was before this edit, keyed by selected row index;
					// an old value that is not an integer throws and is skipped.
					composite.BeforeQTY_AK.put(nSelect,Integer.valueOf(composite.sBeforeItem_ak));
				} catch (NumberFormatException nfe) {
				}
				// A blank result skips saving and restores the pre-edit text.
				if(item.getText(column).trim().length()==0){
					item.setText(column, composite.sBeforeItem_ak);
				} else {
					if(composite.SpecialCargoSave(item,composite.gridTableViewer_ak.getGrid().getSelectionIndex(),2)){							
						composite.SpecialCargoSave(2);
						composite.isBtnSave(true);
						composite.cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));							
					}else{
						// On a rejected save the cell reverts, unless the row was disposed in the
						// meantime.
						if(!item.isDisposed()){
							item.setText(column, composite.sBeforeItem_ak);
						}
					}
				}			
			}
			

			break;
		}
		case SWT.Traverse: {
			switch ( e.detail ) {
			case SWT.TRAVERSE_RETURN: {
				item.setText(column, textQty.getText());
				textQty.dispose();
				if(!composite.sBeforeItem_ak.equals(item.getText(column))){
					if(!item.isDisposed()){
						try {												
							item.setText(column, String.valueOf(Integer.valueOf(item.getText(column))));
						}catch(Exception elog) {
							item.setText(column, composite.sBeforeItem_ak);
						}							
					}
					nSelect = composite.gridTableViewer_ak.getGrid().getSelectionIndex();
					try {
						composite.BeforeQTY_AK.put(nSelect,Integer.valueOf(composite.sBeforeItem_ak));
					} catch (NumberFormatException nfe) {
					}
					if(item.getText(column).trim().length()==0){
						item.setText(column, composite.sBeforeItem_ak);
					} else {
						if(composite.SpecialCargoSave(item,composite.gridTableViewer_ak.getGrid().getSelectionIndex(),2)){							
							composite.SpecialCargoSave(2);
							composite.isBtnSave(true);
							composite.cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));
							// Move to the next cell in the row
							composite.gridTableViewer_ak.getGrid().setCellSelection(new Point(pt.x+1,pt.y));
							composite.gridTableViewer_ak.getGrid().setFocusColumn(composite.gridTableViewer_ak.getGrid().getColumn(composite.gridTableViewer_ak.getGrid().getCellSelection()[0].x));
						}else{
							if(!item.isDisposed()){
								item.setText(column, composite.sBeforeItem_ak);
							}
						}
					}		
				}
				
				break;
			}
			case SWT.TRAVERSE_ESCAPE: {
				break;
			}
			default:
				return;
			}
			
			textQty.dispose();
			// Clearing doit keeps SWT from performing its default traversal for Return or Escape.
			e.doit = false;
			break;
		}
		
		}
	}
}
