/*
 * Exports the TDR as text: each time the command executes, an ExportTdrTextAction is bound to the
 * active workbench window and run immediately.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.action.ExportTdrTextAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveTdrAsText  extends AbstractHandler
		implements IHandler {
	
	private ExportTdrTextAction writeTdrText;
	
	
	public Object execute(ExecutionEvent event) throws ExecutionException{
		
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// A new action replaces the one kept from the previous call; the class never reads this
		// field again after run.
		writeTdrText  = new ExportTdrTextAction(window);
		writeTdrText.run();
		return null;
	}
	
}
