/*
 * Handles a command by running a ShowViewAction titled "Cell Information" whose view id points at
 * the BayView part in the vessel UI package.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetCellInformation extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// Built fresh per execution with the flag false; the event is not used.
		new ShowViewAction(window, "Cell Information", "com.evratia.client.define.vessel.ui.part.BayView", false).run();
		
		
		return null;
	}
}
