/*
 * Command handler whose execute does nothing and returns null, so invoking the command has no
 * effect.
 */
package com.evratia.client.plan.action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ActionHandlerIrregularCode extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}

}
