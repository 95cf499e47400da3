/*
 * A workbench action with a filter icon that opens the filter settings dialog over the owning
 * window's shell.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.tool.dialog.SetFiltersDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class FilterDialogAction extends Action {

	private IWorkbenchWindow window;
	
	public FilterDialogAction(IWorkbenchWindow window) {
		this.window = window;
		
		setText("Set Filters...");
		setToolTipText("Set Filters...");
		setImageDescriptor(ResourceImages.getImageDescriptor("filter.ico"));
	}

	@Override
	public void run() {
		// Each run builds a new dialog, so this action keeps no dialog state between runs.
		new SetFiltersDialog(window.getShell()).open();
	}

}
