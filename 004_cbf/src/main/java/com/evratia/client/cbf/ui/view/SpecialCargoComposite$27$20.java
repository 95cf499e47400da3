/*
 * Commits an in-place integer edit of a cell in the grid behind gridTableViewer_ak, using a Text
 * editor laid over the cell. On focus loss or Return the handler copies the editor text into the
 * item and compares it with the pre-edit value sBeforeItem_ak. A changed value is normalised or
 * reverted, the old quantity is recorded in BeforeQTY_AK, and SpecialCargoSave is called with mode
 * 2. Only when that call returns true does the handler save with SpecialCargoSave(2), call
 * isBtnSave(true) and re-select the tree entry for columns 0 and 1. Return also moves the cell
 * selection right, and Escape drops the edit.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$27$20 implements Listener {
	final SpecialCargoComposite$27 parent;
	private final GridItem item;
	private final int column;
	private final Text textQty;
	/**
	 * parent supplies, through access$0, the object that holds sBeforeItem_ak, BeforeQTY_AK and
	 * the grid; item and column name the cell being edited, and textQty is the editor whose text
	 * is committed.
	 */
	SpecialCargoComposite$27$20(SpecialCargoComposite$27 parent, GridItem item, int column, Text textQty) {
		this.parent = parent;
this.item = item; this.column = column; this.textQty = textQty;
	}

	public void handleEvent(Event event) {
		int nSelect=0;
		
		switch (event.type) {
		case SWT.FocusOut:

			// The cell takes the raw editor text first, so the comparison and parsing below read
			// the item, not the editor.
			item.setText(this.column, this.textQty.getText());
			  if(!SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak.equals(item.getText(this.column))){
				  
				  if(!item.isDisposed()){
					  try {
							// Rewriting through Integer.valueOf normalises the entry, so "007"
							// becomes "7"; text that is not a plain integer, blank or " 5"
							// included, throws and the cell returns to sBeforeItem_ak.
							item.setText(this.column , (new StringBuilder()).append(Integer.valueOf(item.getText(this.column))).toString());	
					  }catch(Exception elog) {
						  item.setText(this.column , SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak);
					  }
				  }
				  
				  nSelect = SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getSelectionIndex();
				  // The pre-edit value is recorded under the selected row before saving.
				  // sBeforeItem_ak is recorded only when it parses as an integer, and the handler
				  // goes on either way.
				  try {
					  SpecialCargoComposite$27.access$0(parent).BeforeQTY_AK.put(nSelect, Integer.valueOf(SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak));
				  } catch (NumberFormatException nfe) {
				  }
				  
			  	// A non-integer entry has already been reverted by now, so this branch is met only
			  	// when sBeforeItem_ak is itself blank, and the save is skipped.
			  	if (item.getText(this.column).trim().length() == 0){
			  		item.setText(this.column ,SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak); 	
			  	}	
				else{
			  	// The save runs even after a revert, because the change test above compared the
			  	// raw text. A false result puts the pre-edit value back in the cell.
			  	if(!SpecialCargoComposite$27.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getSelectionIndex() , 2)){
			  		if(!item.isDisposed()){
		  				item.setText(this.column , SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak);
		  				}
			  	}else{
				    SpecialCargoComposite$27.access$0(parent).SpecialCargoSave(2);
					SpecialCargoComposite$27.access$0(parent).isBtnSave(true);
					SpecialCargoComposite$27.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));					
			  		}
			  	}
			  }

			// The editor is disposed only after the cell is updated, whether or not the value
			// changed.
			this.textQty.dispose();
			break;

		case SWT.Traverse:

			
			switch (event.detail) {
			// Escape leaves the cell text untouched; the code after this switch disposes the
			// editor and cancels the traversal.
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:

				item.setText(this.column, this.textQty.getText());
				// Unlike focus loss, Return disposes the editor before validating, so the checks
				// that follow read only the item.
				this.textQty.dispose();
				
				 if(!SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak.equals(item.getText(this.column))){
					  if(!item.isDisposed()){
						  try {
								item.setText(this.column , (new StringBuilder()).append(Integer.valueOf(item.getText(this.column))).toString());	
						  }catch(Exception elog) {
							  item.setText(this.column , SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak);
						  }
					  }
					  
					  nSelect = SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getSelectionIndex();
					  try {
						  SpecialCargoComposite$27.access$0(parent).BeforeQTY_AK.put(nSelect, Integer.valueOf(SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak));
					  } catch (NumberFormatException nfe) {
					  }
						  
				  	if (item.getText(this.column).trim().length() == 0){
				  		item.setText(this.column ,SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak); 
				  	}
					else{
				  	if(!SpecialCargoComposite$27.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getSelectionIndex() , 2)){
				  		if(!item.isDisposed()){
		  					item.setText(this.column , SpecialCargoComposite$27.access$0(parent).sBeforeItem_ak);
		  					}
				  	}else{
				 			  SpecialCargoComposite$27.access$0(parent).SpecialCargoSave(2);
							  SpecialCargoComposite$27.access$0(parent).isBtnSave(true);
							  SpecialCargoComposite$27.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));		
				  		}
				  	}
				  }

				// move the cell selection one column to the right
				Point selPt = SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getCellSelection()[0];
				// Example: a cell selection at (4, 7) becomes (5, 7), and the focus column is then
				// read back from the updated selection.
				SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
				SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().setFocusColumn(SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getColumn(SpecialCargoComposite$27.access$0(parent).gridTableViewer_ak.getGrid().getCellSelection()[0].x));
				break;
			default:
				// Other traversal keys return here, so the editor stays open and the event goes on
				// as usual.
				return;
			}

			this.textQty.dispose();
			// Setting doit to false stops Return or Escape from also acting as ordinary traversal
			// in the grid.
			event.doit = false;
			break;
		default:
			break;
		}
	}
}
