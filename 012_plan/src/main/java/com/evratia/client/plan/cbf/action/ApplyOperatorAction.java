/*
 * Toggles whether operators are applied to the CBF. The check-box action's run saves the checked
 * state under a preference key and then passes the same flag to CbfController.
 */
package com.evratia.client.plan.cbf.action;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class ApplyOperatorAction extends Action {

    public ApplyOperatorAction() {
        super("Apply operator to CBF", AS_CHECK_BOX);
        ImageDescriptor descriptor = ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/operator.ico");
        setImageDescriptor(descriptor);
        setToolTipText("Apply Operator to CBF");
    }
    @Override
    public void run() {
        // The state is stored under the key that OpenCbfDocPlanAction.doConvertFile reads back
        // before it merges a file.
        PlanOption.getPrfStore().setValue("cbf.plan.apply.opr", this.isChecked());
        
        CbfController.setApplyOpr(this.isChecked());
    }

}
