/*
 * Runs a new LoadVesselCloseAction each time its command executes; unlike the load handler, it
 * closes no views first, and it returns null.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.action.LoadVesselCloseAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerLoadVesselClose extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new LoadVesselCloseAction().run();
		return null;
	}
}
