/*
 * Shows a SystemLogStatusDialog over the active window's shell when its command executes.
 */
package com.evratia.client.plan.action.help;

import com.evratia.client.plan.dialog.SystemLogStatusDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerLoginUserStatus extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// DIALOG_TRIM supplies the title bar and close controls, and APPLICATION_MODAL blocks
		// input to the application's other windows while the dialog is open.
		SystemLogStatusDialog dialog = new SystemLogStatusDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		dialog.open();
		return null;
	}
}
