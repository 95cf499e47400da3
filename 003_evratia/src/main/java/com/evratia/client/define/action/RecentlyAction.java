/*
 * Menu action for an entry in the recent files list. Its number is the key for a path in a
 * recently.ini file kept in the workspace's parent folder. After the unsaved-change check it reads
 * that file and closes the views, then loads the stored path through DataManager. On success it
 * records the path, refreshes the ribbon, reloads saved-table state, clears validation and errors,
 * and shows the Particular view. On failure it offers the normal file open dialog.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class RecentlyAction extends Action {

	/**
	 * Key of the entry in recently.ini; the number 3, for example, is looked up as the property
	 * "3".
	 */
	private int selectedNum;

	public RecentlyAction(int num) {
		selectedNum = num;
	}

	@Override
	public void run() {
		// 變動檢查
		Activator.confirmModifiedData();

		// Drops the last path segment and appends the file name, so a workspace at /home/u/ws
		// gives /home/u/recently.ini.
		String iniPath = ResourcesPlugin.getWorkspace().getRoot().getLocation()
				.toString();
		iniPath = iniPath.substring(0, iniPath.lastIndexOf("/"));
		iniPath += "/recently.ini";

		File file = new File(iniPath);

		Properties p = new Properties();
		try {
			// If recently.ini is missing, the exception is thrown here, before options are reset
			// or views closed, so only the unsaved-change check has run.
			p.load(new FileInputStream(file));
			// ProifileOption初始化
			ProfileOption.initialization();

			// Close all view
			ActionCloseAll.closeAllView();

			if (DataManager.openVesselFile(
					p.getProperty(String.valueOf(selectedNum)),
					DefineLoaderUtil.TYPE_FILE)) {
				Activator.cvpFileFullName = p
						.getProperty(String.valueOf(selectedNum));

				// Ribbon元件Enable設定
				Activator.setRibbonGroupEnable(true);
				Activator.redrawRibbonTitle();

				SavedTableInfo.getInstance().readSavedInformation(
						Activator.cvpFileFullName);

				// 清空ValidationChecker(),ErroMsg()所有資料
				ValidationChecker.setCheckerNull();
				ErrorMsg.getInstance().clearAllMessage();
				Activator.isModified = false;

				// 顯示Particular
				new ShowViewAction(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow(), "Vessel Particular",
						"com.evratia.client.define.view.general.ParticularView",
						false).run();
			} else {
				if (MessageHandler.openMessageBtnEvent(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow(),
						Messages.Warning, Messages.OpenVesselError, "CONFIRM")) {
					// On a confirmed failure the user picks a file through OpenVesselAction
					// instead of the recent entry.
					OpenVesselAction act = new OpenVesselAction();
					act.run();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
