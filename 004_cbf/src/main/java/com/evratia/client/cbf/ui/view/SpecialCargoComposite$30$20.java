/*
 * Applies or discards the contents of a temporary Text editor placed over a cell of the
 * gridTableViewer_bb grid. On focus loss or Enter, a value that differs from sBeforeItem_bb is
 * kept if blank or numeric, or reverted to sBeforeItem_bb. Column 10 is then recorded in
 * BeforeQTY_BB and SpecialCargoSave is tried for the selected row. In this editor, focus loss
 * moves the cell selection one column right every time, while Enter does not move it. The
 * enclosing composite's isNumCheck, sBeforeItem_bb and BeforeQTY_BB are shared through
 * this$1.this$0.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$20 implements Listener {
    final SpecialCargoComposite$30 this$1;
    private final GridItem item;
    /**
     * Column being edited and validated. BeforeQTY_BB always receives column 10 instead.
     */
    private final int column;
    private final Text textAft;
    /**
     * Edited cell as (column, row). It is read only by the focus-lost path to shift the selection.
     */
    private final Point pt;

    SpecialCargoComposite$30$20(final SpecialCargoComposite$30 outer, final GridItem gridItem,
            final int columnIndex, final Text text, final Point point) {
        this.this$1 = outer;
        this.item = gridItem;
        this.column = columnIndex;
        this.textAft = text;
        this.pt = point;
    }

    /**
     * Event type 16 is focus lost and 31 is SWT's Traverse. Other types do nothing.
     */
    public void handleEvent(Event e) {
        int nSelect = 0;

        switch (e.type) {

                // Focus lost
                case 16: {
                    // The text is moved into the cell first, because the editor cannot be read
                    // once disposed.
                    this.item.setText(this.column, this.textAft.getText());
                    this.textAft.dispose();
                    // Validation and saving are skipped when the value still matches
                    // sBeforeItem_bb.
                    if (!this.this$1.this$0.sBeforeItem_bb
                            .equals(item.getText(this.column))) {
                        if (!item.isDisposed()) {
                            // A blank value is kept without a number check.
                            if (item.getText(this.column).trim().length() == 0) {
                                item.setText(this.column, item.getText(this.column));
                            } else {
                                try {
                                    // The flag is true unless Double.valueOf throws. For example,
                                    // "0.75" passes and "7-5" fails.
                                    this.this$1.this$0.isNumCheck = true;
                                    Double.valueOf(item.getText(this.column));
                                } catch (Exception elog) {
                                    this.this$1.this$0.isNumCheck = false;
                                }

                                if (this.this$1.this$0.isNumCheck) {
                                    item.setText(this.column, item.getText(this.column));
                                } else if (!this.this$1.this$0.isNumCheck) {
                                    // Failed input is replaced by sBeforeItem_bb: "zz" over an
                                    // earlier "20" reverts to "20", and the save still follows.
                                    item.setText(this.column,
                                            this.this$1.this$0.sBeforeItem_bb);
                                }

                            }
                        }

                        // The grid's selected row index becomes the BeforeQTY_BB key.
                        nSelect = this.this$1.this$0.gridTableViewer_bb.getGrid()
                                .getSelectionIndex();
                        // Column 10 is recorded when it holds an integer string; otherwise not, and the
                        // handler goes on. The value is stored under the selected row index,
                        // replacing any earlier one.
                        try {
                            this.this$1.this$0.BeforeQTY_BB.put(nSelect,
                                    Integer.valueOf(item.getText(10)));
                        } catch (NumberFormatException nfe) {
                        }

                        // Only a true result from this call, given the item, row index and 3,
                        // leads on to SpecialCargoSave(3), isBtnSave(true) and SelectionTree with
                        // the column 0 and 1 texts.
                        if (this.this$1.this$0.SpecialCargoSave(item,
                                this.this$1.this$0.gridTableViewer_bb.getGrid()
                                        .getSelectionIndex(), 3)) {
                            this.this$1.this$0.SpecialCargoSave(3);
                            this.this$1.this$0.isBtnSave(true);

                            this.this$1.this$0.cbfView.composite_cbf.SelectionTree(
                                    item.getText(0), item.getText(1));
                        }
                    }

                    // This runs on every focus loss, whether or not the value changed. The
                    // selection moves from pt to the next column, e.g. (2, 4) to (3, 4), and the
                    // focus column follows it.
                    this.this$1.this$0.gridTableViewer_bb.getGrid().setCellSelection(
                            new Point(this.pt.x + 1, this.pt.y));
                    this.this$1.this$0.gridTableViewer_bb.getGrid().setFocusColumn(
                            this.this$1.this$0.gridTableViewer_bb.getGrid()
                                    .getColumn(this.this$1.this$0.gridTableViewer_bb
                                            .getGrid().getCellSelection()[0].x));
                }
                    break;
                case 31: {
                    // e.detail 4 is Enter and 2 is Escape. Other traversals return at once and
                    // leave the editor in place.
                    switch (e.detail) {

                    // Enter key
                        case 4: {
                            // Enter runs the same commit and save as focus loss, but does not move
                            // the cell selection afterwards.
                            this.item.setText(this.column, this.textAft.getText());
                            this.textAft.dispose();
                            if (!this.this$1.this$0.sBeforeItem_bb.equals(item
                                    .getText(this.column))) {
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
                                            item.setText(this.column,
                                                    item.getText(this.column));
                                        } else if (!this.this$1.this$0.isNumCheck) {
                                            item.setText(this.column,
                                                    this.this$1.this$0.sBeforeItem_bb);
                                        }

                                    }
                                }

                                // The row key again comes from the grid selection.
                                nSelect = this.this$1.this$0.gridTableViewer_bb
                                        .getGrid().getSelectionIndex();
                                try {
                                    this.this$1.this$0.BeforeQTY_BB.put(nSelect,
                                            Integer.valueOf(item.getText(10)));
                                } catch (NumberFormatException nfe) {
                                }

                                if (this.this$1.this$0.SpecialCargoSave(item,
                                        this.this$1.this$0.gridTableViewer_bb.getGrid()
                                                .getSelectionIndex(), 3)) {
                                    this.this$1.this$0.SpecialCargoSave(3);
                                    this.this$1.this$0.isBtnSave(true);
                                    this.this$1.this$0.cbfView.composite_cbf
                                            .SelectionTree(item.getText(0),
                                                    item.getText(1));
                                }
                            }
                        }
                            break;
                        // Escape discards the typed text, so the cell keeps its earlier value.
                        case 2:
                            break;
                        default:
                            return;
                    }

                    this.textAft.dispose();
                    // Cancelling the traversal after Enter or Escape stops the key from also
                    // moving focus.
                    e.doit = false;
                }
                    break;
            }
    }
}
