/*
 * Commits a quantity typed into an in-cell Text editor of the dm grid, either when the editor
 * loses focus or when Return is pressed. The typed text is written into the cell and the editor is
 * disposed. If the text differs from the composite's sBeforeItem_dm, it is parsed as a whole
 * number, the prior quantity is recorded in BeforeQTY_DM, and the row-level SpecialCargoSave with
 * code 5 decides whether the new value stays. An accepted value is followed by
 * SpecialCargoSave(5), enables the save button and reselects the tree from the row's first two
 * cells. Return also moves the cell selection one column right, while Escape closes the editor
 * without copying its text.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class SpecialCargoComposite$39$10 implements Listener {
    /**
     * Kept only so that getComposite can reach the owning composite.
     */
    final SpecialCargoComposite$39 outer;
    private final GridItem item;
    /**
     * Index of the edited cell; cells 0 and 1 of the same item are passed to SelectionTree after a
     * save.
     */
    private final int column;
    /**
     * The editor whose text is committed; it is disposed as soon as the edit ends.
     */
    private final Text textQty;

    SpecialCargoComposite$39$10(SpecialCargoComposite$39 outer, GridItem item, int column, Text textQty) {
        this.outer = outer;
        this.item = item;
        this.column = column;
        this.textQty = textQty;
    }

    /**
     * Every grid, map, prior value and save call in handleEvent goes through the composite
     * returned here.
     */
    private static SpecialCargoComposite getComposite(SpecialCargoComposite$39 outer) {
        return SpecialCargoComposite$39.access$0(outer);
    }

    public void handleEvent(Event e) {
        int nSelect = 0;

        switch (e.type) {
            case SWT.FocusOut:
                // The cell gets the text before the editor is disposed, because a disposed Text
                // can no longer be read.
                item.setText(column, textQty.getText());
                textQty.dispose();
                // The comparison uses the raw text, so typing "012" over a prior "12" still counts
                // as a change and goes through parsing and saving.
                if (!getComposite(outer).sBeforeItem_dm.equals(item.getText(column)))
                {
                    if (!item.isDisposed()) {
                        try {//숫자만 입력
                            // Normalises the number, so "007" becomes "7"; text that is not an
                            // int, such as "abc", "" or "99999999999", throws and the prior value
                            // is put back.
                            item.setText(column, "" + (Integer.valueOf(item.getText(column))));

                        } catch (Exception elog) {
                            item.setText(column, String.valueOf(getComposite(outer).sBeforeItem_dm));
                        }
                    }
                    nSelect = getComposite(outer).gridTableViewer_dm.getGrid().getSelectionIndex();
                    // The prior quantity, when it is a whole number, is stored under the selected row
                    // index before the save is tried, so it is kept even when the save is refused.
                    try {
                        getComposite(outer).BeforeQTY_DM.put(nSelect, Integer.valueOf(getComposite(outer).sBeforeItem_dm));
                    } catch (NumberFormatException nfe) {
                    }

                    // A blank entry fails the parse above and is replaced by the prior value, so
                    // this branch is only taken when the prior value itself is blank; it returns
                    // without saving.
                    if (item.getText(column).trim().length() == 0) {
                        item.setText(column, getComposite(outer).sBeforeItem_dm);
                        return;
                    }
                    // The row-level save gets the item, the current selection index and code 5; a
                    // false result restores the prior value and stops before the save button is
                    // enabled.
                    if (!getComposite(outer).SpecialCargoSave(item, getComposite(outer).gridTableViewer_dm.getGrid().getSelectionIndex(), 5)) {
                        if (!item.isDisposed())
                            item.setText(column, getComposite(outer).sBeforeItem_dm);
                        return;
                    }
                    // Runs only after the row-level save succeeded.
                    getComposite(outer).SpecialCargoSave(5);
                    getComposite(outer).isBtnSave(true);
                    getComposite(outer).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));
                }
                break;
            case SWT.Traverse:
                switch (e.detail) {
                    // Escape skips the copy, so the cell keeps its earlier text; control falls
                    // through to the dispose and cancel lines after the switch.
                    case SWT.TRAVERSE_ESCAPE:
                        break;

                    // Same steps as focus loss, but early exits use break instead of return, so
                    // the editor is still disposed and the key still cancelled below.
                    case SWT.TRAVERSE_RETURN:
                        item.setText(column, textQty.getText());
                        textQty.dispose();
                        if (!getComposite(outer).sBeforeItem_dm.equals(item.getText(column))) {
                            if (!item.isDisposed()) {
                                try {//숫자만 입력
                                    item.setText(column, "" + (Integer.valueOf(item.getText(column))));

                                } catch (Exception elog) {
                                    item.setText(column, String.valueOf(getComposite(outer).sBeforeItem_dm));
                                }
                            }
                            nSelect = getComposite(outer).gridTableViewer_dm.getGrid().getSelectionIndex();
                            try {
                                getComposite(outer).BeforeQTY_DM.put(nSelect, Integer.valueOf(getComposite(outer).sBeforeItem_dm));
                            } catch (NumberFormatException nfe) {
                            }

                            if (item.getText(column).trim().length() == 0) {
                                item.setText(column, getComposite(outer).sBeforeItem_dm);
                                break;
                            }
                            if (!getComposite(outer).SpecialCargoSave(item, getComposite(outer).gridTableViewer_dm.getGrid().getSelectionIndex(), 5)) {
                                if (!item.isDisposed())
                                    item.setText(column, getComposite(outer).sBeforeItem_dm);
                                break;
                            }
                            getComposite(outer).SpecialCargoSave(5);
                            getComposite(outer).isBtnSave(true);
                            getComposite(outer).cbfView.composite_cbf.SelectionTree(item.getText(0), item.getText(1));

                            // After a successful save the first selected cell moves one column
                            // right in the same row, e.g. (3, 7) becomes (4, 7), and the focus
                            // column follows it.
                            Point selPt = getComposite(outer).gridTableViewer_dm.getGrid().getCellSelection()[0];
                            getComposite(outer).gridTableViewer_dm.getGrid().setCellSelection(new Point(selPt.x + 1, selPt.y));
                            getComposite(outer).gridTableViewer_dm.getGrid().setFocusColumn(getComposite(outer).gridTableViewer_dm.getGrid().getColumn(getComposite(outer).gridTableViewer_dm.getGrid().getCellSelection()[0].x));
                        }
                        break;
                    default:
                        // Other traversal keys such as Tab leave the editor open and the event
                        // unchanged; if focus then leaves the editor, the FocusOut branch commits
                        // the text.
                        return;
                }
                // Under Escape the editor closes here; under Return it is already disposed, and
                // SWT ignores a second dispose.
                textQty.dispose();
                // Cancelling the traversal stops Return or Escape from being processed further by
                // the grid or shell.
                e.doit = false;
                break;
        }
    }
}
