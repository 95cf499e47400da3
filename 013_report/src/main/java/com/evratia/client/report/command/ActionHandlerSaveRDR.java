/*
 * Command handler that exports the RDR by running a new ExportRdrFileAction on the active
 * workbench window.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.action.ExportRdrFileAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Ribbon command: saves the RDR file.
 */
public class ActionHandlerSaveRDR extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		// The window comes from PlatformUI at each run, not from the unread event.
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		new ExportRdrFileAction(window).run();
		return null;
	}

}
