/*
 * Command handler that creates a new DischargebyForceAction and runs it directly. It ignores the
 * execution event and returns null.
 */
package com.evratia.client.plan.action;

import com.evratia.client.plan.vessel.bay.ui.actions.DischargebyForceAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerByForce extends AbstractHandler implements IHandler
{

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{

		final DischargebyForceAction action = new DischargebyForceAction();
		action.run();
		return null;
	}

}
