/*
 * Closes an in-place remark editor for a cell of gridTableViewer_bb. Return or focus loss copies
 * the Text into the GridItem, and a value that differs from sBeforeItem_bb only enables the save
 * button, with no save call; Escape discards the typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$31$23 implements Listener {
	final SpecialCargoComposite$31 parent;
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$31$23(SpecialCargoComposite$31 parent, GridItem item, int column,
			Text textRemark) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		// SWT.Traverse (31): Escape (2) only discards and Return (4) commits; any other detail
		// returns with the event untouched.
		case 31:
			switch (e.detail) {
			case 2:
				break;
			case 4:
				this.item.setText(this.column, this.textRemark.getText());
				this.textRemark.dispose();
				if (!SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb.equals(this.item.getText(this.column))) {
					SpecialCargoComposite$31.access$0(this.parent).isBtnSave(true);
				}

				// Any failure during navigation, such as an empty cell selection making [0] throw,
				// is swallowed, so the committed text stays in place.
				try {
					Point selPt = SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getCellSelection()[0];
					int CurrentIndex = SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getSelectionIndex();
					// Jumps 11 columns left on the next row, e.g. a remark at (12, 3) moves to (1,
					// 4). It then makes that row the focus item, scrolls down one line and focuses
					// the column.
					SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid()
							.setCellSelection(new Point(selPt.x - 11, CurrentIndex + 1));
					SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid()
							.setFocusItem(SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getSelection()[0]);
					SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid()
							.setTopIndex(SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().setFocusColumn(
							SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb.getGrid().getColumn(SpecialCargoComposite$31.access$0(this.parent).gridTableViewer_bb
									.getGrid().getCellSelection()[0].x));
				} catch (Exception e1) {
				}
				break;
			default:
				return;
			}
			// Setting doit to false keeps the Return or Escape key from also performing its
			// default traversal.
			this.textRemark.dispose();
			e.doit = false;

			break;
		// SWT.FocusOut (16): commit and flag only, with no navigation.
		case 16:
			this.item.setText(this.column, this.textRemark.getText());
			this.textRemark.dispose();
			if (!SpecialCargoComposite$31.access$0(this.parent).sBeforeItem_bb.equals(this.item.getText(this.column)))
				SpecialCargoComposite$31.access$0(this.parent).isBtnSave(true);
		}
	}
}
