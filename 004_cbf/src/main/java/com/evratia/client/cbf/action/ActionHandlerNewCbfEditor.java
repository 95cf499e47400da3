/*
 * Command handler that opens the new-document dialog over the active workbench window.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.cbf.ui.dialog.NewCbfDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerNewCbfEditor extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The return code of open() is not read; the handler returns null whether the user
		// confirms or cancels.
		NewCbfDialog dialog = new NewCbfDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell());
		dialog.open();
		return null;
	}

}
