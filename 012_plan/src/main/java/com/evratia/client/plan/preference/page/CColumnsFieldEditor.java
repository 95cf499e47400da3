/*
 * Edits a preference string through a button: the text field holds the current value, and pressing
 * the button opens ColumnsNameDialog on that value, whose result becomes the new value.
 */
package com.evratia.client.plan.preference.page;

import org.eclipse.jface.preference.StringButtonFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Field editor of the "Open Vessel with Schedule" column names: the comma-joined names in a text,
 * changed through ColumnsNameDialog.
 */
public class CColumnsFieldEditor extends StringButtonFieldEditor {

    public CColumnsFieldEditor(String name, String labelText, Composite parent) {

        super(name, labelText, parent);

    }

    /**
     * Opens the dialog on the current names; the new names on OK, null (unchanged) otherwise.
     */
    @Override
    protected String changePressed() {

        ColumnsNameDialog dialog = new ColumnsNameDialog(getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        dialog.setsTotalColumns(getStringValue());
        // An empty result is treated like a cancel, so the field keeps its old value instead of
        // being cleared. Returning null tells StringButtonFieldEditor to leave the text unchanged.
        if (dialog.open() != SWT.OK || dialog.getsTotalColumns().length() == 0) {
            return null;
        }
        return dialog.getsTotalColumns();

    }

}
