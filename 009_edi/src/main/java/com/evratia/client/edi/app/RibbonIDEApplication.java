/*
 * Launches the workbench with the ribbon advisor on a new display and turns its return code into
 * the application exit code.
 */
package com.evratia.client.edi.app;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.application.IDEApplication;

/**
 * The EDI application (com.evratia.client.edi.application): the workbench with the ribbon advisor.
 */
@SuppressWarnings("restriction")
public class RibbonIDEApplication extends IDEApplication {

	@Override
	public Object start(IApplicationContext appContext) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new RibbonIDEWorkbenchAdvisor());
			// A workbench restart request becomes EXIT_RESTART so the launcher starts again; any
			// other code ends with EXIT_OK.
			return returnCode == PlatformUI.RETURN_RESTART ? EXIT_RESTART : EXIT_OK;
		} finally {
			display.dispose();
		}
	}
}
