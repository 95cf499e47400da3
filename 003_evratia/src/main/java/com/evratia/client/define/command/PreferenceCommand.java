/*
 * Handles a command by opening the workbench's standard Preferences dialog for the active window.
 */
package com.evratia.client.define.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class PreferenceCommand extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow chWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// The action is created and run in one step on every execution; the event argument is
		// never read.
		ActionFactory.PREFERENCES.create(chWindow).run();
		return null;
	}
}
