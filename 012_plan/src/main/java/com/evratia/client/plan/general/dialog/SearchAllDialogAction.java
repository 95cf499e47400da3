/*
 * General search action whose run only delegates to the base search action. It never sets the
 * space flag, so that flag stays at its default false.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchWindow;

public class SearchAllDialogAction extends SearchDialogAction {

	public SearchAllDialogAction(IWorkbenchWindow window) {
		super(window);
		setText("Search");
		setToolTipText("Search...");
		setImageDescriptor(ResourceImages.getImageDescriptor("search.gif"));
	}

	public void run() {
		super.run();
	}
}
