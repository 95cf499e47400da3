/*
 * Commits an in-cell editor under the SpecialCargoComposite$27 owner on focus loss or Return. It
 * keeps text that is blank or parses as a Double and otherwise restores sBeforeItem_ak. A changed
 * value records the row's column 9 integer in BeforeQTY_AK, then runs SpecialCargoSave. On success
 * it runs the second save step, enables the save button and reselects the tree node by columns 0
 * and 1. Return then moves one cell right whether or not anything changed.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$27$10 implements Listener { final SpecialCargoComposite$27 owner; private final GridItem item; private final int column; private final Text textOdHeight;
	SpecialCargoComposite$27$10(SpecialCargoComposite$27 owner, GridItem item, int column, Text textOdHeight) { this.owner=owner; this.item=item; this.column=column; this.textOdHeight=textOdHeight; }
	public void handleEvent(final Event e) {
		SpecialCargoComposite composite = SpecialCargoComposite$27.access$0(owner);
		int nSelect=0;
		switch ( e.type ) {
		case SWT.FocusOut: {
			item.setText(column, textOdHeight.getText());
			textOdHeight.dispose();
			// Text equal to the pre-edit value skips validation, the quantity record and the save.
			if(!composite.sBeforeItem_ak.equals(item.getText(column))){
				if(!item.isDisposed()){
					if(!item.isDisposed()){
						if(item.getText(column).trim().length()==0){
							item.setText(column, item.getText(column));
						}else{
							try{
								// Set true before parsing and cleared only on a parse failure, so
								// "3.2" stays while "3,2" or "abc" reverts to sBeforeItem_ak.
								composite.isNumCheck=true;
								Double.valueOf(item.getText(column));
							}catch(Exception elog){composite.isNumCheck=false;}
							if(composite.isNumCheck){
								item.setText(column, item.getText(column));								
							}else  if(!composite.isNumCheck){
								item.setText(column, composite.sBeforeItem_ak);
							}							
						}
					}						
				}
				nSelect = composite.gridTableViewer_ak.getGrid().getSelectionIndex();
				try {
					// Reads column 9 text as an integer; blank or non-integer text throws and
					// leaves this row's map entry unchanged.
					composite.BeforeQTY_AK.put(nSelect, Integer.valueOf(item.getText(9)));					
				} catch (NumberFormatException nfe) {
				}
				// The selection index is read again here and passed to the save together with the
				// item and the constant 2.
				if(composite.SpecialCargoSave(item,composite.gridTableViewer_ak.getGrid().getSelectionIndex(),2)){			
 					composite.SpecialCargoSave(2);
					composite.isBtnSave(true);
					composite.cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));					
				}
			}
			break;
		}
		case SWT.Traverse: {
			switch ( e.detail ) {
			case SWT.TRAVERSE_RETURN: {
				item.setText(column, textOdHeight.getText());
				textOdHeight.dispose();
				if(!composite.sBeforeItem_ak.equals(item.getText(column))){
					if(!item.isDisposed()){						
						if(!item.isDisposed()){
							if(item.getText(column).trim().length()==0){
								item.setText(column, item.getText(column));
							}else{
								try{
									composite.isNumCheck=true;
									Double.valueOf(item.getText(column));
								}catch(Exception elog){composite.isNumCheck=false;}
								if(composite.isNumCheck){
									item.setText(column, item.getText(column));								
								}else  if(!composite.isNumCheck){
									item.setText(column, composite.sBeforeItem_ak);
								}								
							}
						}  						
					} 
					nSelect = composite.gridTableViewer_ak.getGrid().getSelectionIndex();
					try {
						composite.BeforeQTY_AK.put(nSelect, Integer.valueOf(item.getText(9)));							
					} catch (NumberFormatException nfe) {
					}
					if(composite.SpecialCargoSave(item,composite.gridTableViewer_ak.getGrid().getSelectionIndex(),2)){							
						composite.SpecialCargoSave(2);
						composite.isBtnSave(true);
						composite.cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));					
					}
				}
				
				// Move to the next cell in the row
				Point selPt = composite.gridTableViewer_ak.getGrid().getCellSelection()[0];
				composite.gridTableViewer_ak.getGrid().setCellSelection(new Point(selPt.x+1, selPt.y));
				composite.gridTableViewer_ak.getGrid().setFocusColumn(composite.gridTableViewer_ak.getGrid().getColumn(composite.gridTableViewer_ak.getGrid().getCellSelection()[0].x));
				break;
			}
			case SWT.TRAVERSE_ESCAPE: {
				break;
			}
			default:
				return;
			}
			
			textOdHeight.dispose();
			// Clearing doit stops SWT from performing its own traversal for Return or Escape;
			// other traversal keys returned earlier and keep default behaviour.
			e.doit = false;
			break;
		}
		
		}
	}
}
