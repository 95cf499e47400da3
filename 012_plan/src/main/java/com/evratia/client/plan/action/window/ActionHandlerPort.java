/*
 * Toggles the port palette. A disposed port shell means the palette is closed, so a new PortDialog
 * is opened; a live one is closed.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.PortDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerPort extends AbstractHandler implements IHandler{
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell Portshell = Activator.getPortDialog();
		if (Portshell.isDisposed()) {
			Display display = Display.getCurrent();
			// The new dialog is parented to whichever shell is active at that moment on the
			// current display.
			Shell parent = display.getActiveShell();
			PortDialog PortDialog = new PortDialog(parent);
			PortDialog.open();
		} else {
			Portshell.close();
		}
		return null;
	}

}
