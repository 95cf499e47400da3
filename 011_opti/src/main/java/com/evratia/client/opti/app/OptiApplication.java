/*
 * Starts the optimization product. It creates the display, runs the workbench with
 * OptiWorkbenchAdvisor until the workbench closes, and maps the result to an application exit
 * code. stop closes a running workbench from outside the UI thread.
 */
package com.evratia.client.opti.app;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The optimization application (com.evratia.client.opti.application): the workbench on the opti
 * perspective, with the optimization ribbon on top.
 */
public class OptiApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new OptiWorkbenchAdvisor());
			// Only a workbench restart result asks the platform to restart; every other code
			// counts as a normal exit.
			return returnCode == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			// The display is disposed on both the normal and the exception path.
			display.dispose();
		}
	}

	public void stop() {
		// Nothing is done if the workbench never started or has already closed.
		if (!PlatformUI.isWorkbenchRunning())
			return;
		final Display display = PlatformUI.getWorkbench().getDisplay();
		display.syncExec(new Runnable() {
			public void run() {
				// syncExec runs the close on the UI thread. The disposed check covers a display
				// that went away before the runnable ran.
				if (!display.isDisposed())
					PlatformUI.getWorkbench().close();
			}
		});
	}
}
