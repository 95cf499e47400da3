package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.dialog.FillDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;

public class FillAction extends Action {
    protected final IWorkbenchWindow window;
    protected TableViewer tableViewer;

    public FillAction(IWorkbenchWindow window) {
    	super(Messages.FillAction_0);
        this.window = window;
        setAccelerator(SWT.CTRL | 'i');
       }

	public void run() {
		// The dialog is built on the Display with trim, on-top and resizable styles, not as a
		// child of the window's shell.
		FillDialog shell = new FillDialog(window.getShell().getDisplay(), SWT.DIALOG_TRIM | SWT.ON_TOP | SWT.RESIZE);
		shell.open();
	}
}
