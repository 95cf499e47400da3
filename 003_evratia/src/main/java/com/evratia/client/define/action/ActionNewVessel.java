/*
 * Menu action that starts a new, empty vessel profile. It checks for unsaved changes, resets the
 * profile options, sets an empty Vessel in DataManager, marks the vessel as loaded and unmodified
 * with no file name, enables the ribbon, closes the views and resets the saved-table flags. It
 * then opens the Vessel Particular view.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.function.ShowViewAction;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class ActionNewVessel extends Action {

    public ActionNewVessel() {

    }

    @Override
    public void run() {
        // 變動檢查
        Activator.confirmModifiedData();

        // ProifileOption初始化
        ProfileOption.initialization();

        // 產生建立新的CVP檔案
        DataManager.setMyVessel(new Vessel(""));
        // the checker binds the vessel it is first asked for, as after Open
        ValidationChecker.setCheckerNull();
        // An empty file name stays in cvpFileFullName until a save or an open sets a real path.
        Activator.isModified = false; // 新CVP，無變動
        Activator.isVesselLoaded = true; // 新CVP已載入
        Activator.setRibbonGroupEnable(true);
        Activator.cvpFileFullName = "";

        // Close all view
        ActionCloseAll.closeAllView();

        // Change Application's title
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText("Vessel Profile");

        // Vessel修改狀態初始化
        SavedTableInfo.getInstance().setAll(false);

        // Show Particular畫面
        new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Vessel Particular",
                "com.evratia.client.define.view.general.ParticularView", false).run();

        // Called last, so the base Action run follows the new vessel setup.
        super.run();
    }
}
