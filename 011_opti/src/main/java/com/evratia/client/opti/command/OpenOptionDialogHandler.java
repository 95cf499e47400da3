/*
 * Handles the option command by opening OptOptionDialog titled "Option" over the active window's
 * shell. The style is a trimmed, application-modal dialog, so the rest of the application waits
 * until it closes.
 */
package com.evratia.client.opti.command;

import com.evratia.client.opti.ui.dialog.OptOptionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the optimization option code dialog for a new code of the option group. Always
 * returns null.
 */
public class OpenOptionDialogHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The dialog's result is not read; whatever it saves happens inside the dialog.
		new OptOptionDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, "Option").open();
		return null;
	}
}
