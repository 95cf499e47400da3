/*
 * Command handler that builds an OpenSavedPlanAction from the active workbench window alone and
 * runs it straight away; unlike the management handlers it computes no write flag, and execute
 * always returns null.
 */
package com.evratia.client.edi.action;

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
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		OpenSavedPlanAction action = new OpenSavedPlanAction(window);
		action.run();
		return null;
	}

}
