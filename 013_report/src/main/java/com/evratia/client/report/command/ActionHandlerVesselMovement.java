/*
 * Opens the RdrHeadView dialog on the active window's shell for the vessel movement command, then
 * returns null once open() returns.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.trdr.ui.rdr.RdrHeadView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerVesselMovement extends AbstractHandler
		implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException{

		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// The dialog comes from the RDR ui package, unlike the TDR dialogs the
				// neighbouring handlers open, and this class keeps no reference to it.
				RdrHeadView dialog = new RdrHeadView(window.getShell());
				dialog.open();

		return null;
	}
}
