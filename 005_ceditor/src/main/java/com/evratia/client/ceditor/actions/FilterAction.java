/*
 * Lets the user choose viewer filters in a FilterDialog and applies them on the UI thread to the
 * BayPlanView active in this window.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.dialog.FilterDialog;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;

public class FilterAction extends Action {

	private IWorkbenchWindow window;

	public FilterAction(IWorkbenchWindow window) {
		super(Messages.FilterAction_0, ResourceImages.getImageDescriptor("filter2.ico"));
		this.window = window;
	}
	
	public void run() {
		Display display = Display.getDefault();
		if (display != null) {
			Runnable runner = new Runnable() {
				public void run() {
					// The filter applies only when a BayPlanView is the active part.
					BayPlanView bayplanView = BayPlanView.activeIn(window);
					if (bayplanView == null) {
						return;
					}
	
					FilterDialog dlg = new FilterDialog(window.getShell());
	
					if (dlg.open() == Window.OK) {
	
						// This list is cleared on OK even when getFilters() returns null; in that
						// case setFilters is skipped and the view keeps its current filters.
						bayplanView.getoRedConBox().clear();
						ViewerFilter[] filters = dlg.getFilters();
						if (filters != null) {
							bayplanView.setFilters(filters);
							bayplanView.setFocus();
						}
					}
				}
			};
			// syncExec runs the runner on the UI thread and blocks the caller until the dialog has
			// closed and any filters are applied.
			display.syncExec(runner);
		}
	}

}
