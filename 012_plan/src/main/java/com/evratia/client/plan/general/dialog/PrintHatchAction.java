/*
 * Action that opens the hatch-view print dialog on the stored workbench window's shell. Unlike
 * several sibling actions, it sets a label and tooltip but no image descriptor.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.plan.print.view.HatchPrintDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * @desc Hatch View의 정보를 프린트시 사용하는 다이얼로그의 Action
 */
public class PrintHatchAction extends Action {
	private IWorkbenchWindow window;
	
	public PrintHatchAction(IWorkbenchWindow window) {
		this.window = window;	
	    setText("Print Hatch-View");
        setToolTipText("Print Hatch");
	}
	
	public void run() {
	    HatchPrintDialog dlg = new HatchPrintDialog(window.getShell());
	    dlg.open();
	}
}
