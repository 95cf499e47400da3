/*
 * Handles a command by running a ShowViewAction titled "Allowable Strength" for the general
 * AllowableStrengthView in the active window.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetAllowableStrength extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// A new action is built on every execution; the event argument is never read.
		new ShowViewAction(window, "Allowable Strength", "com.evratia.client.define.view.general.AllowableStrengthView", false).run();
		
		return null;
	}
}
