/*
 * Command handler that, on each run, opens SelectView on the active window's shell in the
 * GENERATE_TDR mode.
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
 * Ribbon command: generates a TDR (the schedule choice of SelectVvd).
 */
public class ActionHandlerGenerateTdr extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// The SelectVvd constant picks the mode; both label strings and the null last argument are
		// passed through unchanged, and null is the command result.
		new SelectView(window.getShell(), SelectVvd.GENERATE_TDR, "Generate TDR", "Generate TDR", null).run();
		return null;
	}

}
