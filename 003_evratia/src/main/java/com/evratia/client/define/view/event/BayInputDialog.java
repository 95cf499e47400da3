/*
 * Collects a start bay, an end bay and a move count in a modal JFace dialog, and on OK keeps the
 * entered text for the caller to read through the getters. createDialogArea builds the label and
 * text pairs when the dialog opens. okPressed copies the text out, fills defaults for empty bay
 * fields, validates both bay numbers and only then lets the dialog close. When a check fails, an
 * error box is shown and the dialog stays open with the user's input intact.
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

public class BayInputDialog extends Dialog {

    private Text txtStartBay;

    private Text txtEndBay;

    private Text txtMoved;

    /**
     * These three are null until OK is first pressed. They are assigned before validation, so
     * after a rejected OK they hold the rejected text.
     */
    private String startBay;

    private String endBay;

    private String moved;

    public BayInputDialog(Shell parentShell) {
        super(parentShell);
    }

    public BayInputDialog(IShellProvider parentShell) {
        super(parentShell);
    }

    protected Control createDialogArea(Composite parent) {
        Composite comp = (Composite) super.createDialogArea(parent);
        parent.getShell().setText("Move Information");
        // The cast relies on the superclass composite using a GridLayout. Two columns put each
        // label beside its text field, giving three rows.
        GridLayout layout = (GridLayout) comp.getLayout();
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

        /**
         * moved cell value
         */
        Label lblValue = new Label(comp, SWT.RIGHT);
        lblValue.setText("Move Count");

        txtMoved = new Text(comp, SWT.SINGLE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        txtMoved.setLayoutData(data);
        return comp;
    }

    public String getStartBay() {
        return startBay;
    }

    public String getEndBay() {
        return endBay;
    }

    public String getMoved() {
        return moved;
    }

    protected void okPressed() {
        startBay = txtStartBay.getText();
        endBay = txtEndBay.getText();
        // The move count is stored exactly as typed and is not checked here, so it may be empty or
        // non-numeric.
        moved = txtMoved.getText();
        // An empty start becomes "0" and an empty end becomes the number of the last bay in the
        // vessel's list, so leaving both blank gives the range 0 to the last bay number. This
        // needs at least one bay in the list, because size - 1 is -1 otherwise.
        if ("".equals(startBay)) {
            startBay = "0";
        }
        if ("".equals(endBay)) {
            int size = DataManager.getMyVessel().getBayList().size();
            endBay = DataManager.getMyVessel().getBayList().get(size - 1).getBayNo();
        }

        // The checks run in order and stop at the first failure: start numeric, start not
        // negative, end numeric, end not negative, start not above end. Example: start "7" with
        // end "3" passes the first four and fails the last. Start "0" with end "0" passes, because
        // zero and equal values are accepted.
        if (!this.isNumeric(startBay)) {
            MessageDialog.openError(getShell(), "Warning", "The start bay value must be numeric.");
            return;
        } else if (Integer.parseInt(startBay) < 0 || NullChecker.isNullOrEmpty(startBay)) {
            MessageDialog.openError(getShell(), "Warning", "The start bay value must be positive.");
            return;
        } else if (!this.isNumeric(endBay)) {
            MessageDialog.openError(getShell(), "Warning", "The end bay value must be numeric.");
            return;
        } else if (Integer.parseInt(endBay) < 0 || NullChecker.isNullOrEmpty(endBay)) {
            MessageDialog.openError(getShell(), "Warning", "The end bay value must be positive.");
            return;
        } else if (Integer.parseInt(startBay) > Integer.parseInt(endBay)) {
            MessageDialog.openError(getShell(), "Warning", "The end bay value be must be bigger than start bay value.");
            return;
        }

        // Reached only after every check passes; the superclass then closes the dialog with the OK
        // return code.
        super.okPressed();
    }

    /**
     * Accepts exactly what Integer.parseInt accepts: an optional sign followed by decimal digits
     * within int range. So "-3" counts as numeric and is then rejected by the negative check,
     * while "", " 4", "1.5" and "3000000000" are not numeric.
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
