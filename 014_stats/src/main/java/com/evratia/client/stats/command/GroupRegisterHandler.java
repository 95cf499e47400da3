/*
 * Command handler that opens the group dialog for the active workbench window and returns only
 * after that dialog has been closed.
 */
package com.evratia.client.stats.command;

import com.evratia.client.stats.dialog.CreateGroupDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class GroupRegisterHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// The last argument, 0, selects CreateGroupDialog's create mode, and open() runs its own
		// event loop, so this call blocks until the shell is disposed.
		CreateGroupDialog form = new CreateGroupDialog(window.getShell(),SWT.APPLICATION_MODAL|SWT.DIALOG_TRIM, 0);
		form.open();
		return null;
	}
}
