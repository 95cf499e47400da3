/*
 * Sets up the optimization workbench: each window gets an OptiWorkbenchWindowAdvisor, and the
 * first window opens on the opti perspective.
 */
package com.evratia.client.opti.app;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Opens the optimization window on the opti perspective.
 */
public class OptiWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new OptiWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		// Must match the perspective id that OptiTabBuilder records, so that the tab of the
		// initial perspective fits it.
		return "com.evratia.client.opti.perspective.OptiPerspective";
	}
}
