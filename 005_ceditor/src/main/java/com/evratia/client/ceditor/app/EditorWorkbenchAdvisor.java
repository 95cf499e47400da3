/*
 * Each workbench window gets an EditorWorkbenchWindowAdvisor, the first window opens on
 * EditorPerspective, and window state is not kept between runs.
 */
package com.evratia.client.ceditor.app;

import com.evratia.client.ceditor.EditorPerspective;

import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;

/**
 * Workbench advisor of the container editor: the ribbon window, opened on the editor perspective.
 */
@SuppressWarnings("restriction")
public class EditorWorkbenchAdvisor extends IDEWorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new EditorWorkbenchWindowAdvisor(this, configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return EditorPerspective.ID;
	}

	@Override
	public void initialize(IWorkbenchConfigurer configurer) {
		// Set before super.initialize, so layouts are neither saved on exit nor restored on start.
		configurer.setSaveAndRestore(false);
		super.initialize(configurer);
	}
}
