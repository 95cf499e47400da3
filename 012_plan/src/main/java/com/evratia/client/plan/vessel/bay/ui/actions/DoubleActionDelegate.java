/*
 * Editor action delegate whose only behaviour is to enable the action while a POD option is set
 * and disable it otherwise; the editor and run callbacks do nothing.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.plan.common.constants.PlanOption;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

public class DoubleActionDelegate implements IEditorActionDelegate {
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
    }

    public void run(IAction action) {
    }

    public void selectionChanged(IAction action, ISelection selection) {
		if (PlanOption.getPod() != null) {
			action.setEnabled(true);
		} else {
			action.setEnabled(false);
		}
	}
}
