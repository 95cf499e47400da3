/*
 * Handles a command by running a ShowViewAction titled "Allowable Strength Torsion" for the
 * stowage AllowableStrengthTmView.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetAllowableTorsion extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// The window is looked up from the workbench each time rather than taken from the event,
		// and the action is then discarded.
		new ShowViewAction(window, "Allowable Strength Torsion", "com.evratia.client.define.view.stowage.AllowableStrengthTmView", false).run();
		
		return null;
	}

}
