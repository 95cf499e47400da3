/*
 * run registers this instance with OptiBinder as the plan listener and then opens the Running
 * History view. The listener methods handed over are those inherited from OptiAction.
 */
package com.evratia.client.plan.general.view.action;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.opti.service.functions.OptiBinder;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OptiHistoryAction extends OptiAction{
	private IWorkbenchWindow window;

	public OptiHistoryAction(IWorkbenchWindow window) {
		this.window = window;
	}
	
	public void run() {
		OptiBinder.setPlanOptionListener(this);
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				"Running History", "com.evratia.client.opti.view.HistoryView",false).run();
		
	}
}
