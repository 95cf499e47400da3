/*
 * Eclipse command handler whose command runs an ImportDialogAction for the active workbench
 * window, creating a new action each time and returning null to the command framework.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.ImportDialogAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenSchedule extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		new ImportDialogAction(window).run();
		return null;
	}
}
