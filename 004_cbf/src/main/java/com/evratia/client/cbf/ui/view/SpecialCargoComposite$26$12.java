/*
 * Writes the text of a temporary Text editor back into a GridItem cell when the editor loses focus
 * (SWT.FocusOut, 16) or the user presses Return or Escape (SWT.Traverse, 31). On commit, the entry
 * is compared with the pre-edit value in sBeforeItem_ak, checked with Double.valueOf, and, if it
 * changed, the owner's save methods run and the tree selection is refreshed. Return also moves the
 * cell selection one column right, and Escape drops the edit. Flags, maps and the grid are shared
 * fields of the object returned by SpecialCargoComposite$26.access$0.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$26$12 implements Listener {
    /**
     * Handle used only for SpecialCargoComposite$26.access$0, which gives access to every piece of
     * shared state this listener reads or writes.
     */
    final SpecialCargoComposite$26 parent;
    private final GridItem item;
    /**
     * Cell index in item that receives the edited text; the reads of columns 0, 1 and 9 use fixed
     * indexes instead.
     */
    private final int column;
    /**
     * Editor widget that is disposed on focus loss, Return and Escape, so it must not be used once
     * one of those events has been handled.
     */
    private final Text text_Od_port;
    /**
     * Edited cell as (column, row); after Return the selection goes to (pt.x + 1, pt.y), e.g. (5,
     * 2) becomes (6, 2).
     */
    private final Point pt;

    SpecialCargoComposite$26$12(final SpecialCargoComposite$26 parent, final GridItem item, final int column, final Text text_Od_port, final Point pt) {
        this.parent = parent;
        this.item = item;
        this.column = column;
        this.text_Od_port = text_Od_port;
        this.pt = pt;
    }

    public void handleEvent(final Event e) {
        // Key for BeforeQTY_AK; it is assigned only on the changed-value path.
        int nSelect = 0;
        switch (e.type) {
            // Focus loss commits first and disposes the editor, and the cell text is then used for
            // every later check.
            case 16: {
                this.item.setText(this.column, this.text_Od_port.getText());
                this.text_Od_port.dispose();
                // An entry equal to sBeforeItem_ak ends the handler here, so an unchanged cell
                // never triggers a save.
                if (!SpecialCargoComposite$26.access$0(this.parent).sBeforeItem_ak.equals(this.item.getText(this.column))) {
                    if (!this.item.isDisposed()) {
                        // An empty or all-space entry is accepted without parsing and still goes
                        // on to the save.
                        if (this.item.getText(this.column).trim().length() == 0) {
                            this.item.setText(this.column, this.item.getText(this.column));
                        }
                        else {
                            // The flag starts true and only an exception from Double.valueOf turns
                            // it false, so "7" and "7.25" pass while "7a" fails.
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
                                // On failure the cell goes back to the pre-edit text, and the save
                                // below then runs with that restored value.
                                this.item.setText(this.column, SpecialCargoComposite$26.access$0(this.parent).sBeforeItem_ak);
                            }
                        }
                    }
                    nSelect = SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex();
                    // Column 9 is recorded only when it holds an integer string. For "12.5" or a
                    // blank the previous entry is kept, and the save still runs.
                    try {
                        SpecialCargoComposite$26.access$0(this.parent).BeforeQTY_AK.put(nSelect, Integer.valueOf(this.item.getText(9)));
                    } catch (NumberFormatException nfe) {
                    }
                    // The save chain continues only if the row-level SpecialCargoSave returns
                    // true; otherwise isBtnSave and SelectionTree are not called.
                    if (SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(this.item, SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex(), 2)) {
                        SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(2);
                        SpecialCargoComposite$26.access$0(this.parent).isBtnSave(true);
                        SpecialCargoComposite$26.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0), this.item.getText(1));
                    }
                }
                break;
            }
            // Traversal events: detail 4 is SWT.TRAVERSE_RETURN and 2 is SWT.TRAVERSE_ESCAPE;
            // other details do nothing.
            case 31: {
                switch (e.detail) {
                    case 4: {
                        // Return commits exactly like focus loss, then moves the selection.
                        this.item.setText(this.column, this.text_Od_port.getText());
                        this.text_Od_port.dispose();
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
                                // As on focus loss, only an integer string in column 9 is stored
                                // under the selected row index, and a parse failure is ignored.
                                SpecialCargoComposite$26.access$0(this.parent).BeforeQTY_AK.put(nSelect, Integer.valueOf(this.item.getText(9)));
                            } catch (NumberFormatException nfe) {
                            }
                            if (SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(this.item, SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getSelectionIndex(), 2)) {
                                SpecialCargoComposite$26.access$0(this.parent).SpecialCargoSave(2);
                                SpecialCargoComposite$26.access$0(this.parent).isBtnSave(true);
                                SpecialCargoComposite$26.access$0(this.parent).cbfView.composite_cbf.SelectionTree(this.item.getText(0), this.item.getText(1));
                            }
                        }
                        // Select the next column on the same row, then make that column the grid's
                        // focus column by reading back the first selected cell.
                        SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().setCellSelection(new Point(this.pt.x + 1, this.pt.y));
                        SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().setFocusColumn(SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getColumn(SpecialCargoComposite$26.access$0(this.parent).gridTableViewer_ak.getGrid().getCellSelection()[0].x));
                        // falls through to close the editor
                    }
                    // Escape closes the editor without writing its text, leaving the cell
                    // unchanged; e.doit = false stops SWT's default traversal for Escape and for a
                    // Return that falls through.
                    case 2: {
                        this.text_Od_port.dispose();
                        e.doit = false;
                        break;
                    }
                }
                break;
            }
        }
    }
}
