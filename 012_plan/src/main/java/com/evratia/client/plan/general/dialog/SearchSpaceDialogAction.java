/*
 * Loadable-space search action. Each run sets the inherited space flag to true before the base
 * run, so the dialog is built in space-search mode.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchWindow;

public class SearchSpaceDialogAction extends SearchDialogAction {

	public SearchSpaceDialogAction(IWorkbenchWindow window) {
		super(window);
		setText("Loadable Spaces");
		setToolTipText("Search Loadable Spaces...");
		setImageDescriptor(ResourceImages.getImageDescriptor("plan/LoadableSpace.png"));
	}

	public void run() {
		setSearchSpace(true);
		super.run();
	}
}
