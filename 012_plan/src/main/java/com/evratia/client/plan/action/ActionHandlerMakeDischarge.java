/*
 * Command handler that builds a new MakeDischargeAction on every invocation and runs it at once,
 * returning null whatever the event.
 */
package com.evratia.client.plan.action;

import com.evratia.client.plan.vessel.bay.ui.actions.MakeDischargeAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerMakeDischarge extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {

		final MakeDischargeAction action = new MakeDischargeAction();
		action.run();
		return null;

	}
}
