/*
 * Shows the TDR summary view: execute creates a ShowViewAction with the active window, a fixed
 * title, this view id and false, and runs it.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrSummary extends AbstractHandler
		implements IHandler {
	
	public Object execute(ExecutionEvent event) throws ExecutionException{
		
		String sHead = "TDR Summary";
		// The title and id are both hard-coded here rather than taken from the execution event,
		// which execute never reads.
		String sId =  "com.evratia.client.report.trdr.ui.tdr.TdrSumView";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
		return null;
	}
	

}
