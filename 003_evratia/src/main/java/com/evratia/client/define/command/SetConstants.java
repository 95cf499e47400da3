/*
 * Handles a command by running a ShowViewAction titled "Optimum DB upload" for the view id
 * com.evratia.client.define.view.file.OptimumDBupload.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetConstants extends AbstractHandler implements IHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// The window comes from the workbench at execution time and the event argument is ignored.
		new ShowViewAction(window, "Optimum DB upload", "com.evratia.client.define.view.file.OptimumDBupload", false).run();
		
		return null;
	}
}
