/*
 * Command handler that, on each run, opens SelectView on the active window's shell in the
 * REPORT_TDR mode.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.action.SelectView;
import com.evratia.client.report.trdr.ui.SelectVvd;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Ribbon command: opens a TDR from the DB (the schedule choice of SelectVvd).
 */
public class ActionHandlerOpenTDR extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// The SelectVvd constant picks the mode; the title and button labels and the null last
		// argument pass through unchanged, and null is the command result.
		new SelectView(window.getShell(), SelectVvd.REPORT_TDR, "Open TDR from DB", "Load TDR", null).run();
		return null;
	}

}
