/*
 * Action that opens the replace dialog over the workbench window's shell. It sets a label and
 * tooltip but no image, and it ignores the dialog's return code.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.plan.tool.dialog.ReplaceDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * @desc Plan Window의 컨테이너 정보 교체시 띄우는 다이얼로그의 Action
 */
public class ReplaceAction extends Action {
    private IWorkbenchWindow window;

    public ReplaceAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Replace...");
        setToolTipText("Replace");
    }

    public void run() {
    	ReplaceDialog dlg = new ReplaceDialog(window.getShell());
    	dlg.open();
    }
}
