/*
 * Command handler whose execute does no work and returns null, so running the command changes
 * nothing.
 */
package com.evratia.client.stats.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ShowCellStyleHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}
}
