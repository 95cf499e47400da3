/*
 * Asks for a start bay and an end bay in a modal JFace dialog titled for copying row/tier numbers,
 * and exposes the accepted text through getters. createDialogArea builds the fields on open, and
 * okPressed reads them, applies defaults and validates them before allowing the close. Besides
 * requiring numeric, non-negative and ordered values, it requires each bay number to resolve to a
 * bay through the current vessel's getBay lookup. A failed check shows an error and keeps the
 * dialog open.
 */
package com.evratia.client.define.view.event;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.vessel.Bay;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class BayInputForCopyNumber extends Dialog {

    private Text txtStartBay;

    private Text txtEndBay;

    /**
     * These are null until OK is first pressed, and they keep the last pressed values even when
     * validation then rejects them.
     */
    private String startBay;

    private String endBay;

    public BayInputForCopyNumber(Shell parentShell) {
        super(parentShell);
    }

    public BayInputForCopyNumber(IShellProvider parentShell) {
        super(parentShell);
    }

    protected Control createDialogArea(Composite parent) {
        Composite comp = (Composite) super.createDialogArea(parent);
        parent.getShell().setText("Copy Row/Tier Number");
        GridLayout layout = (GridLayout) comp.getLayout();
        // Two grid columns place each label to the left of its text field, giving two rows.
        layout.numColumns = 2;

        /**
         * start bay
         */
        Label lblStartBay = new Label(comp, SWT.RIGHT);
        lblStartBay.setText("Start Bay");

        txtStartBay = new Text(comp, SWT.SINGLE);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        txtStartBay.setLayoutData(data);

        /**
         * end bay
         */
        Label lblEndBay = new Label(comp, SWT.RIGHT);
        lblEndBay.setText("End Bay");

        txtEndBay = new Text(comp, SWT.SINGLE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        txtEndBay.setLayoutData(data);

        return comp;
    }

    public String getStartBay() {
        return startBay;
    }

    public String getEndBay() {
        return endBay;
    }

    protected void okPressed() {
        startBay = txtStartBay.getText();
        endBay = txtEndBay.getText();
        // An empty start becomes "0" and an empty end becomes the number of the last bay in the
        // vessel's list. The end default needs the list to be non-empty, since size - 1 would be
        // -1.
        if ("".equals(startBay)) {
            startBay = "0";
        }
        if ("".equals(endBay)) {
            int size = DataManager.getMyVessel().getBayList().size();
            endBay = DataManager.getMyVessel().getBayList().get(size - 1).getBayNo();
        }

        // Because && binds tighter than ||, this reads as: negative, or (non-empty and the lookup
        // returns null). So a start of "0" left over from an empty field passes only if
        // getBay("0") returns a bay. A start of "4" with no such bay gets the same message as a
        // negative value.
        if (!this.isNumeric(startBay)) {
            MessageDialog.openError(getShell(), "Warning", "The start bay value must be numeric.");
            return;
        } else if (Integer.parseInt(startBay) < 0
                || !NullChecker.isNullOrEmpty(startBay)
                && DataManager.getMyVessel().getBay(startBay) == null) {
            MessageDialog.openError(getShell(), "Warning", "The start bay value must be positive.");
            return;
        } else if (!this.isNumeric(endBay)) {
            MessageDialog.openError(getShell(), "Warning", "The end bay value must be numeric.");
            return;
        } else if (Integer.parseInt(endBay) < 0
                || !NullChecker.isNullOrEmpty(endBay)
                && DataManager.getMyVessel().getBay(endBay) == null) {
            MessageDialog.openError(getShell(), "Warning", "The end bay value must be positive.");
            return;
        } else if (Integer.parseInt(startBay) > Integer.parseInt(endBay)) {
            MessageDialog.openError(getShell(), "Warning", "The end bay value be must be bigger than start bay value.");
            return;
        }

        super.okPressed();
    }

    /**
     * Accepts exactly what Integer.parseInt accepts: an optional sign and decimal digits within
     * int range. Empty, spaced or decimal text returns false.
     */
    private boolean isNumeric(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (java.lang.NumberFormatException e) {
            return false;
        }
    }

}
