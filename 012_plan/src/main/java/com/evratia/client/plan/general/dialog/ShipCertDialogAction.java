/*
 * Menu action that opens the ship certification dialog. The workbench window is kept so that each
 * run can parent a new dialog to its shell.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.vessel.imdg.ui.dialog.ShipCertDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * <div class="tag">OPEN/CLOSE</div>
 * <p>@desc Ship Certification을 열기 위한 Action </p>
 */
public class ShipCertDialogAction extends Action {
    private IWorkbenchWindow window;

    public ShipCertDialogAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Ship's Certification");
        setToolTipText("Ship's Certification...");
        setImageDescriptor(ResourceImages.getImageDescriptor("ship_cert.gif"));
    }

    public void run() {
    	// The dialog's return value is discarded, so nothing afterwards depends on whether it is
    	// confirmed or cancelled.
    	ShipCertDialog dlg = new ShipCertDialog(window.getShell());
    	dlg.open();
    }
}
