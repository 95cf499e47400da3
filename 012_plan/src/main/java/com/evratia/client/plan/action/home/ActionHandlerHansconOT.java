/*
 * Closes the Activator's new-window shell and then runs a DirectTankConvertAction; unlike the plan
 * conversion handler, it leaves the active views open and does not refresh the ribbon title.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.general.action.DirectTankConvertAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerHansconOT extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Activator.closeNewWindowShell();
	  	new DirectTankConvertAction().run();
		return null;
	}
}
