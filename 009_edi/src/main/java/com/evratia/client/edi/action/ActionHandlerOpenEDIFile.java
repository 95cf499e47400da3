/*
 * Command handler that runs ImportEDIAction for the active workbench window, passing a write flag
 * from AuthorityChecker. The flag is computed from the triggering command's id and the user held
 * by the common Activator, so the same handler under another command id may allow different
 * rights.
 */
package com.evratia.client.edi.action;

import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.edi.ui.action.ImportEDIAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenEDIFile extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		String cmdId = event.getCommand().getId();
		boolean isCanWrite = AuthorityChecker.isCanUpdate(cmdId, Activator.getUSER());
		ImportEDIAction action = new ImportEDIAction(window, isCanWrite);
		action.run();
		return null;
	}
}
