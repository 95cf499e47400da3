/*
 * Commits the text typed into a temporary Text editor over one cell of the gridTableViewer_bb grid
 * when focus is lost or Enter is pressed, and drops it on Escape. A changed value is kept if it is
 * blank or parses as a double; otherwise it is replaced by sBeforeItem_bb. Column 10 is then
 * recorded in BeforeQTY_BB and SpecialCargoSave runs for the selected row. After Enter, the cell
 * selection moves one column to the right. The fields isNumCheck, sBeforeItem_bb and BeforeQTY_BB
 * are shared with the enclosing SpecialCargoComposite, reached through this$1.this$0.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$14 implements Listener {
    final SpecialCargoComposite$30 this$1;
    private final GridItem item;
    /**
     * Column that is written and validated. The quantity recorded in BeforeQTY_BB is always read
     * from column 10, whatever this column is.
     */
    private final int column;
    private final Text textOdPort;
    /**
     * Cell the editor covers, with x as the column and y as the row, as Grid cell selection points
     * use them. It is read only after Enter.
     */
    private final Point pt;

    SpecialCargoComposite$30$14(final SpecialCargoComposite$30 outer, final GridItem gridItem, final int columnIndex,
            final Text text, final Point point) {
        this.this$1 = outer;
        this.item = gridItem;
        this.column = columnIndex;
        this.textOdPort = text;
        this.pt = point;
    }

    /**
     * Only type 16 (focus lost) and type 31, SWT's Traverse event, are handled. Any other type
     * passes through the switch and does nothing.
     */
    public void handleEvent(Event e) {
        int nSelect = 0;

        switch (e.type) {

        // Focus lost
            case 16: {
                // The typed text is copied into the cell before the editor is disposed, because
                // getText on a disposed Text throws.
                this.item.setText(this.column, this.textOdPort.getText());
                this.textOdPort.dispose();
                // When the cell still equals sBeforeItem_bb, nothing is validated, recorded or
                // saved.
                if (!this.this$1.this$0.sBeforeItem_bb.equals(item.getText(this.column))) {
                    if (!item.isDisposed()) {
                        // Blank text skips the number check and stays as typed, so a cell can be
                        // cleared and saved.
                        if (item.getText(this.column).trim().length() == 0) {
                            item.setText(this.column, item.getText(this.column));
                        } else {
                            try {
                                // isNumCheck is set true first and cleared only if parsing throws.
                                // For example, "12.5" and "1e3" pass, while "12,5" and "abc" fail.
                                this.this$1.this$0.isNumCheck = true;
                                Double.valueOf(item.getText(this.column));
                            } catch (Exception elog) {
                                this.this$1.this$0.isNumCheck = false;
                            }

                            if (this.this$1.this$0.isNumCheck) {
                                item.setText(this.column, item.getText(this.column));
                            } else if (!this.this$1.this$0.isNumCheck) {
                                // Non-numeric input is undone: with sBeforeItem_bb "8" and input
                                // "abc", the cell goes back to "8". The save below still runs, now
                                // with the restored value.
                                item.setText(this.column, this.this$1.this$0.sBeforeItem_bb);
                            }

                        }
                    }

                    // The map key comes from the grid's selected row, not from pt.
                    nSelect = this.this$1.this$0.gridTableViewer_bb.getGrid().getSelectionIndex();
                    // Column 10 is recorded when it holds an integer string; otherwise the save still
                    // runs. An earlier entry for the same row index is overwritten.
                    try {
                        this.this$1.this$0.BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
                    } catch (NumberFormatException nfe) {
                    }

                    // The first SpecialCargoSave receives the item, the selected row index and 3.
                    // Only when it returns true do SpecialCargoSave(3), isBtnSave(true) and
                    // SelectionTree run, the last with the row's column 0 and 1 texts.
                    if (this.this$1.this$0.SpecialCargoSave(item,
                            this.this$1.this$0.gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
                        this.this$1.this$0.SpecialCargoSave(3);
                        this.this$1.this$0.isBtnSave(true);

                        this.this$1.this$0.cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
                    }
                }
            }
                break;
            // e.detail picks the key: 4 is Enter and 2 is Escape. Any other traversal returns at
            // once, leaving the editor open and the traversal to go ahead.
            case 31: {
                switch (e.detail) {

                // Enter key
                    case 4: {
                        // The Enter path repeats the focus-lost commit and save step for step.
                        this.item.setText(this.column, this.textOdPort.getText());
                        this.textOdPort.dispose();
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

                        // The selection moves right within the same row, e.g. from pt (3, 7) to
                        // (4, 7). The focus column then follows the first selected cell.
                        this.this$1.this$0.gridTableViewer_bb.getGrid().setCellSelection(new Point(this.pt.x + 1,
                                this.pt.y));
                        this.this$1.this$0.gridTableViewer_bb.getGrid().setFocusColumn(
                                this.this$1.this$0.gridTableViewer_bb.getGrid().getColumn(
                                        this.this$1.this$0.gridTableViewer_bb.getGrid().getCellSelection()[0].x));
                    }
                        break;
                    // Escape writes nothing to the cell, so it keeps its earlier text, and only
                    // the editor is disposed below.
                    case 2:
                        break;
                    default:
                        return;
                }

                this.textOdPort.dispose();
                // Reached only after Enter or Escape. Clearing doit cancels the traversal, so
                // focus does not also move on.
                e.doit = false;
            }
                break;
        }
    }
}
