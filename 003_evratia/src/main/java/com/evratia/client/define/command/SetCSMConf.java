/*
 * Handles a command by running a ShowViewAction titled "CSM Configuration" for the lashing
 * CSMConfigView in the active window.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetCSMConf extends AbstractHandler implements IHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// A new action is made on each execution; the event argument is not read.
		new ShowViewAction(window, "CSM Configuration", "com.evratia.client.define.view.lashing.CSMConfigView", false).run();
		
		return null;
	}
}
