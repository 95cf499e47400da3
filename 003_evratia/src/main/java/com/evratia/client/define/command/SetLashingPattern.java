/*
 * Handles a command by running a ShowViewAction titled "Lashing Pattern" whose view id points at
 * the LashingView part in the vessel UI package.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetLashingPattern extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// The window is taken from the workbench per execution, not from the event.
		new ShowViewAction(window, "Lashing Pattern", "com.evratia.client.define.vessel.ui.part.LashingView", false).run();
		
		return null;
	}
}
