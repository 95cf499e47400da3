package com.evratia.client.plan.preference;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.OpenPreferencesAction;

/**
* 서브 시스템명 : <PRE>Preference set Action Extends</PRE>
* 설명 : <PRE>Plan Preference Window 출력.
*        </PRE>
*/
public class OpenPlanPreferencesAction extends OpenPreferencesAction {

    public OpenPlanPreferencesAction(IWorkbenchWindow window) {
        super(window);
    }
    
    /**
     * <PRE>PlanPreferenceManager() 를 호출하여 Preference Window Display.</PRE>
     */
    public void run(){
        // A new manager is built on each run, so the pages are recreated every time the dialog
        // opens.
        PlanPreferenceManager manager = new PlanPreferenceManager();

        // A null parent means the dialog is not tied to the workbench window's shell.
        PreferenceDialog property = new PreferenceDialog(null, manager);
        property.open();
    }
}
