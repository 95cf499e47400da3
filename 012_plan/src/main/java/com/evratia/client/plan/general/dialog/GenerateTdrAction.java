/*
 * Starts TDR generation. It closes the active views, then opens the SelectVvd dialog in TDR mode,
 * passing the data manager's current indicator when one is set.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.report.trdr.ui.SelectVvd;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class GenerateTdrAction extends Action {

	private IWorkbenchWindow window;
	
	public GenerateTdrAction(IWorkbenchWindow window) {
		this.window = window;
		
		setText("Generate TDR");
	}

	@Override
	public void run() {
		ViewFunction.closeActiveViews();
		
		if(OasisDataManager.getIndicator() != null) {
			new SelectVvd(window.getShell(), SelectVvd.GENERATE_TDR, OasisDataManager.getIndicator()).open();
		} else {
			new SelectVvd(window.getShell(), SelectVvd.GENERATE_TDR).open();
		}
	}

}
