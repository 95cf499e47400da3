/*
 * Eclipse command handler that runs a filter action only when the focused part of the active page
 * is the bay plan view; otherwise the command does nothing and returns null.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.FilterAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerFilter extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();

		IWorkbenchPart views =window.getActivePage().getActivePart();
		// The part's site id is compared ignoring case, so any casing of the bay plan view id
		// passes this check.
		if(views.getSite().getId().equalsIgnoreCase("com.evratia.client.ceditor.ui.view.BayPlanView"))
		{
			new FilterAction(window).run();
		}
		return null;
	}
}
