/*
 * Eclipse command handler that runs a SaveAsAction for the active workbench window, building a new
 * action per execution and returning null, as the command framework expects no result.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.SaveAsAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveAs extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		new SaveAsAction(window).run();
		return null;
	}
}
