/*
 * Shows plan-module messages in JFace dialogs, first resolving the message key, and an optional
 * title key, through PlanMessages.getString; args are applied only when non-null. The
 * handleMessage overloads funnel into the four-argument version, which runs the dialog on the UI
 * thread through Display.syncExec and ignores any answer. The getMessageResult overloads open the
 * dialog directly on the calling thread and return the user's answer, so they must be called from
 * the UI thread, as SWT allows widget creation only there.
 */
package com.evratia.client.plan.message;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PlanMessageHandler {
	/**
	 * Type codes chosen by the caller. handleMessage shows nothing for any other value, and the
	 * four-argument getMessageResult acts only on MSG_QUESTION and MSG_CONFIRM, returning false
	 * without a dialog for every other code.
	 */
	public static final int MSG_INFO = 1;
	public static final int MSG_CONFIRM = 2;
	public static final int MSG_ERROR = 3;
	public static final int MSG_QUESTION = 4;
	public static final int MSG_WARNING = 5;
	
	public static void handleMessage(int type, String msg) {
		handleMessage(type, msg, null, null);
	}
	
	public static void handleMessage(int type, String msg, String title) {
		handleMessage(type, msg, null, title);
	}
	
	/**
	 * Passes a null title to openQuestion, unlike the titled overload below, which resolves its
	 * title key or falls back to an empty string. Returns true only when the user answers Yes.
	 */
	public static boolean getMessageResult(String msg, Object[] args) {
		Display display = Display.getDefault();
		boolean result = false;
		
		if( display != null ) {
			Shell parent = null;
			
			if( display != null ) {
				// getActiveShell is null when no shell of this display is active, and the dialog
				// then opens with no parent.
				parent = display.getActiveShell();
			}
			
			String message = "";
			
			if( args != null ) {
				message = PlanMessages.getString(msg, args);
			} else {
				message = PlanMessages.getString(msg);
			}
			
			result = MessageDialog.openQuestion(parent, null, message);
		}
		
		return result;
	}
	
	public static boolean getMessageResult(String msg, Object[] args, String title) {
		Display display = Display.getDefault();
		boolean result = false;
		
		if( display != null ) {
			Shell parent = null;
			
			if( display != null ) {
				parent = display.getActiveShell();
			}
			
			String message = "";
			
			if( args != null ) {
				message = PlanMessages.getString(msg, args);
			} else {
				message = PlanMessages.getString(msg);
			}
			
			String t = "";
			if( title != null ) {
				t = PlanMessages.getString(title);
			}
			
			result = MessageDialog.openQuestion(parent, t, message);
		}
		
		return result;
	}
	
	public static boolean getMessageResult(final int type, final String msg, final Object[] args, final String title) {
		Display display = Display.getDefault();
		boolean result = false;
		
		if( display != null ) {
			Shell parent = null;
			
			if( display != null ) {
				parent = display.getActiveShell();
			}
			
			String message = "";
			
			if( args != null ) {
				message = PlanMessages.getString(msg, args);
			} else {
				message = PlanMessages.getString(msg);
			}
			
			String t = "";
			if( title != null ) {
				t = PlanMessages.getString(title);
			}
			
			// openQuestion and openConfirm both return true only for the affirmative button (Yes
			// or OK).
			if( type == MSG_QUESTION) {
				result = MessageDialog.openQuestion(parent, t, message);
			}		
			else if( type == MSG_CONFIRM ) {
				result = MessageDialog.openConfirm(parent, t, message);
			}
		}
		
		return result;
	}
	
	public static void handleMessage(final int type, final String msg, final Object[] args, final String title) {
		Display display = Display.getDefault();
		
		if( display != null ) {
			Runnable runner = new Runnable() {
				public void run() {
					Shell parent = null;
					
					if( display != null) {
						parent = display.getActiveShell();
					}
					
					String message = "";
					
					if( args != null ) {
						message = PlanMessages.getString(msg, args);
					} else {
						message = PlanMessages.getString(msg);
					}
					
					String t = "";
					if( title != null ) {
						t = PlanMessages.getString(title);
					}
					
					switch( type ) {
						case MSG_INFO:
							MessageDialog.openInformation(parent, t, message);
							break;
						case MSG_CONFIRM:
							// The boolean from confirm and question dialogs is dropped here, so
							// callers that need the answer use getMessageResult.
							MessageDialog.openConfirm(parent, t, message);
							break;
						case MSG_ERROR:
							MessageDialog.openError(parent, t, message);
							break;
						case MSG_QUESTION:
							MessageDialog.openQuestion(parent, t, message);
							break;
						case MSG_WARNING:
							MessageDialog.openWarning(parent, t, message);
							break;
					}
				}
			};
			
			// syncExec blocks the caller until the runnable, and so the modal dialog, has
			// finished. This lets background threads show messages one after another without
			// touching widgets themselves.
			display.syncExec(runner);
		}
	}
}
