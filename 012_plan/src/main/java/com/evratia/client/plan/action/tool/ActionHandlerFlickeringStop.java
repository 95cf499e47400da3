/*
 * Command handler that creates a new FlickeringStopAction and runs it on each execution. It
 * ignores the event and returns null.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.general.execute.FlickeringStopAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerFlickeringStop extends AbstractHandler implements IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new FlickeringStopAction().run();
		return null;
	}
}
