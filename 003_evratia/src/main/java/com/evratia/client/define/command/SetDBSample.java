/*
 * Workbench command handler that builds a new ShowViewAction on every execution and runs it once,
 * returning null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the view with id com.evratia.client.define.view.general.dbsample, titled "DB Sample", in the
 * active workbench window.
 */
public class SetDBSample extends AbstractHandler implements IHandler {
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// The window is taken from the workbench, not from the event, and the final constructor
		// argument is false as in the sibling handlers.
		new ShowViewAction(window, "DB Sample", "com.evratia.client.define.view.general.dbsample", false).run();
		
		return null;
	}
}
