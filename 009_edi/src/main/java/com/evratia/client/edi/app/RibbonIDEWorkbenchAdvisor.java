/*
 * Customises the IDE workbench advisor: windows get the ribbon window advisor, some Eclipse
 * preference pages are removed, and the EDI perspective is the starting perspective.
 */
package com.evratia.client.edi.app;

import com.evratia.client.edi.perspective.ediPerspective;

import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;

/**
 * Workbench advisor of the EDI application: the ribbon window, opened on the EDI perspective.
 */
@SuppressWarnings("restriction")
public class RibbonIDEWorkbenchAdvisor extends IDEWorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		// Each new workbench window gets its own window advisor.
		return new RibbonIDEWorkbenchWindowAdvisor(this, configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return ediPerspective.ID;
	}

	@Override
	public void initialize(IWorkbenchConfigurer configurer) {
		// Eclipse's own pages are removed before the superclass initializes the workbench.
		PreferenceManager pm = PlatformUI.getWorkbench().getPreferenceManager();
		// Removing an id that is not registered does nothing.
		pm.remove("org.eclipse.ui.preferencePages.Workbench");
		pm.remove("org.eclipse.help.ui.browsersPreferencePage");
		pm.remove("org.eclipse.team.ui.TeamPreferences");
		pm.remove("org.eclipse.debug.ui.DebugPreferencePage");
		// With saving off, no window layout is restored, so every start opens the perspective
		// given by getInitialWindowPerspectiveId.
		configurer.setSaveAndRestore(false);
		super.initialize(configurer);
	}
}
