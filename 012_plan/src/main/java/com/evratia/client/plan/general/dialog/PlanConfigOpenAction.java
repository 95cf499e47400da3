/*
 * Menu action that shows the weight configuration dialog. The workbench window given at
 * construction supplies the parent shell each time the action runs.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.preference.dialog.PlanConfigDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
* 
* @desc Config 메뉴 다이얼로그 Action
*/
public class PlanConfigOpenAction extends Action  {
	private IWorkbenchWindow window;
	
	public PlanConfigOpenAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Weight Config...");
		setToolTipText("Weight Config...");
		setImageDescriptor(ResourceImages.getImageDescriptor("config_wgt.ico"));
	}
	
	public void run() {
		// Each run creates a new dialog instance, parented to the window's current shell.
		PlanConfigDialog dlg = new PlanConfigDialog(window.getShell());
		dlg.open();
	}

}
