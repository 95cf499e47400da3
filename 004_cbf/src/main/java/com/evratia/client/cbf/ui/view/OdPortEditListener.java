/*
 * Applies text edited in a Text control over one cell of the SpecialCargoComposite grid, triggered
 * by focus loss or Return. The cell receives the text. When it no longer matches the composite's
 * sBeforeItem_bb, non-blank text that Double cannot parse reverts to that value, the integer in
 * column 10 is put in BeforeQTY_BB, and the composite's save methods are called. Return afterwards
 * advances the cell selection by one column. Escape only disposes the editor, and other traversal
 * keys continue to SWT.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Bound at construction to one row, one column and one editor, so a new instance is needed per
 * edit.
 */
class OdPortEditListener implements Listener {

    private final SpecialCargoComposite composite;
    private final GridItem item;
    private final int column;
    private final Text textOdPort;

    OdPortEditListener(SpecialCargoComposite composite, GridItem item, int column, Text textOdPort) {
        this.composite = composite;
        this.item = item;
        this.column = column;
        this.textOdPort = textOdPort;
    }

    @Override
    public void handleEvent(Event e) {
        int nSelect = 0;
        switch (e.type) {
        case SWT.FocusOut:

            // The cell is written before checking, which lets the checks read the item after the
            // editor is disposed.
            item.setText(column, textOdPort.getText());
            textOdPort.dispose();

            // An unchanged value ends the edit here, with no validation and no save.
            if (!composite.sBeforeItem_bb.equals(item.getText(column))) {

                if (!item.isDisposed()) {

                    // A non-numeric value is replaced by the previous one
                    if (item.getText(column).trim().length() == 0) {
                        // Empty or all-space input is left in the cell and goes on to be saved.
                        item.setText(column, item.getText(column));

                    } else {
                        try {
                            // The composite-wide flag starts true on every parse so an old failure
                            // cannot decide this edit.
                            composite.isNumCheck = true;
                            Double.valueOf(item.getText(column));
                        } catch (Exception elog) {
                            composite.isNumCheck = false;
                        }

                        if (composite.isNumCheck) {
                            item.setText(column, item.getText(column));
                        } else {
                            if (composite.isNumCheck == false) {
                                // Example: with "25" before and "2 5" typed, Double.valueOf throws
                                // and "25" is restored, after which the save still runs; "-3"
                                // parses and stays.
                                item.setText(column, composite.sBeforeItem_bb);
                            }
                        }
                    }
                }

                nSelect = composite.gridTableViewer_bb.getGrid().getSelectionIndex();
                // Keyed by the grid's selected row index, not by the edited item. Column 10 is
                // recorded when it holds integer text; a blank or "3.5" is not, and the save runs.
                try {
                    composite.BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
                } catch (NumberFormatException nfe) {
                }

                // A true result from this call with the selected row index and 3 is required
                // before the second SpecialCargoSave, isBtnSave(true) and SelectionTree on columns
                // 0 and 1.
                if (composite.SpecialCargoSave(item, composite.gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
                    composite.SpecialCargoSave(3);
                    composite.isBtnSave(true);
                    composite.cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
                }
            }

            break;
        case SWT.Traverse: {
            switch (e.detail) {
            case SWT.TRAVERSE_ESCAPE:
                // Escape does not copy the text; breaking here reaches the shared dispose and doit
                // reset.
                break;
            case SWT.TRAVERSE_RETURN:

                // Return performs the full focus-out commit before moving the selection.
                item.setText(column, textOdPort.getText());
                textOdPort.dispose();

                if (!composite.sBeforeItem_bb.equals(item.getText(column))) {
                    if (!item.isDisposed()) {

                        // A non-numeric value is replaced by the previous one
                        if (item.getText(column).trim().length() == 0) {
                            item.setText(column, item.getText(column));

                        } else {
                            try {
                                composite.isNumCheck = true;
                                Double.valueOf(item.getText(column));
                            } catch (Exception elog) {
                                composite.isNumCheck = false;
                            }

                            if (composite.isNumCheck) {
                                item.setText(column, item.getText(column));
                            } else {
                                if (composite.isNumCheck == false) {
                                    item.setText(column, composite.sBeforeItem_bb);
                                }
                            }
                        }
                    }

                    nSelect = composite.gridTableViewer_bb.getGrid().getSelectionIndex();
                    try {
                        composite.BeforeQTY_BB.put(nSelect, Integer.valueOf(item.getText(10)));
                    } catch (NumberFormatException nfe) {
                    }

                    if (composite.SpecialCargoSave(item, composite.gridTableViewer_bb.getGrid().getSelectionIndex(), 3)) {
                        composite.SpecialCargoSave(3);
                        composite.isBtnSave(true);
                        composite.cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
                    }
                }

                // There must be a selected cell, because the first entry of the array is used
                // directly.
                Point selPt = composite.gridTableViewer_bb.getGrid().getCellSelection()[0];

                // Keeps the row and adds one to the column, so (6, 1) becomes (6, 1) shifted to
                // (7, 1), and the focus column is set to match.
                composite.gridTableViewer_bb.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
                composite.gridTableViewer_bb.getGrid().setFocusColumn(
                        composite.gridTableViewer_bb.getGrid().getColumn(composite.gridTableViewer_bb.getGrid().getCellSelection()[0].x));

                break;

            default:
                // Other traversal details return with the editor alive and doit untouched, so SWT
                // handles them.
                return;
            }

            textOdPort.dispose();

            // Setting doit false cancels the traversal so the key does not act further.
            e.doit = false;
            break;
        }

        default:
            break;
        }

    }
}
