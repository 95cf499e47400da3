/*
 * Eclipse command handler that runs an OpenAscAction bound to the active workbench window each
 * time the command fires, ignoring the event and returning null as the framework result.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.OpenAscAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenASCFile extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		new OpenAscAction(window).run();
		return null;
	}
}
