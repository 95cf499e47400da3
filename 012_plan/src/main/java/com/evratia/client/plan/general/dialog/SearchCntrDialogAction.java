/*
 * Container search action that differs from the general search only in its label, tooltip and
 * icon. Its run defers to the base and leaves the space flag false.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchWindow;

public class SearchCntrDialogAction extends SearchDialogAction {

	public SearchCntrDialogAction(IWorkbenchWindow window) {
		super(window);
		setText("Container");
		setToolTipText("Search Container...");
		setImageDescriptor(ResourceImages.getImageDescriptor("plan/search.png"));
	}

	public void run() {
		super.run();
	}
}
