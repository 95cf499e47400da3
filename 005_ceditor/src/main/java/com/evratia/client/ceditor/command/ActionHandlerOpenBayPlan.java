/*
 * Eclipse command handler that runs an OpenAction for the active workbench window; a fresh action
 * object is created per execution, and null is returned because the command has no result.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.OpenAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenBayPlan extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		new OpenAction(window).run();
		return null;
	}
}
