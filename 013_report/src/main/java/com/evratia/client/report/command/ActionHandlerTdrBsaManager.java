/*
 * Opens the BSA manager view: execute passes the active window, a fixed title, a fixed view id and
 * false to a new ShowViewAction and runs it.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrBsaManager extends AbstractHandler
		implements IHandler {


	public Object execute(ExecutionEvent event) throws ExecutionException{

		// Only these two strings set this handler apart from the other ShowViewAction handlers in
		// this package; the window lookup, the false flag and the run call are the same in all of
		// them.
		String sHead = "TDR BSA Manager";
		String sId =  "com.evratia.client.report.trdr.ui.tdr.TdrBsaManager";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
		return null;
	}

}
