/*
 * Commits an in-cell remark editor into a grid row of the composite reached through
 * access$0(parent), comparing against sBeforeItem_hi. Focus loss or Return copies the text,
 * disposes the editor and enables saving when the text changed. Return also steps the selection to
 * the next row, six columns left, and Escape discards the typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$46$13 implements Listener {
	/**
	 * Enclosing listener, used here only to reach the composite through access$0.
	 */
	final SpecialCargoComposite$46 parent;
	/**
	 * item and column identify the edited cell; textRemark is the editor over it.
	 */
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$46$13(SpecialCargoComposite$46 parent,
			GridItem item, int column, Text textRemark) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		case SWT.FocusOut:
			item.setText(column, textRemark.getText());
			textRemark.dispose();
			// Compared after the copy, so only a real change enables saving.
			if (!SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi
					.equals(item.getText(column))) {
				SpecialCargoComposite$46.access$0(parent).isBtnSave(true);
			}
			break;

		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				// Escape copies nothing and reaches the dispose below, so the cell keeps its old
				// text.
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if (!SpecialCargoComposite$46.access$0(parent).sBeforeItem_hi
						.equals(item.getText(column))) {
					SpecialCargoComposite$46.access$0(parent).isBtnSave(true);
				}
				// continue editing on the next row
				try {
					// Example: a cell selection at column 8 with row 2 selected gives new Point(2,
					// 3). Exceptions here, such as from an empty selection array, are swallowed.
					Point pt = SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().getCellSelection()[0];
					int CurrentIndex = SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().getSelectionIndex();
					SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().setCellSelection(
									new Point(pt.x - 6, CurrentIndex + 1));
					SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().setFocusItem(
									SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
											.getGrid().getSelection()[0]);
					// Scrolls one row so the view follows the selection downward.
					SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().setTopIndex(
									SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
											.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
							.getGrid().setFocusColumn(
									(SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
											.getGrid()
											.getColumn(SpecialCargoComposite$46.access$0(parent).gridTableViewer_hi
													.getGrid()
													.getCellSelection()[0].x)));
				} catch (Exception ex) {
				}
				break;
			default:
				// Other traversal details return early, leaving the editor open.
				return;
			}
			textRemark.dispose();
			// Cancels the traversal, so the key does not also move focus.
			e.doit = false;
			break;
		default:
			break;
		}
	}
}
