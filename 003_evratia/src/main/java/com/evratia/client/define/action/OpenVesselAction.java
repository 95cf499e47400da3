/*
 * Menu action that lets the user pick a .cvp file and loads it as the current vessel. It checks
 * for unsaved changes, then shows a file dialog starting in the folder from the "profile.cvp.path"
 * preference. When a file is chosen it resets options and flags, closes views, and asks
 * DataManager to load the file. On success it records the path, refreshes the ribbon, reads the
 * saved-table state, clears validation and error messages, and shows the Particular view. On
 * failure it offers to start the whole open process again.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.common.constant.ErrorMsg;
import com.evratia.client.define.function.ShowViewAction;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.opus.cvp.model.SavedTableInfo;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;
import java.io.File;

public class OpenVesselAction extends Action {

    public OpenVesselAction() {

    }

    @Override
    public void run() {

        // Runs before the dialog, so pending changes are handled even if the user then cancels.
        Activator.confirmModifiedData();
        FileDialog dlg = new FileDialog(Display.getDefault().getActiveShell(), SWT.OPEN);

        String text = "Open Vessel File";
        dlg.setText(text);

        String EXTENSION_NAME;
        EXTENSION_NAME = "Profile Files(*.cvp)";
        String[] filterNames = {EXTENSION_NAME};
        dlg.setFilterNames(filterNames);

        String[] filterExtensions = {"*.cvp"};
        dlg.setFilterExtensions(filterExtensions);

        dlg.setFilterPath(
                Activator.getDefault().getPreferenceStore().getString("profile.cvp.path"));
        // Returns null when the dialog is cancelled, which the check below treats as doing
        // nothing.
        String selected = dlg.open();

        if (selected != null && !selected.equals("")) {
            // ProifileOption初始化
            ProfileOption.initialization();
            // These flags and the view closing are set before the load is tried, so they happen
            // whatever the load result is.
            Activator.isModified = false;
            Activator.isVesselLoaded = true;

            // Set ribbon group enable
            Activator.setRibbonGroupEnable(true);
            // Close all view
            ActionCloseAll.closeAllView();

            // The path is joined with the platform's separator, e.g. folder C:\ships and file a.cvp
            // give C:\ships\a.cvp on Windows.
            if (DataManager.openVesselFile(dlg.getFilterPath() + File.separator + dlg.getFileName(),
                    DefineLoaderUtil.TYPE_FILE)) {
                // The stored full name is rebuilt the same way as the path passed to the loader,
                // and it later keys readSavedInformation.
                Activator.cvpFileFullName = dlg.getFilterPath() + File.separator + dlg.getFileName();

                // Ribbon元件Enable設定
                Activator.setRibbonGroupEnable(true);
                // A failure while redrawing the ribbon title is only printed, so the rest of the
                // load still runs.
                try {
                    Activator.redrawRibbonTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SavedTableInfo.getInstance().readSavedInformation(Activator.cvpFileFullName);

                // 清空ValidationChecker()所有資料,畫面呼叫此狀態會重新New
                ValidationChecker.setCheckerNull();

                // 讓ErrorMsg每次重新載入清空空了的Message
                ErrorMsg.getInstance().clearAllMessage();

                // 顯示Particular畫面
                new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
                        "Vessel Particular", "com.evratia.client.define.view.general.ParticularView",
                        false).run();
            } else {
                if (MessageHandler.openMessageBtnEvent(
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow(), Messages.Warning,
                        Messages.OpenVesselError, "CONFIRM")) {
                    // Confirming the warning runs a fresh action, which repeats the unsaved-change
                    // check and shows the file dialog again; each failed load can nest one more
                    // call.
                    OpenVesselAction act = new OpenVesselAction();
                    act.run();
                }
            }
        }
    }
}
