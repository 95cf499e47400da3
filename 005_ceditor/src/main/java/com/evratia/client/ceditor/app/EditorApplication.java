/*
 * Creates the display, runs the workbench with EditorWorkbenchAdvisor until it closes, and maps a
 * restart request to EXIT_RESTART.
 */
package com.evratia.client.ceditor.app;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.application.IDEApplication;

/**
 * The container editor application (com.evratia.client.ceditor.application): the workbench with
 * the editor's ribbon advisor. The login runs in the product's splash handler before the first
 * window opens.
 */
@SuppressWarnings("restriction")
public class EditorApplication extends IDEApplication {

	@Override
	public Object start(IApplicationContext appContext) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			// Blocks until the last window closes or a restart is requested.
			int returnCode = PlatformUI.createAndRunWorkbench(display, new EditorWorkbenchAdvisor());
			return returnCode == PlatformUI.RETURN_RESTART ? EXIT_RESTART : EXIT_OK;
		} finally {
			// The display is disposed on every exit path, exceptions included.
			display.dispose();
		}
	}
}
