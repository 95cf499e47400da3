/*
 * Command handler that asks the bay plan view active in the active workbench window to copy,
 * ignoring editCopy's result.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.ui.view.BayPlanView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerCopy extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		BayPlanView bayplanView = BayPlanView.activeIn(window);
		// With no bay plan view as the active part there is nothing to copy.
		if (bayplanView == null)
			return null;
		// Copying leaves the plan unchanged, so unlike cut and delete this handler does not set
		// the view's changed flag.
		bayplanView.editCopy();

		return null;
	}
}
