/*
 * Closes the active views through ViewFunction and then runs a new LoadVesselAction, so no view
 * from the earlier state is left open when the vessel load starts.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.action.LoadVesselAction;
import com.evratia.client.plan.common.function.ViewFunction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerLoadVessel extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ViewFunction.closeActiveViews();
		new LoadVesselAction().run();
		return null;
	}
}
