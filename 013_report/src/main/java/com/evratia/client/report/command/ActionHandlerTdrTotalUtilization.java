/*
 * Shows the total utilization view: the active window, this title, this view id and false go into
 * a new ShowViewAction, which is run at once.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrTotalUtilization extends AbstractHandler
		implements IHandler {


	public Object execute(ExecutionEvent event) throws ExecutionException{

		String sHead = "TDR Total Utilization";
		// Changing which view opens means editing this id; the title string is passed along with
		// it as a separate argument.
		String sId =  "com.evratia.client.report.trdr.ui.tdr.TdrUtilization";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
	   return null; 
	}

}
