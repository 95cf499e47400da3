/*
 * A command handler that opens the history view in the active workbench window by building a
 * ShowViewAction for it and running it at once.
 */
package com.evratia.client.opti.command;

import com.evratia.client.opti.util.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class CreateHistoryViewHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A new action is made on every execution, so it targets whichever window is active at
		// that moment; the handler returns null as its command result.
		ShowViewAction showViewAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "History View", "com.evratia.client.opti.view.HistoryView", false);
		showViewAction.run();
		return null;
	}
	
}
