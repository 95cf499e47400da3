/*
 * Commits a free-text remark cell on focus loss or Return, and drops it on Escape. No parsing or
 * save runs here: a change against sBeforeItem_dg only calls isBtnSave(true). On Return the cell
 * selection then moves to the next row, eight columns left of the current cell.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$23$15 implements Listener {
	final SpecialCargoComposite$23 parent;
	
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$23$15(SpecialCargoComposite$23 parent,
			GridItem item, int column, Text textRemark) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		case SWT.FocusOut:
			// The text is copied before dispose, because reading a disposed Text throws.
			item.setText(column, textRemark.getText());
			textRemark.dispose();
			// Identical text leaves the save state alone.
			if (!SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
				SpecialCargoComposite$23.access$0(parent).isBtnSave(true);
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if (!SpecialCargoComposite$23.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
					SpecialCargoComposite$23.access$0(parent).isBtnSave(true);
				}
				// jump back eight columns on the next row
				try {
					Point CurrentItem = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0];
					int CurrentIndex = SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
					// The column comes from the live cell selection and the row from the selected
					// row index plus one; for example, cell (10,4) with row 4 selected becomes
					// (2,5).
					SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setCellSelection(new Point(CurrentItem.x - 8, CurrentIndex + 1));
					SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setFocusItem(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getSelection()[0]);
					// The top row index is scrolled by one along with the move.
					SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setTopIndex(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().setFocusColumn(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getColumn(SpecialCargoComposite$23.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0].x));
				} catch (Exception e1) {
					// no next row to move to
				}
				break;
			default:
				// Traversals other than Escape and Return exit here with doit still true.
				return;
			}
			textRemark.dispose();
			// Clearing doit stops SWT from applying the Escape or Return traversal on top of this
			// handling.
			e.doit = false;
			break;
		}
	}
}
