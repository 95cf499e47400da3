/*
 * Handles a command by running a ShowViewAction titled "Bonjean Table" for the general BonjeanView
 * in the active window.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetBonjeanTable extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// A fresh action is created per execution with the flag false; the event is ignored.
		new ShowViewAction(window, "Bonjean Table", "com.evratia.client.define.view.general.BonjeanView", false).run();
		
		return null;
	}
}
