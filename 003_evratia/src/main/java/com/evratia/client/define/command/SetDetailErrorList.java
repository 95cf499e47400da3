/*
 * Handles a command by running a ShowViewAction titled "Detail occured error" for the help
 * DetailErrorListView, only while DataManager reports a vessel.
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

public class SetDetailErrorList extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// With getMyVessel() null the handler skips the view entirely and returns null, so the
		// command has no visible effect.
		if(DataManager.getMyVessel() != null) {
			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			
			new ShowViewAction(window, "Detail occured error", "com.evratia.client.define.view.help.DetailErrorListView", false).run();
		}
		return null;
	}
}
