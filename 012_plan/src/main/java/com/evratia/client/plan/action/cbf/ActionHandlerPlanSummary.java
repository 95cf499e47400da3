/*
 * Shows the CBF plan view under the title "CBF Plan Summary" through ShowViewAction, with no fast
 * view bookkeeping, unlike the handlers that can also minimize their view.
 */
package com.evratia.client.plan.action.cbf;

import com.evratia.client.common.functions.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPlanSummary extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		new ShowViewAction(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow(), "CBF Plan Summary", "com.evratia.client.plan.cbf.ui.CbfPlanView", false).run();
		

		return null;
	}

}
