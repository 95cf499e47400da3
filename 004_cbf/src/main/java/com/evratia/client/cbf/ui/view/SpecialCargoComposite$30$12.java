/*
 * Commits a decimal edit of a cell in the gridTableViewer_bb grid from a Text editor opened at the
 * cell point pt. Focus loss and Return copy the text into the item. When it differs from
 * sBeforeItem_bb, it is checked with Double.valueOf through the shared isNumCheck flag: blank and
 * numeric text stay as typed, and anything else is reverted. The row's column 10 is then recorded
 * in BeforeQTY_BB, and SpecialCargoSave with mode 3 gates the follow-up save, the isBtnSave(true)
 * call and the tree re-selection. Return then moves one cell right of pt, and Escape drops the
 * edit.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$12 implements Listener {
	final SpecialCargoComposite$30 parent;
	private final GridItem item;
	private final int column;
	private final Text textOdHeight;
	private final Point pt;
	SpecialCargoComposite$30$12(SpecialCargoComposite$30 parent,
 GridItem item, int column, Text textOdHeight, Point pt) {
		this.parent = parent;
this.item = item; this.column = column; this.textOdHeight = textOdHeight; this.pt = pt;
	}

	public void handleEvent(Event event) {

		int nSelect=0;
		
		switch (event.type) {
		case SWT.FocusOut:

			item.setText(this.column, textOdHeight.getText());
			textOdHeight.dispose();
			
			  if(!SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb.equals(item.getText(this.column))){
				  
				  if(!item.isDisposed()){
					  // Blank text is kept: writing the cell's own text back changes nothing, and
					  // no parse is attempted.
					  if(item.getText(this.column).trim().length() == 0){
							  item.setText(this.column,item.getText(this.column)); 
							
						 }else{
							 try {
								 // isNumCheck lives on the shared parent object and is set to true
								 // before each parse, so a failed check from an earlier edit does
								 // not carry over.
								 SpecialCargoComposite$30.access$0(parent).isNumCheck = true;
								 // Only the outcome of the parse matters and the cell keeps the
								 // text as typed, so "2.50" stays "2.50" and "1e3" is accepted
								 // unchanged, while "abc" reverts to sBeforeItem_bb.
								 Double.valueOf(item.getText(this.column));
							}catch(Exception elog) {
								SpecialCargoComposite$30.access$0(parent).isNumCheck = false;
							}
							
							if(SpecialCargoComposite$30.access$0(parent).isNumCheck){
								item.setText(this.column,item.getText(this.column)); 
								
							}else if(!SpecialCargoComposite$30.access$0(parent).isNumCheck){
								item.setText(this.column,SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb);
							}
							 
						 }
				  }
					 // The save below also runs for a blank or reverted value, because the change
					 // test compared the text before validation.
					 nSelect = SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getSelectionIndex();
					 // Column 10 is recorded when it holds an integer; otherwise nothing is recorded
					 // and the save below still runs.
					 try {
						 SpecialCargoComposite$30.access$0(parent).BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
					 } catch (NumberFormatException nfe) {
					 }
					 
					 // When SpecialCargoSave returns false nothing further happens, and the cell
					 // keeps whatever the validation left.
					 if(SpecialCargoComposite$30.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getSelectionIndex(),  3)){
						 SpecialCargoComposite$30.access$0(parent).SpecialCargoSave(3);
						 SpecialCargoComposite$30.access$0(parent).isBtnSave(true);
						 SpecialCargoComposite$30.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));
						 
					 }
					
			  }
			break;

		case SWT.Traverse:

			switch (event.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:

				item.setText(this.column, textOdHeight.getText());
				textOdHeight.dispose();
				 if(!SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb.equals(item.getText(this.column))){
					  if(!item.isDisposed()){
						  if(item.getText(this.column).trim().length() == 0){
								  item.setText(this.column,item.getText(this.column)); 
									
						 }else{
							 try {
								 SpecialCargoComposite$30.access$0(parent).isNumCheck = true;
								 Double.valueOf(item.getText(this.column));
								}catch(Exception elog) {
									SpecialCargoComposite$30.access$0(parent).isNumCheck = false;
								}
								
								if(SpecialCargoComposite$30.access$0(parent).isNumCheck){
									item.setText(this.column,item.getText(this.column)); 
									
								}else if(!SpecialCargoComposite$30.access$0(parent).isNumCheck){
									item.setText(this.column,SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb);
								}
						 }
					  }
					 nSelect = SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getSelectionIndex();
					 try {
						 SpecialCargoComposite$30.access$0(parent).BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
					 } catch (NumberFormatException nfe) {
					 }
					
					
					 if(SpecialCargoComposite$30.access$0(parent).SpecialCargoSave(item, SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getSelectionIndex(),  3)){
						 SpecialCargoComposite$30.access$0(parent).SpecialCargoSave(3);
						 SpecialCargoComposite$30.access$0(parent).isBtnSave(true);
						 SpecialCargoComposite$30.access$0(parent).cbfView.composite_cbf.SelectionTree(item.getText(0),item.getText(1));
						 
					 }
				 }
				 
					// Example: pt = (8, 2) moves the cell selection to (9, 2); the focus column is
					// then read back from that selection.
					SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().setCellSelection(new Point(pt.x+1, pt.y));
					SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().setFocusColumn(SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getColumn(SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getCellSelection()[0].x));
				break;
			default:
				// Other traversal keys return here, so the editor stays open and the event is not
				// cancelled.
				return;
			}
			this.textOdHeight.dispose();
			event.doit = false;
			break;
		default:
			break;
		}
	}
}
