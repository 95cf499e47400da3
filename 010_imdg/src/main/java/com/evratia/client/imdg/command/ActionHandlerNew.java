/*
 * Handles the command by opening the UNNO inquiry view through ShowViewAction in the active
 * workbench window, then returns null as the handler result. It reads nothing from the event.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.common.functions.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the UNNO inquiry view, where a dangerous good is looked up by UN number and edited.
 */
public class ActionHandlerNew extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The window is looked up on every run, so the view opens in whichever window is active
		// when the command fires.
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Inquiry UNNO", "com.evratia.client.imdg.ui.UnnoDetailView", false).run();
		return null;
	}
}
