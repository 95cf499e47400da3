/*
 * Action that opens the switch-lane dialog on the stored window's shell each time it runs. It sets
 * text and a tooltip but no image, and it ignores the dialog result.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.plan.file.ui.dialog.SwitchLaneDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class SwitchLaneDialogAction extends Action {
    private IWorkbenchWindow window;

    public SwitchLaneDialogAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Switch Lane...");
        setToolTipText("Switch Lane...");
    }

    public void run() {
    	SwitchLaneDialog dlg = new SwitchLaneDialog(window.getShell());
    	dlg.open();
    }
}
