/*
 * Shows the manual TDR detail view: a ShowViewAction is created with the active window, a fixed
 * title, a view id and false, and run at once.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrDetailInfoM extends AbstractHandler
		implements IHandler {


	public Object execute(ExecutionEvent event) throws ExecutionException{

		String sHead = "TDR Detail Info.(Manual)";
		// Unlike most sibling handlers, this id points into an input package rather than ui.tdr;
		// the title marks this as the manual counterpart of the automatic detail view.
		String sId =  "com.evratia.client.report.trdr.input.TdrDetailManual";
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
		return null;
	}

}
