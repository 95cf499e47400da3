/*
 * Command handler that opens the release view: each run builds a fresh ShowViewAction from the
 * active window, the heading and the view id, runs it, and returns null.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.rcp.action.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Ribbon command: opens the Basic Slot Release view.
 */
public class ActionHandlerBasicSlotRelease extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		String sHead = "Basic Slot Release";
		String sId =  "com.evratia.client.report.bsa.BsaReleaseViewer";
		// Looked up per call rather than from the event, which this handler never reads.
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ShowViewAction action = new ShowViewAction(window,sHead,sId,false);
		action.run();
		return null;
	}

}
