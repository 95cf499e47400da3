/*
 * Handles the command by opening the class 1 mixed stowage view through ShowViewAction in the
 * active workbench window, then returns null. It uses nothing from the event.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.common.functions.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the view of permitted mixed stowage for class 1.
 */
public class ActionHandlerPermitted extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The window is fetched on each run, so the view goes to whichever window is active at
		// that moment.
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Class1", "com.evratia.client.imdg.ui.SegregationMixedView", false).run();
		return null;
	}
}
