/*
 * Commits an in-cell remark editor back into a grid row of the composite reached through
 * access$0(parent). Losing focus or pressing Return copies the Text into the cell, disposes the
 * editor, and enables saving when the cell now differs from sBeforeItem_hg. Return also moves the
 * selection down one row, and Escape closes the editor without copying anything.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$43$11 implements Listener {
	/**
	 * Enclosing listener, used here only as the argument to access$0 to reach the composite
	 * holding sBeforeItem_hg and gridTableViewer_hg.
	 */
	final SpecialCargoComposite$43 parent;
	/**
	 * item and column identify the edited cell; textRemark is the editor laid over it.
	 */
	private final GridItem item;
	private final int column;
	private final Text textRemark;

	SpecialCargoComposite$43$11(SpecialCargoComposite$43 parent,
			GridItem item, int column, Text textRemark) {
		this.parent = parent;
		this.item = item;
		this.column = column;
		this.textRemark = textRemark;
	}

	public void handleEvent(final Event e) {
		switch (e.type) {
		case SWT.FocusOut:
			item.setText(column, textRemark.getText());
			textRemark.dispose();
			// The comparison runs after the copy, so it sees the edited text; an unchanged remark
			// leaves the save state alone.
			if (!SpecialCargoComposite$43.access$0(parent).sBeforeItem_hg
					.equals(item.getText(column))) {
				SpecialCargoComposite$43.access$0(parent).isBtnSave(true);
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				// Escape copies nothing and falls through to the dispose below, so the cell keeps
				// its old text.
				break;
			case SWT.TRAVERSE_RETURN:
				item.setText(column, textRemark.getText());
				textRemark.dispose();
				if (!SpecialCargoComposite$43.access$0(parent).sBeforeItem_hg
						.equals(item.getText(column))) {
					SpecialCargoComposite$43.access$0(parent).isBtnSave(true);
				}
				// continue editing on the next row
				try {
					// Example: a cell selection at column 7 with row 3 selected gives new Point(2,
					// 4), five columns left on the next row. Any exception in this block, such as
					// an empty selection array, is swallowed.
					Point pt = SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
							.getGrid().getCellSelection()[0];
					int CurrentIndex = SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
							.getGrid().getSelectionIndex();
					SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
							.getGrid().setCellSelection(
									new Point(pt.x - 5, CurrentIndex + 1));
					SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
							.getGrid().setFocusItem(
									SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
											.getGrid().getSelection()[0]);
					// Scrolls by one row so the view follows the selection downward.
					SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
							.getGrid().setTopIndex(
									SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
											.getGrid().getTopIndex() + 1);
					SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
							.getGrid().setFocusColumn(
									(SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
											.getGrid()
											.getColumn(SpecialCargoComposite$43.access$0(parent).gridTableViewer_hg
													.getGrid()
													.getCellSelection()[0].x)));
				} catch (Exception ex) {
				}
				break;
			default:
				// Other traversal details return early, leaving the editor open and the traversal
				// allowed.
				return;
			}
			textRemark.dispose();
			// Cancels the traversal itself, so the key does not also move focus.
			e.doit = false;
			break;
		default:
			break;
		}
	}
}
