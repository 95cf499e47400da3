/*
 * Handles a command by running a ShowViewAction titled "Frame Distance" for the general
 * FrameDistView in the active window.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetFrameTable extends AbstractHandler implements IHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// A new action per execution, with the final flag false; the event argument is ignored.
		new ShowViewAction(window, "Frame Distance", "com.evratia.client.define.view.general.FrameDistView", false).run();
		
		return null;
	}
}
