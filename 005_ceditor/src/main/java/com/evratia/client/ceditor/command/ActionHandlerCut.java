/*
 * Command handler that carries out cut on the active bay plan view as a copy followed by a delete.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.ui.view.BayPlanView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerCut extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		BayPlanView bayplanView = BayPlanView.activeIn(window);
		if (bayplanView == null)
			return null;
		// The delete runs only when editCopy returns true, so nothing is removed unless the copy
		// succeeded. After a delete, the view is marked changed whatever doDelete returned.
		if (bayplanView.editCopy()) {
			bayplanView.doDelete();
			bayplanView.setContentChanged(true);
		}
		return null;
	}
}
