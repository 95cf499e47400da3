/*
 * Closes the whole workbench, which ends the program.
 */
package com.evratia.client.imdg.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * Closes the workbench, which ends the IMDG program.
 */
public class ActionHandlerExit extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformUI.getWorkbench().close();
		return null;
	}
}
