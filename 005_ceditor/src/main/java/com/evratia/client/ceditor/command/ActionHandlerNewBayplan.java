/*
 * Eclipse command handler that builds a NewAction for the active workbench window and runs it on
 * every execution; the event argument is ignored and null is returned.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.NewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerNewBayplan extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		new NewAction(window).run();
		return null;
	}
}
