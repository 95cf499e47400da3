/*
 * Eclipse command handler that runs a SaveAction for the active workbench window and returns null.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.SaveAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSave extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{		
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		// The action is run with false as its argument; that flag's meaning is decided inside
		// SaveAction.
		new SaveAction(window).run(false);
		return null;
	}
}
