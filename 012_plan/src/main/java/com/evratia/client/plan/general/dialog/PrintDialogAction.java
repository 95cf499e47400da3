/*
 * Menu action that opens the plan print dialog over the shell of the workbench window passed to
 * the constructor.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.print.view.PlanPrintDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * @desc Plan Window을 프린트하는 다이얼로그 Action
 */
public class PrintDialogAction extends Action {
	private IWorkbenchWindow window;

	public PrintDialogAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Print Plan...");
		setToolTipText("Print...");
		setImageDescriptor(ResourceImages.getImageDescriptor("printer.png"));
	}
	
	public void run() {		
		// Each run creates a new dialog instance over the window's shell.
		PlanPrintDialog dlg = new PlanPrintDialog(window.getShell());
		dlg.open();
	}
}
