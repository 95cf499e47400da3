/*
 * Commits remark text typed into an in-cell editor of the hg grid, in the same way as the dm
 * remark listener but on sBeforeItem_hg and gridTableViewer_hg. On focus loss or Return the typed
 * text goes into the cell unparsed, the editor is disposed, and a difference from the prior value
 * only enables the save button. Return then selects the next row five columns to the left and
 * scrolls down one row.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$42$11 implements Listener {
    final SpecialCargoComposite$42 outer;
    private final GridItem item;
    private final int column;
    private final Text textRemark;

    SpecialCargoComposite$42$11(SpecialCargoComposite$42 outer, GridItem item, int column, Text textRemark) {
        this.outer = outer;
        this.item = item;
        this.column = column;
        this.textRemark = textRemark;
    }

    private static SpecialCargoComposite getComposite(SpecialCargoComposite$42 outer) {
        return SpecialCargoComposite$42.access$0(outer);
    }

    public void handleEvent(Event e) {
        switch (e.type) {
            case SWT.FocusOut:
                // The text is read before dispose, since a disposed Text cannot be read.
                item.setText(column, textRemark.getText());
                textRemark.dispose();

                    // No save call is made for remarks; a change only enables the save button.
                    if (!getComposite(outer).sBeforeItem_hg.equals(item.getText(column)))
                        getComposite(outer).isBtnSave(true);
                break;
            case SWT.Traverse:
                switch (e.detail) {
                    case SWT.TRAVERSE_ESCAPE:
                        // Escape keeps the cell's earlier text and only closes the editor below.
                        break;

                    case SWT.TRAVERSE_RETURN:
                        item.setText(column, textRemark.getText());
                        textRemark.dispose();

                            if (!getComposite(outer).sBeforeItem_hg.equals(item.getText(column)))
                                getComposite(outer).isBtnSave(true);
                        // Any exception here, such as an empty selection array, is ignored and
                        // leaves earlier moves in place.
                        try {
                            Point selPt = getComposite(outer).gridTableViewer_hg.getGrid().getCellSelection()[0];
                            int CurrentIndex = getComposite(outer).gridTableViewer_hg.getGrid().getSelectionIndex();
                            // Example: column 8 on row 2 moves to column 3 on row 3; the row comes
                            // from getSelectionIndex, not from the cell point.
                            getComposite(outer).gridTableViewer_hg.getGrid().setCellSelection(new Point(selPt.x - 5, CurrentIndex + 1));
                            getComposite(outer).gridTableViewer_hg.getGrid().setFocusItem(getComposite(outer).gridTableViewer_hg.getGrid().getSelection()[0]);
                            // The focus item follows the new selection, and the top index is
                            // raised by one so the grid scrolls down a row.
                            getComposite(outer).gridTableViewer_hg.getGrid().setTopIndex(getComposite(outer).gridTableViewer_hg.getGrid().getTopIndex() + 1);
                            getComposite(outer).gridTableViewer_hg.getGrid().setFocusColumn(getComposite(outer).gridTableViewer_hg.getGrid().getColumn(getComposite(outer).gridTableViewer_hg.getGrid().getCellSelection()[0].x));
                        } catch (Exception e1) {
                        }
                        break;
                    default:
                        // Other traversal keys leave the editor open and the event unchanged.
                        return;
                }
                // The editor is already disposed after Return, and SWT ignores a second dispose;
                // cancelling the event stops the key's usual traversal.
                textRemark.dispose();
                e.doit = false;
                break;
        }
    }
}
