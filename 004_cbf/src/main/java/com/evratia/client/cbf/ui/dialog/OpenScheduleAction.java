/*
 * Opens a schedule dialog in mode 1 when triggered, parented on the window's shell and given the
 * editor view found on the window's active page.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class OpenScheduleAction extends Action {
	/**
	 * The window is kept so the shell and active page are looked up when the action runs, not when
	 * it is built.
	 */
	private IWorkbenchWindow window;

	public OpenScheduleAction(IWorkbenchWindow window) {
		this.window = window;
		this.setText("Open Schedule");
		this.setToolTipText("Open Schedule...");
		this.setImageDescriptor(ResourceImages.getImageDescriptor("import.ico")); //$NON-NLS-1$
	}

	@Override
	public void run() {
		// type 1: the chosen CBF is loaded into the CBF editor
		ScheduleDialog dialog = new ScheduleDialog(window.getShell(), 1,
				(CbfEditorView) window.getActivePage().findView(CbfEditorView.ID));
		dialog.open();
	}

}
