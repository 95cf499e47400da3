/*
 * Shows the terminal performance view: a ShowViewAction gets the active window, a fixed heading, a
 * view id and false, and is run immediately.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTerminalPerformance  extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		String sHead = "Terminal Performance";
		// The id is a class-style name in the ui.tdr package, like the other view ids, even though
		// the handler's title names a terminal rather than a TDR.
		String sId =  "com.evratia.client.report.trdr.ui.tdr.TdrTerminal";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
	return null; 
	}
}
