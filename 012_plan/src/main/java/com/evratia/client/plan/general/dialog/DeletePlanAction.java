/*
 * A workbench action that opens the dialog for deleting a schedule and plan over the owning
 * window's shell.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.plan.file.ui.dialog.DeletePlanDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class DeletePlanAction extends Action {
	
	/**
	 * Kept only to supply the parent shell when the dialog is opened.
	 */
	private IWorkbenchWindow window;

	public DeletePlanAction(IWorkbenchWindow window) {
		this.window = window;
		
		setText("Delete Schedule & Plan");
		setToolTipText("Delete Schedule & Plan...");
	}
	
	@Override
	public void run() {
		new DeletePlanDialog(window.getShell()).open();
	}

}
