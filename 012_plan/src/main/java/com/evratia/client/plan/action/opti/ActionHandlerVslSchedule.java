/*
 * Shows the "Vessel Schedule" view by its id each time the command runs, with no permission check
 * or toggling.
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.opti.util.ShowViewAction;
import com.evratia.client.plan.general.view.action.OptiAction;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * @Menu : Transaction  >>  Schedule View Command Action Program.
 */
public class ActionHandlerVslSchedule extends OptiAction implements IHandler {

	public ActionHandlerVslSchedule() {
		super();
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Showing is not conditioned on the view's state, unlike the toggling handlers in this
		// package.
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Vessel Schedule", "com.evratia.client.plan.optimize.view.ScheduleView", false).run();
		return null;
	}
}
