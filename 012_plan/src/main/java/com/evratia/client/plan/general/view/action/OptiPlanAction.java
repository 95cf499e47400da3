package com.evratia.client.plan.general.view.action;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.opti.service.functions.OptiBinder;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * <pre>
 * Optimizer 결과를 받을 Listener 로 등록하고
 * Plan List View 를 열어 준다
 * </pre>
 */
public class OptiPlanAction extends OptiAction{
	private IWorkbenchWindow window;

	public OptiPlanAction(IWorkbenchWindow window) {
		this.window = window;
	}
	
	public void run() {
		// The listener is registered first, so results picked in the Plan List view come back to
		// this object.
		OptiBinder.setPlanOptionListener(this);
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				"Plan List", "com.evratia.client.plan.optimize.view.PlanView",false).run();
		
	}
}
