/*
 * Handles the command by opening the segregation table view through ShowViewAction in the active
 * workbench window, then returns null. It reads nothing from the event.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.common.functions.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the segregation table view.
 */
public class ActionHandlerTable extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The window is taken at run time, so the view opens in the window that is active when the
		// command fires.
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Table", "com.evratia.client.imdg.ui.SegregationTableView", false).run();
		return null;
	}
}
