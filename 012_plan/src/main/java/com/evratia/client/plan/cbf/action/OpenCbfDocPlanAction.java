/*
 * Opens a CBF document for planning. doConvertFile reloads the operator and weight-group flags
 * into CbfController, merges the local file, and sets a profile for each container that
 * ContainerManager returns under GET_LI_MATCH_POL. It then recalculates the summary view. The
 * static helpers share one workbench window captured when the class loads: temporaryOpenViews
 * recreates an open summary view, and updateCbfViews refreshes it in place.
 */
package com.evratia.client.plan.cbf.action;

import com.evratia.client.cbf.action.OpenCbfDocAction;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.cbf.ui.part.CbfSummaryView;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.server.plan.domain.VContainer;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OpenCbfDocPlanAction extends OpenCbfDocAction {
    /**
     * This is read once at class initialisation, so a workbench window must be active when the
     * class first loads; a window activated later is not picked up.
     */
    static private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    public OpenCbfDocPlanAction() {
        super(window);
    }

    /**
     * cbf summary view 가 이미 열려 있는 경우 닫았다가 다시 open 함.
     */
    public static void temporaryOpenViews() {
        IWorkbenchPage pages = window.getActivePage();
        //summary open
        IViewPart view = pages.findView("planning.cbf.view.CbfSummaryView");
        if (view != null) {
            // Hiding the view and then showing it again creates it anew. If the view is closed,
            // nothing is opened.
            pages.hideView(view);
            new ShowViewAction(window, "CbfSummary", "planning.cbf.view.CbfSummaryView", false).run();
        }
    }

    /**
     * cbf summary view update
     */
    static public void updateCbfViews() {
        IWorkbenchPage pages = window.getActivePage();
        //Summary View 객체를 찾아 refresh함
        IViewPart view = pages.findView("planning.cbf.view.CbfSummaryView");
        if (view != null) {
            ((CbfSummaryView)view).recalculateEachView();
        }
    }

    protected void doConvertFile(String fileName) {
        
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // The flags are read under the same keys that ApplyOperatorAction and
        // ApplyWeightGroupAction write, and they are set before the merge so the merge runs with
        // them.
        CbfController.setApplyOpr(store.getBoolean("cbf.plan.apply.opr"));
        CbfController.setApplyWgrp(store.getBoolean("cbf.plan.apply.wgroup"));
        
        CbfConvertRoot.mergeLocalCbfFile(fileName);
        
        //Cntr Profile 얻음.
        Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_LI_MATCH_POL);
        // Each element is cast to VContainer; an element of any other type would throw
        // ClassCastException.
        Enumeration e = cntrs.elements();
        
        while (e.hasMoreElements()) {
            VContainer ocntr = (VContainer)e.nextElement();
            CbfController.setProfiletoCurrentCbf(ocntr);
        }
        // The view is refreshed only after every container profile has been set.
        updateCbfViews();
    }
}
