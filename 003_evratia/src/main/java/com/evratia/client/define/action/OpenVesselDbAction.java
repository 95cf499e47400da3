/*
 * Menu action that opens VesselOpenDbDialog with a null parent shell and leaves the rest to that
 * dialog.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.view.file.VesselOpenDbDialog;

import org.eclipse.jface.action.Action;

public class OpenVesselDbAction extends Action {

    public OpenVesselDbAction() {

    }

    @Override
    public void run() {

        VesselOpenDbDialog dialog = new VesselOpenDbDialog(null);
        dialog.open();
    }

}
