/*
 * Starts the CBF workbench and maps its return code to the application's exit code, and closes the
 * running workbench when the platform stops the application.
 */
package com.evratia.client.cbf.app;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The CBF application (com.evratia.client.cbf.application): the workbench on the CBF
 * perspective, with the CBF ribbon on top.
 */
public class CbfApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new CbfWorkbenchAdvisor());
			// Only a restart request becomes EXIT_RESTART; every other code is a normal exit.
			return returnCode == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			// The display is disposed even when the workbench fails.
			display.dispose();
		}
	}

	public void stop() {
		// Nothing to close if the workbench never started or has already ended.
		if (!PlatformUI.isWorkbenchRunning())
			return;
		final Display display = PlatformUI.getWorkbench().getDisplay();
		// The workbench is closed on the UI thread, waiting for it to finish, unless the display
		// is already gone.
		display.syncExec(new Runnable() {
			public void run() {
				if (!display.isDisposed())
					PlatformUI.getWorkbench().close();
			}
		});
	}
}
