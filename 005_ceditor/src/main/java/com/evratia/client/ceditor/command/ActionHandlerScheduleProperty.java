/*
 * Eclipse command handler that runs a SchdulePropertyAction for the active workbench window on
 * each execution; it does not check which part has focus, and it returns null.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.SchdulePropertyAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerScheduleProperty extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		new SchdulePropertyAction(window).run();
		return null;
	}
}
