/*
 * Menu action that forwards its fixed style number to the restow table dialog's static edit
 * handler.
 */
package com.evratia.client.report.trdr.common;

import com.evratia.client.report.trdr.ui.tdr.input.RestowTableDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Context-menu edit action of the restow table: hands its style (3 copy, 4 paste) to
 * RestowTableDialog.runEditAction.
 */
public class EditAction extends Action {

	private final IWorkbenchWindow window;

	private final int style;

	public EditAction(IWorkbenchWindow window, int style) {
		this.window = window;
		this.style = style;
	}

	public void run() {
		// The window is only checked for null; with none, the action does nothing.
		if (window != null) {
			RestowTableDialog.runEditAction(style);
		}
	}
}
