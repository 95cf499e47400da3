/*
 * Command handler that creates a ValidateAction for the active workbench window and runs it at
 * once. Only the window is passed, so no write permission is checked here, and execute always
 * returns null.
 */
package com.evratia.client.edi.action;

import com.evratia.client.edi.ui.action.ValidateAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerValidate extends AbstractHandler implements IHandler {
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ValidateAction action = new ValidateAction(window);
		action.run();
		return null;
	}
}
