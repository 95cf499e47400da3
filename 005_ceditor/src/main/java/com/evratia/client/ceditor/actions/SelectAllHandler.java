/*
 * Command handler whose execute does nothing and returns null, and which ignores any listener
 * passed to addHandlerListener.
 */
package com.evratia.client.ceditor.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

public class SelectAllHandler extends AbstractHandler implements IHandler  {

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}
}
