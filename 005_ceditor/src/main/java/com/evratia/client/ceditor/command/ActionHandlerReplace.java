/*
 * Eclipse command handler that runs a ReplaceAction on the active workbench window. Unlike find
 * and filter, it runs whichever part has focus, with no check for the bay plan view.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.ReplaceAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerReplace extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		
		new ReplaceAction(window).run();
		return null;
	}
}
