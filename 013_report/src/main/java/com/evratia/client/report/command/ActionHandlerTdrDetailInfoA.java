/*
 * Shows the automatic TDR detail view by building a ShowViewAction from the active window, this
 * title, this view id and false, then running it.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrDetailInfoA extends AbstractHandler
		implements IHandler {


	public Object execute(ExecutionEvent event) throws ExecutionException{

		String sHead = "TDR Detail Info.(Auto)";
		// This id sits in the same ui.tdr package as the summary and preview views, while the
		// manual variant points into an input package.
		String sId =  "com.evratia.client.report.trdr.ui.tdr.TdrDetailView";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
		return null;   
	}

}
