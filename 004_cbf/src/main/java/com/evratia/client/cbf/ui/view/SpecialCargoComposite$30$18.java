/*
 * Turns the text of a temporary Text editor, placed over a cell of the gridTableViewer_bb grid,
 * into a cell value when focus is lost or Enter is pressed, and throws it away on Escape. If the
 * value differs from sBeforeItem_bb, it must be blank or parse as a double, or it is reset to
 * sBeforeItem_bb. The row's column 10 quantity is then stored in BeforeQTY_BB, and
 * SpecialCargoSave is attempted with the selected row index. Only after Enter is the cell
 * selection moved one column right. State is shared with the outer SpecialCargoComposite via
 * this$1.this$0: isNumCheck, sBeforeItem_bb and BeforeQTY_BB.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$30$18 implements Listener {
    final SpecialCargoComposite$30 this$1;
    private final GridItem item;
    /**
     * Column the editor writes to and validates. Column 10 supplies the quantity regardless of
     * this value.
     */
    private final int column;
    private final Text textFore;
    /**
     * Grid position of the edited cell, where x is the column and y the row. Only the Enter path
     * reads it.
     */
    private final Point pt;

    SpecialCargoComposite$30$18(final SpecialCargoComposite$30 outer, final GridItem gridItem,
            final int columnIndex, final Text text, final Point point) {
        this.this$1 = outer;
        this.item = gridItem;
        this.column = columnIndex;
        this.textFore = text;
        this.pt = point;
    }

    /**
     * Type 16 (focus lost) and type 31 (SWT Traverse) are handled. Other types leave everything as
     * it is.
     */
    public void handleEvent(Event e) {
        int nSelect = 0;

        switch (e.type) {

                // Focus lost
                case 16: {
                    // Copying the text must happen before dispose, because reading a disposed Text
                    // throws.
                    this.item.setText(this.column, this.textFore.getText());
                    this.textFore.dispose();
                    // The rest of this branch runs only when the cell now differs from
                    // sBeforeItem_bb. An unchanged cell is never saved.
                    if (!this.this$1.this$0.sBeforeItem_bb
                            .equals(item.getText(this.column))) {
                        if (!item.isDisposed()) {
                            // Blank input is accepted without parsing, which lets the user clear
                            // the value.
                            if (item.getText(this.column).trim().length() == 0) {
                                item.setText(this.column, item.getText(this.column));
                            } else {
                                try {
                                    // isNumCheck is preset to true and reset only by a parse
                                    // failure. Double.valueOf also tolerates surrounding spaces,
                                    // so " 7 " passes.
                                    this.this$1.this$0.isNumCheck = true;
                                    Double.valueOf(item.getText(this.column));
                                } catch (Exception elog) {
                                    this.this$1.this$0.isNumCheck = false;
                                }

                                if (this.this$1.this$0.isNumCheck) {
                                    // A numeric value stays exactly as typed; no reformatting is
                                    // done here.
                                    item.setText(this.column, item.getText(this.column));
                                } else if (!this.this$1.this$0.isNumCheck) {
                                    // A non-number such as "n/a" brings back sBeforeItem_bb, e.g.
                                    // "15". The save below then uses that restored value.
                                    item.setText(this.column,
                                            this.this$1.this$0.sBeforeItem_bb);
                                }

                            }
                        }

                        // The selected row index, not pt, is used as the BeforeQTY_BB key.
                        nSelect = this.this$1.this$0.gridTableViewer_bb.getGrid()
                                .getSelectionIndex();
                        // Column 10 of the row is recorded when it parses as an int; otherwise not,
                        // and the save still runs. Each row index keeps only its latest value.
                        try {
                            this.this$1.this$0.BeforeQTY_BB.put(nSelect,
                                    Integer.valueOf(item.getText(10)));
                        } catch (NumberFormatException nfe) {
                        }

                        // Success of this first SpecialCargoSave call, given the item, row index
                        // and 3, gates SpecialCargoSave(3), isBtnSave(true) and the SelectionTree
                        // call with columns 0 and 1.
                        if (this.this$1.this$0.SpecialCargoSave(item,
                                this.this$1.this$0.gridTableViewer_bb.getGrid()
                                        .getSelectionIndex(), 3)) {
                            this.this$1.this$0.SpecialCargoSave(3);
                            this.this$1.this$0.isBtnSave(true);

                            this.this$1.this$0.cbfView.composite_cbf.SelectionTree(
                                    item.getText(0), item.getText(1));
                        }
                    }
                }
                    break;
                case 31: {
                    // e.detail 4 means Enter and 2 means Escape. For any other traversal the
                    // method returns, so the editor stays open and doit stays as it was.
                    switch (e.detail) {

                    // Enter key
                        case 4: {
                            // The commit and save below mirror the focus-lost case exactly.
                            this.item.setText(this.column, this.textFore.getText());
                            this.textFore.dispose();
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

                                // As on focus loss, the quantity entry is keyed by the grid's
                                // selected row.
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

                            // After Enter the selection steps to the next column of the same row,
                            // e.g. from pt (8, 0) to (9, 0). The focus column is taken from the
                            // first selected cell.
                            this.this$1.this$0.gridTableViewer_bb.getGrid()
                                    .setCellSelection(new Point(this.pt.x + 1, this.pt.y));
                            this.this$1.this$0.gridTableViewer_bb.getGrid().setFocusColumn(
                                    this.this$1.this$0.gridTableViewer_bb.getGrid()
                                            .getColumn(this.this$1.this$0.gridTableViewer_bb
                                                    .getGrid().getCellSelection()[0].x));
                        }
                            break;
                        // On Escape the cell is not written, so its previous text remains, and the
                        // editor is disposed below.
                        case 2:
                            break;
                        default:
                            return;
                    }

                    this.textFore.dispose();
                    // Cancelling the event here keeps the Enter or Escape key from also doing its
                    // normal traversal.
                    e.doit = false;
                }
                    break;
            }
    }
}
