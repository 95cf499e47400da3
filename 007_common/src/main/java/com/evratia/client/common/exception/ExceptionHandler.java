/*
 * Logs an error with its message and cause, then shows the message in an error dialog on the
 * workbench display.
 */
package com.evratia.client.common.exception;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Logs an exception with the user message and shows the message in an error dialog on the UI
 * thread. Without a running workbench (batch or test use) it only logs.
 */
public class ExceptionHandler {

	private static Logger log = Logger.getLogger(ExceptionHandler.class);

	public static void handleException(final String msg, Throwable e) {
		log.error(msg, e);
		// The error is logged before this check, so it is recorded even when no dialog can be
		// shown.
		if (!PlatformUI.isWorkbenchRunning()) return;
		final Display display = PlatformUI.getWorkbench().getDisplay();
		// asyncExec queues the dialog on the UI thread, so callers on any thread can report an
		// error and return without waiting for the dialog.
		display.asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(display.getActiveShell(), "Error", msg);
			}
		});
	}
}
