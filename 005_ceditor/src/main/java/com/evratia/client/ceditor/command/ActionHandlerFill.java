/*
 * Eclipse command handler that runs a fill action against the active workbench window whenever the
 * command executes, ignoring the event's parameters.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.FillAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerFill extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		// A new action is built per execution, so none of its state carries over between calls.
		new FillAction(window).run();
		return null;
	}
}
