/*
 * Menu action that opens a CbfConfigDialog on the shell of the workbench window passed to the
 * constructor.
 */
package com.evratia.client.plan.cbf.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.cbf.dialog.CbfConfigDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class CbfConfigOpenAction extends Action {
	private IWorkbenchWindow window;

	public CbfConfigOpenAction(IWorkbenchWindow window) {
		this.window = window;
		setText("CBF Config...");
		setToolTipText("CBF Config...");
		setImageDescriptor(ResourceImages.getImageDescriptor("config.png"));
	}

	@Override
    public void run() {
		// A new dialog instance is built each time the action runs.
		new CbfConfigDialog(window.getShell()).open();
	}
}
