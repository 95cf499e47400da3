/*
 * Shows a localized message in a JFace dialog of a chosen kind, from any thread. handleMessage
 * gets the text from Messages.getString, with or without arguments, then opens the dialog on the
 * UI thread with the active shell, if any, as parent and no title.
 */
package com.evratia.client.common.message;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class MessageHandler {
	public static final int MSG_INFO = 1;
	public static final int MSG_CONFIRM = 2;
	public static final int MSG_ERROR = 3;
	public static final int MSG_QUESTION = 4;
	public static final int MSG_WARNING = 5;
	
	public static void handleMessage(int type, String msg) {
		handleMessage(type, msg, null);
	}
	
	/**
	 * The dialog code is wrapped in a Runnable and run through syncExec, so the calling thread
	 * waits until the modal dialog closes. A type other than the five MSG_ constants still
	 * resolves the text but opens no dialog.
	 */
	public static void handleMessage(final int type, final String msg, final Object[] args) {
		final Display display = Display.getDefault() ;
		if(display != null){
			Runnable runner = new Runnable(){
				public void run(){
					Shell parent = null;
					if (display != null) {
						parent = display.getActiveShell();
					}

					// Basic Message Information
					String		message	= "Message Code";
					if (args != null)
						message = Messages.getString(msg, args);
					else
						message = Messages.getString(msg);							

					switch (type) {
					case MSG_INFO:
						// Open pop messagebox (actually MessageDialog is inherited from Dialog)
						MessageDialog.openInformation(parent, null, message);
						break;
					case MSG_CONFIRM:
						MessageDialog.openConfirm(parent, null, message);
						break;
					case MSG_ERROR:
						// Open pop messagebox
						MessageDialog.openError(parent, null, message);
						break;
					case MSG_QUESTION:
						MessageDialog.openQuestion(parent, null, message);
						break;
					case MSG_WARNING:
						// Open pop messagebox
						MessageDialog.openWarning(parent, null, message);
						break;
					}
		
				}
			};
			display.syncExec(runner);
		}
	}
	
} // end of class
