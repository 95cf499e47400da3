/*
 * Workbench action with the text, tooltip and icon for the average weight simulation; each run
 * opens a new WgtSimulationDialog on the shell of the window given at construction.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.tool.view.WgtSimulationDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class WgtSimulationAction extends Action {
	private IWorkbenchWindow window;

	public WgtSimulationAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Run Average Weight Simulation");
		setImageDescriptor(ResourceImages.getImageDescriptor("wgt_simulate.ico"));
		setToolTipText("Run Average Weight Simulation");
	}

	public void run() {
		(new WgtSimulationDialog(window.getShell())).open();
	}
}
