/*
 * Eclipse command handler that runs the find action only while the bay plan view is the active
 * part of the current page, and does nothing for any other part.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.FindAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerFind extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();

		IWorkbenchPart views =window.getActivePage().getActivePart();
		// Matching uses the focused part's site id, ignoring case; when another view or editor has
		// focus, no action is created.
		if(views.getSite().getId().equalsIgnoreCase("com.evratia.client.ceditor.ui.view.BayPlanView"))
		{
			new FindAction(window).run();
		}
		return null;
	}
}
