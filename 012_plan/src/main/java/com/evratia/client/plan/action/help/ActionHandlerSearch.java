/*
 * Runs the workbench's stock help-search action for the active window whenever its command
 * executes, creating a new action instance on each call and returning null as the command result.
 */
package com.evratia.client.plan.action.help;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerSearch extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ActionFactory.HELP_SEARCH.create(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).run();
		return null;
	}
}
