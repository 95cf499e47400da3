/*
 * Handles commit and cancel for a temporary Text editor laid over one cell of the
 * gridTableViewer_bb grid. On focus loss or Enter, a changed value is kept if blank or parseable
 * as a double, and otherwise reset to sBeforeItem_bb. BeforeQTY_BB then records column 10, and
 * SpecialCargoSave is called for the selected row. After Enter, the cell selection shifts one
 * column right; Escape just discards the editor. The fields isNumCheck, sBeforeItem_bb and
 * BeforeQTY_BB are shared with the enclosing composite through this$1.this$0.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$16 implements Listener {
    final SpecialCargoComposite$30 this$1;
    private final GridItem item;
    /**
     * Edited column. Validation and restore act on it, while the quantity is always taken from
     * column 10.
     */
    private final int column;
    private final Text textOdStbd;
    /**
     * Position of the edited cell as (column, row). It is used only to move the selection after
     * Enter.
     */
    private final Point pt;

    SpecialCargoComposite$30$16(final SpecialCargoComposite$30 outer, final GridItem gridItem, final int columnIndex, final Text text,
            final Point point) {
        this.this$1 = outer;
        this.item = gridItem;
        this.column = columnIndex;
        this.textOdStbd = text;
        this.pt = point;
    }

    /**
     * Event type 16 is focus lost and 31 is SWT's Traverse. No other type does anything.
     */
    public void handleEvent(Event e) {
        int nSelect = 0;

        switch (e.type) {

        // Focus lost
            case 16: {
                // The cell is written before dispose, since a disposed Text can no longer return
                // its text.
                this.item.setText(this.column, this.textOdStbd.getText());
                this.textOdStbd.dispose();
                // An unchanged cell (still equal to sBeforeItem_bb) is neither checked nor saved.
                if (!this.this$1.this$0.sBeforeItem_bb.equals(item.getText(this.column))) {
                    if (!item.isDisposed()) {
                        // An empty or all-space value bypasses the number check and is left as
                        // entered.
                        if (item.getText(this.column).trim().length() == 0) {
                            item.setText(this.column, item.getText(this.column));
                        } else {
                            try {
                                // The flag starts true and turns false only if Double.valueOf
                                // throws. For example, "40" and "-2.5" keep it true, while "4O"
                                // clears it.
                                this.this$1.this$0.isNumCheck = true;
                                Double.valueOf(item.getText(this.column));
                            } catch (Exception elog) {
                                this.this$1.this$0.isNumCheck = false;
                            }

                            if (this.this$1.this$0.isNumCheck) {
                                item.setText(this.column, item.getText(this.column));
                            } else if (!this.this$1.this$0.isNumCheck) {
                                // Invalid text is replaced by sBeforeItem_bb: "x1" over an earlier
                                // "3" turns back into "3", and saving continues.
                                item.setText(this.column, this.this$1.this$0.sBeforeItem_bb);
                            }

                        }
                    }

                    // The key used for BeforeQTY_BB is the grid's selected row index.
                    nSelect = this.this$1.this$0.gridTableViewer_bb.getGrid().getSelectionIndex();
                    // Column 10 is recorded when it holds an integer string; otherwise it is not,
                    // and the save still runs. The map key is the selected row index.
                    try {
                        this.this$1.this$0.BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
                    } catch (NumberFormatException nfe) {
                    }

                    // The follow-up calls run only if this save returns true. They are
                    // SpecialCargoSave(3), isBtnSave(true) and SelectionTree with the texts of
                    // columns 0 and 1.
                    if (this.this$1.this$0.SpecialCargoSave(item,
                            this.this$1.this$0.gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
                        this.this$1.this$0.SpecialCargoSave(3);
                        this.this$1.this$0.isBtnSave(true);

                        this.this$1.this$0.cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
                    }
                }
            }
                break;
            case 31: {
                // For e.detail, 4 is Enter and 2 is Escape. Any other traversal returns here
                // without disposing the editor or cancelling the event.
                switch (e.detail) {

                // Enter key
                    case 4: {
                        // This is the same commit, validation and save sequence as the focus-lost
                        // case.
                        this.item.setText(this.column, this.textOdStbd.getText());
                        this.textOdStbd.dispose();
                        if (!this.this$1.this$0.sBeforeItem_bb.equals(item.getText(this.column))) {
                            if (!item.isDisposed()) {
                                if (item.getText(this.column).trim().length() == 0) {
                                    item.setText(this.column, item.getText(this.column));
                                } else {
                                    try {
                                        this.this$1.this$0.isNumCheck = true;
                                        Double.valueOf(item.getText(this.column));
                                    } catch (Exception elog) {
                                        this.this$1.this$0.isNumCheck = false;
                                    }

                                    if (this.this$1.this$0.isNumCheck) {
                                        item.setText(this.column, item.getText(this.column));
                                    } else if (!this.this$1.this$0.isNumCheck) {
                                        item.setText(this.column, this.this$1.this$0.sBeforeItem_bb);
                                    }

                                }
                            }

                            nSelect = this.this$1.this$0.gridTableViewer_bb.getGrid().getSelectionIndex();
                            try {
                                this.this$1.this$0.BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
                            } catch (NumberFormatException nfe) {
                            }

                            if (this.this$1.this$0.SpecialCargoSave(item,
                                    this.this$1.this$0.gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
                                this.this$1.this$0.SpecialCargoSave(3);
                                this.this$1.this$0.isBtnSave(true);
                                this.this$1.this$0.cbfView.composite_cbf
                                        .SelectionTree(item.getText(0), item.getText(1));
                            }
                        }

                        // The selection goes to the next column of the same row, e.g. pt (5, 2)
                        // becomes (6, 2), and the focus column is set to match.
                        this.this$1.this$0.gridTableViewer_bb.getGrid().setCellSelection(new Point(this.pt.x + 1,
                                this.pt.y));
                        this.this$1.this$0.gridTableViewer_bb.getGrid().setFocusColumn(
                                this.this$1.this$0.gridTableViewer_bb.getGrid().getColumn(
                                        this.this$1.this$0.gridTableViewer_bb.getGrid().getCellSelection()[0].x));
                    }
                        break;
                    // Escape leaves the cell text untouched and falls through to dispose the
                    // editor.
                    case 2:
                        break;
                    default:
                        return;
                }

                this.textOdStbd.dispose();
                // Setting doit to false stops the grid from also carrying out the Enter or Escape
                // traversal.
                e.doit = false;
            }
                break;
        }
    }
}
