/*
 * Eclipse command handler that opens the platform's standard preferences dialog for the active
 * window.
 */
package com.evratia.client.ceditor.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerPreferences extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{		
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		// ActionFactory.PREFERENCES.create builds the workbench's built-in preferences action for
		// this window, which is then run straight away.
		ActionFactory.PREFERENCES.create(window).run();
		return null;
	}
}
