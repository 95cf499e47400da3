/*
 * JFace action that opens an ExportDirectDialog on the active workbench window's shell. A new
 * dialog is built each time run is called.
 */
package com.evratia.client.plan.action.symbol;

import com.evratia.client.plan.file.ui.dialog.ExportDirectDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenTankFile extends Action {
	public ActionHandlerOpenTankFile() {
	}

	public void run() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		ExportDirectDialog dialog = new ExportDirectDialog(shell);
		dialog.open();
	}
}
