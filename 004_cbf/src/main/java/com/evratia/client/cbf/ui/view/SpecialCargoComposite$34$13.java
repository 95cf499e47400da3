/*
 * Closes an in-place remark editor for a cell of gridTableViewer_bn. The Text's contents are
 * written into the GridItem on Return or focus loss, and a value differing from sBeforeItem_bn
 * only turns on the save button, with no save call; Escape throws the typed text away.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$34$13 implements Listener {
	final SpecialCargoComposite$34 parent;
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$34$13(SpecialCargoComposite$34 parent, GridItem item, int column,
			Text textRemark) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		// SWT.Traverse (31): detail 2 is Escape and 4 is Return; any other traversal returns and
		// proceeds normally.
		case 31:
			switch (e.detail) {
			case 2:
				break;
			case 4:
				this.item.setText(this.column, this.textRemark.getText());
				this.textRemark.dispose();
				if (!SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn.equals(this.item.getText(this.column))) {
					SpecialCargoComposite$34.access$0(this.parent).isBtnSave(true);
				}

				// A failure during navigation, such as no selected cell making [0] throw, is
				// ignored; the text has already been kept.
				try {
					Point selPt = SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getCellSelection()[0];
					int CurrentIndex = SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelectionIndex();
					// Wraps to the next row six columns left, e.g. a remark at (8, 4) lands on (2,
					// 5). That row becomes the focus item, the view scrolls one line and the
					// column takes focus.
					SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid()
							.setCellSelection(new Point(selPt.x - 6, CurrentIndex + 1));
					SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid()
							.setFocusItem(SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getSelection()[0]);
					SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid()
							.setTopIndex(SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().setFocusColumn(
							SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn.getGrid().getColumn(SpecialCargoComposite$34.access$0(this.parent).gridTableViewer_bn
									.getGrid().getCellSelection()[0].x));
				} catch (Exception e1) {
				}
				break;
			default:
				return;
			}
			// Setting doit to false prevents the key's default traversal after the editor is gone.
			this.textRemark.dispose();
			e.doit = false;
			break;
		// SWT.FocusOut (16): write back and flag only.
		case 16:
			this.item.setText(this.column, this.textRemark.getText());
			this.textRemark.dispose();
			if (!SpecialCargoComposite$34.access$0(this.parent).sBeforeItem_bn.equals(this.item.getText(this.column)))
				SpecialCargoComposite$34.access$0(this.parent).isBtnSave(true);
		}
	}
}
