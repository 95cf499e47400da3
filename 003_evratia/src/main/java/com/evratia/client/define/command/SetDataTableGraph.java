/*
 * Handles a command by running a ShowViewAction titled "Data Validation" for the help
 * DataValidationView, but only while DataManager reports a vessel.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetDataTableGraph extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// When getMyVessel() is null nothing is shown and execution still returns null, so the
		// command fails quietly rather than opening an empty view.
		if(DataManager.getMyVessel() != null) {
			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			
			new ShowViewAction(window, "Data Validation", "com.evratia.client.define.view.help.DataValidationView", false).run();
		}
		return null;
	}
}
