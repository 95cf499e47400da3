/*
 * Command handler that creates a new Flickering45Action and runs it each time the command
 * executes. It ignores the event and returns null.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.general.execute.Flickering45Action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandler45Containers extends AbstractHandler implements IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new Flickering45Action().run();
		return null;
	}
}
