/*
 * Running the action opens a CompareVersionDialog with no parent shell, and nothing else.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.view.file.CompareVersionDialog;

import org.eclipse.jface.action.Action;

public class SynchronizeVesselSiteAction extends Action {

    public SynchronizeVesselSiteAction() {
    }

    @Override
    public void run() {
        CompareVersionDialog dialog = new CompareVersionDialog(null);
        dialog.open();
    }

}
