/*
 * Plan-side CBF clear. After the user confirms, it replaces the controller held by CbfManager with
 * a new CbfController, then recalculates the summary view if that view is open.
 */
package com.evratia.client.plan.cbf.action;

import com.evratia.client.cbf.action.ClearCbfAction;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.control.CbfManager;
import com.evratia.client.cbf.message.CbfMessageHandler;
import com.evratia.client.plan.cbf.ui.part.CbfSummaryView;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ClearCbfPlanAction extends ClearCbfAction {
    
    @Override
    public void run() {
        String msg = "cbf.question.record.clear";
        // Only a confirmed answer swaps in the new controller; the unbraced if covers just that
        // line, so the view refresh below runs on either answer.
        if (CbfMessageHandler.getMessageResult(msg, null))
            CbfManager.getInstance().cbfController = new CbfController();
        //Summary View 객체를 찾아 refresh함
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage pages = window.getActivePage();
        // findView returns null when the summary view is not open, and in that case nothing is
        // recalculated.
        IViewPart view = pages.findView("planning.cbf.view.CbfSummaryView");
        if (view != null) {
            ((CbfSummaryView)view).recalculateEachView();
        }  
    }
 }
