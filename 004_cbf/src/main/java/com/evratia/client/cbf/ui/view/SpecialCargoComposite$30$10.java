/*
 * Commits an integer edit of a cell in the gridTableViewer_bb grid from a Text editor opened at
 * the cell point pt. On focus loss or Return the text goes into the item. If it differs from
 * sBeforeItem_bb, it is normalised through Integer.valueOf or reverted, column 10 is recorded in
 * BeforeQTY_BB, and SpecialCargoSave is called with mode 3. When that returns true the handler
 * saves with SpecialCargoSave(3), calls isBtnSave(true) and re-selects the tree entry for columns
 * 0 and 1. Return then moves one cell right of pt, and Escape drops the edit.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$10 implements Listener {
	final SpecialCargoComposite$30 parent;
	private final GridItem item;
	private final int column;
	private final Text textUsedQty;
	private final Point pt;
	/**
	 * pt is the cell the editor was opened on, as (column, row); Return moves relative to it
	 * rather than to the grid's current cell selection.
	 */
	SpecialCargoComposite$30$10(SpecialCargoComposite$30 parent,
 GridItem item, int column, Text textUsedQty, Point pt) {
		this.parent = parent;
this.item = item; this.column = column; this.textUsedQty = textUsedQty; this.pt = pt;
	}

	public void handleEvent(Event event) {

		int nSelect=0;
		
		switch (event.type) {
		case SWT.FocusOut:

			item.setText(this.column, textUsedQty.getText());
			textUsedQty.dispose();
			
			  if(!SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb.equals(item.getText(this.column))){
				  
				  if(!item.isDisposed()){
					  
					  try {
							// Integer.valueOf turns a typed "012" into "12"; text that does not
							// parse, blank included, puts sBeforeItem_bb back.
							item.setText(this.column , (new StringBuilder()).append(Integer.valueOf(item.getText(this.column))).toString());	
					  }catch(Exception elog) {
						  item.setText(this.column , SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb);
					  }
				  }
					 nSelect = SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getSelectionIndex();
					 // Stores column 10 of this row, whatever column was edited, keyed by the
					 // selected row, when column 10 holds an integer; otherwise nothing is recorded
					 // and the save below still runs.
					 try {
						 SpecialCargoComposite$30.access$0(parent).BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
					 } catch (NumberFormatException nfe) {
					 }
					 
					 // A false result does nothing further, so the edited text stays in the cell
					 // instead of being reverted.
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

				item.setText(this.column, textUsedQty.getText());
				textUsedQty.dispose();
				
				 if(!SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb.equals(item.getText(this.column))){
					  if(!item.isDisposed()){
						  try {
								item.setText(this.column , (new StringBuilder()).append(Integer.valueOf(item.getText(this.column))).toString());	
						  }catch(Exception elog) {
							  item.setText(this.column , SpecialCargoComposite$30.access$0(parent).sBeforeItem_bb);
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
				 
					// Example: an editor opened at pt = (10, 4) leaves the cell selection at (11,
					// 4), and the focus column follows it.
					SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().setCellSelection(new Point(pt.x+1, pt.y));
					SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().setFocusColumn(SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getColumn(SpecialCargoComposite$30.access$0(parent).gridTableViewer_bb.getGrid().getCellSelection()[0].x));
				break;
			default:
				return;
			}
			this.textUsedQty.dispose();
			// Cancelling the event keeps Return and Escape from being handled again as ordinary
			// grid traversal.
			event.doit = false;
			break;
		default:
			break;
		}
	}
}
