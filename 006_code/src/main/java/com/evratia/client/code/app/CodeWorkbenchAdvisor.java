/*
 * Workbench advisor of the code application. Each window gets a CodeWorkbenchWindowAdvisor, and
 * the first window opens on the perspective with id
 * com.evratia.client.code.perspective.CodePerspective.
 */
package com.evratia.client.code.app;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Opens the code window on the code perspective.
 */
public class CodeWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new CodeWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return "com.evratia.client.code.perspective.CodePerspective";
	}
}
