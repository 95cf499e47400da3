/*
 * Command handler whose execute does nothing and returns null, so invoking this command has no
 * effect.
 */
package com.evratia.client.ceditor.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerPaste extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		return null;
	}
}
