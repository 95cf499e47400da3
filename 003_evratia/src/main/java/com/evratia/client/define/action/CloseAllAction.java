/*
 * Menu action that, after the user confirms, drops the current vessel. It checks for unsaved
 * changes, resets profile options, and puts an empty Vessel in DataManager. It then marks nothing
 * as loaded, disables the ribbon, closes the views, clears the saved-table flags and resets the
 * window title.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class CloseAllAction extends Action {

    @Override
    public void run() {
        // A false result from the confirm dialog (Cancel or closing it) leaves everything as it
        // was.
        if (MessageDialog.openConfirm(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                "Close All", Messages.CloseAllAction_1)) {

            // 變動檢查
            Activator.confirmModifiedData();

            // ProifileOption初始化
            ProfileOption.initialization();

            // 產生建立新的CVP檔案
            DataManager.setMyVessel(new Vessel(""));

            // 傳出全域變數,通知已無資料
            Activator.isModified = false;
            // Unlike the new-vessel action this sets loaded to false, so the ribbon groups are
            // disabled below.
            Activator.isVesselLoaded = false;

            // Ribbon元件Enable設定
            Activator.setRibbonGroupEnable(false);

            // Close all view
            ActionCloseAll.closeAllView();

            // Vessel修改狀態初始化
            SavedTableInfo.getInstance().setAll(false);

            // Change Application's title
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                    .setText("Vessel Profile");

            super.run();
        }
    }

}
