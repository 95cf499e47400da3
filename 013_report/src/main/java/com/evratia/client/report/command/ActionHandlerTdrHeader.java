/*
 * Opens the TdrHeadView dialog on the active window's shell; once open() returns, it gives focus
 * to the TdrView if the active page holds one.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.trdr.ui.tdr.TdrHeadView;
import com.evratia.client.report.trdr.ui.tdr.TdrView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrHeader extends AbstractHandler
		implements IHandler {


	public Object execute(ExecutionEvent event) throws ExecutionException{

		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		TdrHeadView dialog = new TdrHeadView(window.getShell());
		dialog.open();
		// findView returns null when the page has no view under this id, hence the guard; the cast
		// assumes that any view found under this id is a TdrView.
		TdrView tview = (TdrView) window.getActivePage().findView("com.evratia.client.report.trdr.ui.tdr.TdrView");
		if(null != tview) {
			tview.setFocus();
		}	
		return null; 
	}

}
