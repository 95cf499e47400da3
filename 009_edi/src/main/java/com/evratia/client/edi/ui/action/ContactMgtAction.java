/*
 * Workbench action that opens the contact management dialog over the window's shell. The dialog's
 * edit permission comes from the flag passed to the constructor. The selection-listener and
 * dispose methods do nothing.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.ui.dialog.ContactDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

public class ContactMgtAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction{
	private IWorkbenchWindow window = null;
	private boolean isCanUpdate;

	private static final String ID = "com.evratia.client.edi.ui.action.ContactMgtAction";

	public ContactMgtAction(final IWorkbenchWindow window, boolean isCanUpdate) {
		this.window = window;
		setId(ID);
		setText("Manage Contacts...");
		// Held for every run and passed to each new ContactDialog, so permission cannot change
		// after construction.
		this.isCanUpdate = isCanUpdate;
	}
	
	public void run() {
		ContactDialog dlg = new ContactDialog(window.getShell());
		dlg.setCanUpdate(isCanUpdate);
		dlg.open();
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	}

	public void dispose() {
	}
}
