/*
 * An action labelled "Create New CBF", with a matching tooltip and icon, that opens a new
 * NewCbfDialog on the given window's shell each time it runs.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class CreateNewCbfAction extends Action {
    
    private IWorkbenchWindow window = null;

    public CreateNewCbfAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Create New CBF");
        setToolTipText("Create New CBF");
        setImageDescriptor(ResourceImages.getImageDescriptor("application_form_add.png"));
    }

    public void run() {
        new NewCbfDialog(window.getShell()).open();
    }
}
