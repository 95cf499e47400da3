/*
 * Opens a new ImportDialog, a child of the workbench window's shell, each time it runs.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.dialog.ImportDialog;
import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class ImportDialogAction extends Action {

	private IWorkbenchWindow window;
    
    public ImportDialogAction(IWorkbenchWindow window) {
        this.window = window;
        // The label, tooltip and icon are set through setters instead of the superclass
        // constructor.
        setText(Messages.ImportDialogAction_0);
        setToolTipText(Messages.ImportDialogAction_1);
        setImageDescriptor(ResourceImages.getImageDescriptor("open_db.ico"));
    }

    public void run() { 
    	ImportDialog dlg = new ImportDialog(window.getShell());
		dlg.open();
    }
}
