/*
 * Opens the port information dialog on the active window's shell as an application-modal dialog
 * with standard trim, and returns null once open returns.
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.opti.ui.dialog.PortInfoDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPortInfo extends AbstractHandler implements IHandler {

	/**
	 * Constructor.
	 */
	public ActionHandlerPortInfo() {
		super();
	}

	
	/*
	 * 커맨드 실행  
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// SWT.APPLICATION_MODAL blocks input to the other application windows while the dialog is
		// up.
		PortInfoDialog port = new PortInfoDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
				, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		port.open();

		return null;
	}
	
}
