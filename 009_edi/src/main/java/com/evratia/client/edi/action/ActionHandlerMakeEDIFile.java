/*
 * Command handler that builds an ExportEDIAction for the active workbench window, passing null as
 * its second argument, and runs it at once; no write permission is checked, and execute always
 * returns null.
 */
package com.evratia.client.edi.action;

import com.evratia.client.edi.ui.action.ExportEDIAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerMakeEDIFile extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ExportEDIAction action = new ExportEDIAction(window, null);
		action.run();
		return null;
	}

}
