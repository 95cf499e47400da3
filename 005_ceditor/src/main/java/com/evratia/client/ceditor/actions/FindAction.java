/*
 * Shows one FindDialog per action, created once and reused; Ctrl+F triggers it.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.dialog.FindDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;

public class FindAction extends Action {
    protected final IWorkbenchWindow window;
    private FindDialog findDialog;

    public FindAction(IWorkbenchWindow window) {
    	super(Messages.FindAction_0);
        this.window = window;
        setAccelerator(SWT.CTRL | 'f');
        
        // Created in the constructor, so the window must already have a shell, and every run
        // reuses this one dialog.
        findDialog = new FindDialog(window.getShell().getDisplay(), SWT.DIALOG_TRIM | SWT.ON_TOP);
        
       }

	public void run() {
		// Skipping open() while the dialog is open stops a repeated Ctrl+F from opening it a
		// second time.
		if (!findDialog.isOpen()) {
			findDialog.open();
		}
	}

}
