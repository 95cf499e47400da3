/*
 * Exit action that asks for confirmation, runs the unsaved-change check, and then closes the
 * active workbench window.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.message.Messages;
import com.evratia.client.widget.common.message.MessageHandler;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class ExitVesselAction extends Action {

    public ExitVesselAction() {

    }

    @Override
    public void run() {
        // 是否要結束
        if (MessageHandler
                .openMessageBtnEvent(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "CONFIRM",
                        Messages.ExitVesselAction_1, "CONFIRM")) {
            // 前處理 (會有變動詢問的動作)
            Activator.confirmModifiedData();

            // Closing the only workbench window normally ends the workbench, so the application
            // exits here.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().close();
        }
    }

}
