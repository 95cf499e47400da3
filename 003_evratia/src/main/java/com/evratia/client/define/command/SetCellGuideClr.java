/*
 * Handles a command by running a ShowViewAction titled "Cell guide clearance Definition" for the
 * stowage CellClearanceView.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SetCellGuideClr extends AbstractHandler implements IHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// The active window is fetched from the workbench at execution time; the event argument
		// plays no part.
		new ShowViewAction(window, "Cell guide clearance Definition", "com.evratia.client.define.view.stowage.CellClearanceView", false).run();
		
		return null;
	}

}
