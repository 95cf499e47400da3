/*
 * Runs the action that opens a saved plan file in the active workbench window. No permission flag
 * is passed here, unlike the management handlers.
 */
package com.evratia.client.plan.action.edi;

import com.evratia.client.edi.ui.action.OpenSavedPlanAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenSavedPlanFile extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		OpenSavedPlanAction action = new OpenSavedPlanAction(workbenchWindow);
		action.run();
		// A null result is the normal return value for a handler.
		return null;
	}

}
