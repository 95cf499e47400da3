/*
 * Turns weight-group application on or off for the CBF. Each run stores the check-box state in the
 * plan preferences and then hands it to CbfController.
 */
package com.evratia.client.plan.cbf.action;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class ApplyWeightGroupAction extends Action {
    public ApplyWeightGroupAction() {
        super("Apply Weight Group to CBF", AS_CHECK_BOX);
        ImageDescriptor descriptor = ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/disp_wgt.ico");
        setImageDescriptor(descriptor);
        setToolTipText("Apply Weight Group to CBF");
    }

    @Override
    public void run() {
        // OpenCbfDocPlanAction.doConvertFile reads "cbf.plan.apply.wgroup" before a merge, so both
        // places must use the same key string.
        PlanOption.getPrfStore().setValue("cbf.plan.apply.wgroup", this.isChecked());

        CbfController.setApplyWgrp(this.isChecked());
    }
}
