/*
 * Command handler that deletes in the active bay plan view and sets its changed flag only when
 * doDelete returns true.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.ui.view.BayPlanView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerDelete extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		BayPlanView bayplanView = BayPlanView.activeIn(window);
		if (bayplanView == null)
			return null;
		// When doDelete returns false, the changed flag keeps its previous value.
		if (bayplanView.doDelete())
			bayplanView.setContentChanged(true);

		return null;
	}
}
