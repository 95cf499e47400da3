/*
 * Handles a command by running a ShowViewAction titled "Segregation rule for ship cert." for the
 * stowage DGRestrictView in the active window.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetIMDGCert extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// The active window is looked up at execution time; the event argument is ignored.
		new ShowViewAction(window, "Segregation rule for ship cert.", "com.evratia.client.define.view.stowage.DGRestrictView", false).run();
		
		return null;
	}
}
