package com.evratia.client.core.mina;

import org.eclipse.swt.widgets.Display;

/**
 * Shows the given message in a popup on the UI thread.
 * @see MessagePopup
 */
public class MessageAlert {
	public static void main(final String args) {
		// Returns at once; the popup is built and started later on the UI thread.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				MessagePopup popup = new MessagePopup(args);
				popup.start();
			}
		});
	}
}
