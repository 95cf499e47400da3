/*
 * Commits the contents of an in-cell Text editor to a GridItem when the editor loses focus
 * (SWT.FocusOut, 16) or receives a traversal key (SWT.Traverse, 31). A committed entry that
 * differs from the saved pre-edit value in sBeforeItem_ak is parsed with Double.valueOf, and a
 * failed parse restores the old text. The owner's save sequence then runs, and Return moves the
 * selection to the next column. Escape disposes the editor and keeps the old cell value. Shared
 * fields are reached through SpecialCargoComposite$26.access$0.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$26$14 implements Listener {
    /**
     * Source of the shared owner via SpecialCargoComposite$26.access$0; no other use.
     */
    final SpecialCargoComposite$26 parent;
    private final GridItem item;
    /**
     * Column within item that this editor edits, used for both the write and the comparison.
     */
    private final int column;
    /**
     * Editor for the cell; its text is read once per commit and the widget is disposed right
     * after.
     */
    private final Text text_Od_stbd;
    /**
     * Cell location as (column, row); Return moves the selection to (x + 1, y), e.g. (0, 4)
     * becomes (1, 4).
     */
    private final Point pt;

    SpecialCargoComposite$26$14(final SpecialCargoComposite$26 parent, final GridItem item, final int column, final Text text_Od_stbd, final Point pt) {
        this.parent = parent;
        this.item = item;
        this.column = column;
        this.text_Od_stbd = text_Od_stbd;
        this.pt = pt;
    }

    public void handleEvent(final Event e) {
        // Holds the selected row index used as the map key; it is set only when the value changed.
        int nSelect = 0;
        switch (e.type) {
            // Focus loss: the cell is updated before comparison and validation, so those steps see
            // the typed text.
            case 16: {
                this.item.setText(this.column, this.text_Od_stbd.getText());
                this.text_Od_stbd.dispose();
                // The comparison with sBeforeItem_ak gates all later work; an unchanged value
                // causes no save and no map update.
                if (!SpecialCargoComposite$26.access$0(this.parent).sBeforeItem_ak.equals(this.item.getText(this.column))) {
                    if (!this.item.isDisposed()) {
                        // A blank entry is kept as typed and is not parsed, so a cleared cell is
                        // saved as blank.
                        if (this.item.getText(this.column).trim().length() == 0) {
                            this.item.setText(this.column, this.item.getText(this.column));
                        }
                        else {
                            // isNumCheck is reset to true on each commit before parsing, so an
                            // earlier failure does not carry over; "12" and "0.5" pass, "x1" does
                            // not.
                            try {
                                SpecialCargoComposite$26.access$0(this.parent).isNumCheck = true;
                                Double.valueOf(this.item.getText(this.column));
                            }
                            catch (Exception elog) {
                                SpecialCargoComposite$26.access$0(this.parent).isNumCheck = false;
                            }
                            if (SpecialCargoComposite$26.access$0(this.parent).isNumCheck) {
                                this.item.setText(this.column, this.item.getText(this.column));
                            }
                            else if (!SpecialCargoComposite$26.access$0(this.parent).isNumCheck) {
                                // An invalid number is rolled back to the pre-edit text, but the
                                // save still follows for this row.
                                this.item.setText(this.column, SpecialCargoComposite$26.access$0(this.parent).sBeforeItem_ak);
                            }
                        }
                    }
                    nSelect = SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex();
                    // Column 9 is recorded only when it holds an integer string. For "12.5" or a
                    // blank the previous entry is kept, and the save still runs.
                    try {
                        SpecialCargoComposite$26.access$0(this.parent).BeforeQTY_AK.put(nSelect, Integer.valueOf(this.item.getText(9)));
                    }
                    catch (NumberFormatException nfe) {
                    }
                    // Only a true result from the row save with selection index and 2 leads to the
                    // general save, enabling the save button and reselecting the tree by columns 0
                    // and 1.
                    if (SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(this.item, SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex(), 2)) {
                        SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(2);
                        SpecialCargoComposite$26.access$0(this.parent).isBtnSave(true);
                        SpecialCargoComposite$26.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0), this.item.getText(1));
                    }
                }
                break;
            }
            // detail 4 (SWT.TRAVERSE_RETURN) commits and moves right; detail 2
            // (SWT.TRAVERSE_ESCAPE) only closes; other details are ignored.
            case 31: {
                switch (e.detail) {
                    case 4: {
                        // The Return branch repeats the focus-loss commit step by step.
                        this.item.setText(this.column, this.text_Od_stbd.getText());
                        this.text_Od_stbd.dispose();
                        if (!SpecialCargoComposite$26.access$0(this.parent).sBeforeItem_ak.equals(this.item.getText(this.column))) {
                            if (!this.item.isDisposed()) {
                                if (this.item.getText(this.column).trim().length() == 0) {
                                    this.item.setText(this.column, this.item.getText(this.column));
                                }
                                else {
                                    try {
                                        SpecialCargoComposite$26.access$0(this.parent).isNumCheck = true;
                                        Double.valueOf(this.item.getText(this.column));
                                    }
                                    catch (Exception elog2) {
                                        SpecialCargoComposite$26.access$0(this.parent).isNumCheck = false;
                                    }
                                    if (SpecialCargoComposite$26.access$0(this.parent).isNumCheck) {
                                        this.item.setText(this.column, this.item.getText(this.column));
                                    }
                                    else if (!SpecialCargoComposite$26.access$0(this.parent).isNumCheck) {
                                        this.item.setText(this.column, SpecialCargoComposite$26.access$0(this.parent).sBeforeItem_ak);
                                    }
                                }
                            }
                            nSelect = SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex();
                            try {
                                // Column 9 is stored only if Integer.valueOf accepts it; "8" is
                                // recorded, while "8.0" or a blank leaves the entry as it was.
                                SpecialCargoComposite$26.access$0(this.parent).BeforeQTY_AK.put(nSelect, Integer.valueOf(this.item.getText(9)));
                            }
                            catch (NumberFormatException nfe2) {
                            }
                            if (SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(this.item, SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex(), 2)) {
                                SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(2);
                                SpecialCargoComposite$26.access$0(this.parent).isBtnSave(true);
                                SpecialCargoComposite$26.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0), this.item.getText(1));
                            }
                        }
                        // The selection moves one column right, and the focus column is then taken
                        // from the first cell in the new selection so the two stay in step.
                        SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().setCellSelection(new Point(this.pt.x + 1, this.pt.y));
                        SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().setFocusColumn(SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getColumn(SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getCellSelection()[0].x));
                        // falls through to close the editor
                    }
                    // Escape discards the edit: the editor is disposed without writing its text,
                    // and doit = false suppresses SWT's default traversal.
                    case 2: {
                        this.text_Od_stbd.dispose();
                        e.doit = false;
                        break;
                    }
                }
                break;
            }
        }
    }
}
