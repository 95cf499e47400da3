/*
 * Commits an in-place Text editor into one numeric cell of a grid row when focus leaves it or
 * Enter is pressed. A changed value must be blank or parse as a Double, otherwise the cell reverts
 * to sBeforeItem_ak. The row then records column 9 into BeforeQTY_AK and goes through
 * SpecialCargoSave, and a true result triggers the follow-up save, isBtnSave(true) and
 * SelectionTree. Enter also moves the cell selection one column right, while Escape discards the
 * typed text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$27$12 implements Listener {
	/**
	 * All composite state used below is reached through SpecialCargoComposite$27.access$0(this$1).
	 */
	final SpecialCargoComposite$27 this$1;
	private final GridItem val$item;
	private final int val$column;
	private final Text val$text_Od_port;

	SpecialCargoComposite$27$12(SpecialCargoComposite$27 this$1,
			GridItem val$item, int val$column, Text val$text_Od_port) {
		this.this$1 = this$1;
		this.val$item = val$item;
		this.val$column = val$column;
		this.val$text_Od_port = val$text_Od_port;
	}
	public void handleEvent(Event e) {
		int nSelect = 0;
		switch(e.type) {

		// The text is copied into the cell before the editor is disposed, because a disposed Text
		// can no longer be read.
		case SWT.FocusOut:
			val$item.setText(val$column, val$text_Od_port.getText());
			val$text_Od_port.dispose();
			// An unchanged value skips both validation and saving.
			if(!SpecialCargoComposite$27.access$0(this$1).sBeforeItem_ak.equals(val$item.getText(val$column))) {

				if (!val$item.isDisposed()) {
					if (val$item.getText(val$column).trim().length() == 0) {
						val$item.setText(val$column, val$item.getText(val$column));
					} else {
						try {
							// isNumCheck is shared composite state: it is set true before each
							// parse and cleared only on failure. "7.5" or "1e3" keeps it true,
							// while "abc" sets it false.
							SpecialCargoComposite$27.access$0(this$1).isNumCheck = true;
							Double.valueOf(val$item.getText(val$column));
						} catch (Exception elog) {
							SpecialCargoComposite$27.access$0(this$1).isNumCheck = false;
						}
						if(SpecialCargoComposite$27.access$0(this$1).isNumCheck) {
							val$item.setText(val$column, val$item.getText(val$column));
						} else if (!SpecialCargoComposite$27.access$0(this$1).isNumCheck) {
							// If sBeforeItem_ak is "5" and the user types "abc", the cell reverts
							// to "5". The save below still runs, because the change test has
							// already passed.
							val$item.setText(val$column, SpecialCargoComposite$27.access$0(this$1).sBeforeItem_ak);
						}
					}
				}
				nSelect = SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getSelectionIndex();
				// Column 9 is recorded when it holds an integer. "3" stores 3 for the selected
				// row; "" or "3.0" is not recorded, and the save still runs.
				try {
					SpecialCargoComposite$27.access$0(this$1).BeforeQTY_AK.put(nSelect, Integer.valueOf(val$item.getText(9)));
				} catch (NumberFormatException nfe) {
				}

				// Only a true result from this three-argument save runs the follow-up save,
				// isBtnSave(true) and SelectionTree with the texts of cells 0 and 1.
				if(SpecialCargoComposite$27.access$0(this$1).SpecialCargoSave(val$item, SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getSelectionIndex(), 2)) {

					SpecialCargoComposite$27.access$0(this$1).SpecialCargoSave(2);
					SpecialCargoComposite$27.access$0(this$1).isBtnSave(true);
					SpecialCargoComposite$27.access$0(this$1).cbfView.composite_cbf.SelectionTree(val$item.getText(0), val$item.getText(1));
				}
			}
			break;
		case SWT.Traverse:
			switch (e.detail) {
			// Enter repeats the FocusOut commit and save, then steps the selection along the row.
			case SWT.TRAVERSE_RETURN:
				val$item.setText(val$column, val$text_Od_port.getText());
				val$text_Od_port.dispose();
				if(!SpecialCargoComposite$27.access$0(this$1).sBeforeItem_ak.equals(val$item.getText(val$column))) {

					if (!val$item.isDisposed()) {
						if (val$item.getText(val$column).trim().length() == 0) {
							val$item.setText(val$column, val$item.getText(val$column));
						} else {
							try {
								SpecialCargoComposite$27.access$0(this$1).isNumCheck = true;
								Double.valueOf(val$item.getText(val$column));
							} catch (Exception elog) {
								SpecialCargoComposite$27.access$0(this$1).isNumCheck = false;
							}
							if(SpecialCargoComposite$27.access$0(this$1).isNumCheck) {
								val$item.setText(val$column, val$item.getText(val$column));
							} else if (!SpecialCargoComposite$27.access$0(this$1).isNumCheck) {
								val$item.setText(val$column, SpecialCargoComposite$27.access$0(this$1).sBeforeItem_ak);
							}
						}
					}
					nSelect = SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getSelectionIndex();
					try {
						SpecialCargoComposite$27.access$0(this$1).BeforeQTY_AK.put(nSelect, Integer.valueOf(val$item.getText(9)));
					} catch (NumberFormatException nfe) {
					}

					if(SpecialCargoComposite$27.access$0(this$1).SpecialCargoSave(val$item, SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getSelectionIndex(), 2)) {

						SpecialCargoComposite$27.access$0(this$1).SpecialCargoSave(2);
						SpecialCargoComposite$27.access$0(this$1).isBtnSave(true);
						SpecialCargoComposite$27.access$0(this$1).cbfView.composite_cbf.SelectionTree(val$item.getText(0), val$item.getText(1));
					}
				}

				// Cell points hold the column in x and the row in y, so a selected cell (4, 2)
				// becomes (5, 2). This step runs whether or not the value changed.
				Point selPt = SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getCellSelection()[0];
				SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
				SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().setFocusColumn(SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getColumn(SpecialCargoComposite$27.access$0(this$1).gridTableViewer_ak.getGrid().getCellSelection()[0].x));
				break;
			// Escape writes nothing back, so the cell keeps its earlier text.
			case SWT.TRAVERSE_ESCAPE:
				break;
			// Other traversals return before doit is cleared, which leaves default traversal and
			// the open editor untouched.
			default:
				return;
			}
			// Clearing e.doit stops the platform's own handling of Enter or Escape.
			val$text_Od_port.dispose();
			e.doit = false;
			break;
		}
	}
}
