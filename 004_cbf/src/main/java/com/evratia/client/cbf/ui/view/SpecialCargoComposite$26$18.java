/*
 * Commits an in-cell Text editor for one grid column when it loses focus or Return is pressed. The
 * entered value is kept only when it is blank or parses as a Double; otherwise the composite's
 * sBeforeItem_ak is restored. A changed value records the row's column 9 integer in BeforeQTY_AK,
 * then runs SpecialCargoSave for the row. On success it runs the second save step, enables saving
 * and reselects the tree node from columns 0 and 1. Return then moves to the next cell, and Escape
 * only closes the editor.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * pt is the cell the editor was opened on; Return uses it, not the grid's current selection, to
 * find the next cell.
 */
class SpecialCargoComposite$26$18 implements Listener { final SpecialCargoComposite$26 owner; private final GridItem item; private final int column; private final Text textAft; private final Point pt;
	SpecialCargoComposite$26$18(SpecialCargoComposite$26 owner, GridItem item, int column, Text textAft, Point pt) { this.owner=owner; this.item=item; this.column=column; this.textAft=textAft; this.pt=pt; }
	public void handleEvent(final Event e) {
		SpecialCargoComposite composite = SpecialCargoComposite$26.access$0(owner);
		int nSelect=0;
		switch ( e.type ) {
		case SWT.FocusOut: {
			item.setText(column, textAft.getText());
			textAft.dispose();
			// Comparing with the value held before editing means an unchanged cell skips
			// validation, the quantity record and saving entirely.
			if(!composite.sBeforeItem_ak.equals(item.getText(column))){
				if(!item.isDisposed()){					
					if(item.getText(column).trim().length()==0){
						item.setText(column, item.getText(column));
					}else{
						try{
							// isNumCheck is a composite field set true first and cleared only when
							// parsing throws, so "12.5" keeps its text while "abc" falls back to
							// sBeforeItem_ak.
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
				nSelect = composite.gridTableViewer_ak.getGrid().getSelectionIndex();
				try {
					// If column 9 is blank or not a whole number, Integer.valueOf throws and the
					// put is skipped, leaving this row's map entry as it was.
					composite.BeforeQTY_AK.put(nSelect, Integer.valueOf(item.getText(9)));					
				} catch (NumberFormatException nfe) {
				}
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
				item.setText(column, textAft.getText());
				textAft.dispose();
				if(!composite.sBeforeItem_ak.equals(item.getText(column))){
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
				composite.gridTableViewer_ak.getGrid().setCellSelection(new Point(pt.x+1,pt.y));
				composite.gridTableViewer_ak.getGrid().setFocusColumn(composite.gridTableViewer_ak.getGrid().getColumn(composite.gridTableViewer_ak.getGrid().getCellSelection()[0].x));
				break;
			}
			case SWT.TRAVERSE_ESCAPE: {
				break;
			}
			default:
				return;
			}
			 
			textAft.dispose();
			// Clearing doit stops SWT from carrying out its own traversal for Return or Escape;
			// other traversal keys returned above and keep it.
			e.doit = false;
			break;
		}
		}
	}
}
