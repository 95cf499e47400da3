/*
 * Commits a free-text remark editor over one grid cell on focus loss or Return, and drops it on
 * Escape. There is no parsing or save call here: a change against sBeforeItem_dg only leads to
 * isBtnSave(true). On Return the cell selection then moves down one row and eight columns to the
 * left of the captured point.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$22$15 implements Listener {
	final SpecialCargoComposite$22 parent;
	
	private final GridItem item;
	private final int column;
	private final Text textRemark;
	private final Point pt;

	SpecialCargoComposite$22$15(SpecialCargoComposite$22 parent,
			GridItem item, int column, Text textRemark, Point pt) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
		this.pt = pt;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		case SWT.FocusOut:
			// The text is copied before dispose because a disposed SWT widget cannot be read.
			item.setText(column, textRemark.getText());
			textRemark.dispose();

			// Identical text leaves the save state untouched.
			if (!SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
				SpecialCargoComposite$22.access$0(parent).isBtnSave(true);
			}

			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if (!SpecialCargoComposite$22.access$0(parent).sBeforeItem_dg.equals(item.getText(column))) {
					SpecialCargoComposite$22.access$0(parent).isBtnSave(true);
				}
				// jump back eight columns on the next row
				try {
					Point CurrentItem = pt;
					int CurrentIndex = SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getSelectionIndex();
					// The row comes from the grid's selected row plus one and the column from the
					// captured pt; for example, pt.x 9 with row 2 selected gives cell (1,3).
					SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().setCellSelection(new Point(CurrentItem.x - 8, CurrentIndex + 1));
					SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().setFocusItem(SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getSelection()[0]);
					// Scrolls the grid's top row down by one along with the selection move.
					SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().setTopIndex(SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().setFocusColumn(SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getColumn(SpecialCargoComposite$22.access$0(parent).gridTableViewer_dg.getGrid().getCellSelection()[0].x));
				} catch (Exception e1) {
					// no next row to move to
				}
				break;
			default:
				// Tab and other traversals return with doit untouched, so SWT's default handling
				// still runs.
				return;
			}
			// Escape and Return both end here: the editor is removed and doit is cleared so SWT
			// does not run the key's default traversal.
			textRemark.dispose();
			e.doit = false;
			break;
		}
	}
}
