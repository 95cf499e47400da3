/*
 * Workbench action whose run opens an SWT save-mode file dialog parented to the shell of the
 * window stored by the constructor.
 */
package com.evratia.client.define.function.vesselopen;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class ExportProfileAction extends Action {

	private IWorkbenchWindow window;
	
	public ExportProfileAction(IWorkbenchWindow window){

		this.window = window;
		
	}
	
	@Override
	public void run() {
		
		FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
			
		dialog.open();
	}
}
