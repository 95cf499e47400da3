/*
 * Shows the TDR preview view: a ShowViewAction is built from the active window, the heading below,
 * the view id and false, then run.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrPreview extends AbstractHandler
		implements IHandler {


	public Object execute(ExecutionEvent event) throws ExecutionException{

		String sHead = "TDR (Terminal Departure Report)";
		// This id is the same one ActionHandlerTdrHeader passes to findView when it looks for the
		// TdrView to focus after its dialog closes.
		String sId =  "com.evratia.client.report.trdr.ui.tdr.TdrView";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
		return null;
	}

}
