/*
 * Saves the current vessel in place to Activator.cvpFileFullName as profile 2.0 text. When there
 * is no path or no file at that path, it hands off to SaveAsVesselAction instead. run saves once
 * without a message, reopens the saved file through DataManager, and saves again with the success
 * message. It then selects the first hatch and bay.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.function.vesselopen.ExportProfile20Text;
import com.evratia.client.define.function.vesselopen.ExportProfileText;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.define.view.ProfileStatusView;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.Vessel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * 프로파일 저장 유틸리티
 */
public class SaveVesselAction extends Action {
    @Override
    public void run() {
        // 01. 저장하기
        if (!this.build(false)) {
            return;
        }
        // 02. 저장한 파일 오픈
        DataManager.openVesselFile(Activator.cvpFileFullName, DefineLoaderUtil.TYPE_FILE);
        // The second build writes the reopened vessel back to the same path and shows the success
        // message this time.
        this.build(true);
        // 03. 첫 번째 해치와 베이를 선택한다.
        Vessel vessel = DataManager.getMyVessel();
        // Hatch 0 and bay 0 are selected, and the change events fired, only when the reloaded
        // vessel has at least one bay.
        if (vessel != null && vessel.getBayList().size() > 0) {
            DataManager.occureHatchChangeEvent(0);
            ProfileOption.setSelecedBay(0);
            DataManager.occureBayInformationChangeEvent();
        }
    }
    
    /**
     * Returns false when the profile build reports an error or the file cannot be opened or
     * written. An IO failure shows a dialog.
     */
    public boolean build(boolean isMessage) {
        String filePath = Activator.cvpFileFullName;
        // With no path, or a path whose file no longer exists, the save goes through Save As. true
        // is returned whatever that outcome is.
        if (filePath == null || filePath == "") {
            // Save As 실행
            this.runSaveAs(isMessage);
            return true;
        }
        File file = new File(filePath);
        if (!file.exists()) {
        	// Save As 실행
            this.runSaveAs(isMessage);
            return true;
        }

        // 저장된 파일의 첫 줄을 읽는다.
        RandomAccessFile ra = null;
        try {
            // Opening in rw mode also fails when the file cannot be written, which ends the save
            // with the failure dialog.
            ra = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            MessageDialog.openError(null, Messages.Warning, Messages.SavingFailed);
            return false;
        }
        String temp = "";
        try {
            // Only the first line is read. A read error leaves temp empty and the save goes on.
            temp = ra.readLine();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                ra.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Keeps the text before the first '+'.
        temp = StringUtils.substringBefore(temp, "+");        
        StringUtils.substringAfterLast(StringUtils.substringBeforeLast(temp, "^"), "^");
        StringUtils.substringAfterLast(temp, "^");

        ExportProfileText profileText = null;
        profileText = new ExportProfile20Text();
        ((ExportProfile20Text) profileText).makeCheckFrameList(DataManager.getMyVessel());
        try {
            profileText.build(DataManager.getMyVessel());
            if (!NullChecker.isNullOrEmpty(profileText.getErrorMessage())) {
                MessageDialog.openError(null,
                                        Messages.Warning,
                                        Messages.SavingFailed + "!\r\n" + profileText.getErrorMessage());
                return false;
            }

            ValidationChecker.getInstance(DataManager.getMyVessel()).isValidAll();
            // Saved-table state is marked complete before the write. It is written to the file
            // only after the profile text.
            SavedTableInfo.getInstance().setAll(true);

            // Replaces the whole file with the built text, written as UTF-8.
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), Charset.forName("UTF-8")));
            out.write(profileText.getStringBuffer());
            out.close();

            SavedTableInfo.getInstance().saveSavedInfoToCVP(filePath);

            // isMessage controls only the success dialog; failure dialogs appear either way.
            if (isMessage) {
                MessageDialog.openInformation(null,
                                              Messages.Information,
                                              Messages.SavingSuccess + "\r\n(" + filePath + ")");
            }
            ProfileStatusView.getInstance().refresh();

            Activator.isModified = false;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            MessageDialog.openInformation(null, Messages.Warning, Messages.SavingFailed);
            return false;
        }
    }
    
    /**
     * Adds a generic success message only when isMessage is set and the Save As neither failed nor
     * was canceled. SaveAsVesselAction already shows its own message with the path after a
     * successful write.
     */
    public void runSaveAs(boolean isMessage) {
    	// 다른이름으로 저장한다.
        SaveAsVesselAction action = new SaveAsVesselAction();
        action.run();
        
        if (isMessage && !action.isError_status() && !action.isCanceled()) {
            MessageDialog.openInformation(null, Messages.Information, Messages.SavingSuccess);
        }

    }
}
