/*
 * Shows message dialogs whose text is looked up by key in EDIMessages, with placeholders filled
 * from args when args is not null. handleMessage runs its dialog through Display.syncExec, so a
 * caller on any thread blocks until the dialog is closed. getMessageResult opens a yes/no question
 * directly and returns the answer, so it has to be called on the SWT UI thread.
 */
package com.evratia.client.edi.message;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class EDIMessageHandler {

	public static final int MSG_INFO = 1;

	public static final int MSG_CONFIRM = 2;

	public static final int MSG_ERROR = 3;

	public static final int MSG_QUESTION = 4;

	public static final int MSG_WARNING = 5;

	public static void handleMessage(int type, String msg) {
		handleMessage(type, msg, null);
	}
	
	/**
	 * Returns false when no display is available; otherwise it returns true only if the user
	 * answers yes.
	 */
	public static boolean getMessageResult(String msg, Object[] args) {
		Display display = Display.getDefault();
		boolean result  = false;
		if (display != null) {
			Shell parent = null;
			if (display != null) {
				parent = display.getActiveShell();
			}
			String message;
			if (args != null) {
				message = EDIMessages.getString(msg, args);
			} else {
				message = EDIMessages.getString(msg);
			}

			result = MessageDialog.openQuestion(parent, null, message);
		}
		return result;
	}

	public static void handleMessage(final int type, final String msg,
			final Object[] args) {
		final Display display = Display.getDefault();
		if (display != null) {
			Runnable runner = new Runnable() {
				public void run() {
					Shell parent = null;
					if (display != null) {
						parent = display.getActiveShell();
					}
					String message;
					if (args != null) {
						message = EDIMessages.getString(msg, args);
					} else {
						message = EDIMessages.getString(msg);
					}

					// A type value outside the five constants opens no dialog. The answer to
					// MSG_QUESTION is discarded here, so use getMessageResult when the choice
					// matters.
					switch (type) {
					case EDIMessageHandler.MSG_CONFIRM:
						MessageDialog.openConfirm(parent, null, message);
						break;
					case EDIMessageHandler.MSG_ERROR:
						MessageDialog.openError(parent, null, message);
						break;
					case EDIMessageHandler.MSG_INFO:
						MessageDialog.openInformation(parent, null, message);
						break;
					case EDIMessageHandler.MSG_QUESTION:
						MessageDialog.openQuestion(parent, null, message);
						break;
					case EDIMessageHandler.MSG_WARNING:
						MessageDialog.openWarning(parent, null, message);
						break;
					default:
						break;
					}
				}
			};
			display.syncExec(runner);
		}
	}
}
