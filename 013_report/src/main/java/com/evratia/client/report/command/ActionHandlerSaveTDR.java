/*
 * Command handler that exports the TDR by running a new ExportTdrFileAction on the active
 * workbench window.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.action.ExportTdrFileAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Ribbon command: saves the TDR file.
 */
public class ActionHandlerSaveTDR extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		// The window comes from PlatformUI at each run, not from the unread event.
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		new ExportTdrFileAction(window).run();
		return null;
	}

}
