/*
 * Menu action that opens the convert dialog as a child of the active window's shell.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.convert.ConvertDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class ConvertAction extends Action {

	public ConvertAction() {

	}

	@Override
	public void run() {
		// The second argument 0 is passed through to ConvertDialog as it stands.
		new ConvertDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), 0).open();
	}

}
