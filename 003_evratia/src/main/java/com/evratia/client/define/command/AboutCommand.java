/*
 * Handles a command by showing the workbench's standard About dialog for the active window.
 */
package com.evratia.client.define.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class AboutCommand extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow chWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// A new action is created on every execution and run at once, with the window taken from
		// the workbench rather than from the event.
		ActionFactory.IWorkbenchAction action = ActionFactory.ABOUT.create(chWindow);
		action.run();
		
		return null;
	}
}
