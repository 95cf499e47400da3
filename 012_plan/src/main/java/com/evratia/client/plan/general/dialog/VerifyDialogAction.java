/*
 * Runs bay-plan verification. The dialog collects the user's selections, the validator checks
 * them, and the invalid containers it returns are shown in the verify result view.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.tool.dialog.VerifyDialog;
import com.evratia.client.plan.tool.obj.StowValidator;
import com.evratia.client.plan.tool.view.VerifyResultView;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * @desc Verify Bayplan 다이얼로그의 Action
 */
public class VerifyDialogAction extends Action {
    private static Logger log = Logger.getLogger(VerifyDialogAction.class);
    private IWorkbenchWindow window;

    public VerifyDialogAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Verify Bayplan...");
        setToolTipText("Verify Bayplan...");
        setImageDescriptor(ResourceImages.getImageDescriptor("irreguar_check.ico"));
    }

    public void run() {
    	VerifyDialog dlg = new VerifyDialog(window.getShell());
    	// This comparison works because JFace's Window.OK and IDialogConstants.OK_ID are both 0. A
    	// cancelled dialog skips validation entirely.
    	if(dlg.open() == IDialogConstants.OK_ID) {
    		try {
				ArrayList invalidCntrs = StowValidator.runValidation(dlg.getSelections());
				
				// The id must match a registered view. showView opens that view or brings it
				// forward, and the cast assumes the view is a VerifyResultView.
				VerifyResultView view = (VerifyResultView) window.getActivePage().showView("com.evratia.client.plan.tool.view.VerifyResultView");
				view.display(invalidCntrs);
				
    		} catch (PartInitException pie) {
    		    log.error(pie);
    		    return;
    		}
    	}
    }
}
