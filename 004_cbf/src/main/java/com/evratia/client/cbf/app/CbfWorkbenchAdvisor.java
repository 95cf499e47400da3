/*
 * Tells the workbench which window advisor to use and which perspective the first window opens on.
 */
package com.evratia.client.cbf.app;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Opens the CBF window on the CBF perspective.
 */
public class CbfWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new CbfWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		// The id must match a registered perspective for the first window to open on it.
		return "com.evratia.client.cbf.perspective.cbfPerspective";
	}
}
