/*
 * Workbench action that saves the currently selected terminal departure report as a text file. It
 * reads the selected schedule and the vessel, voyage, direction and port values from static fields
 * of SelectVvd, and asks for a target file in a save dialog. The dialog starts in the "path.tdr"
 * preference folder, under the vessel code when there is one. On confirmation it passes each
 * report section held in static TrdrModels fields to a TdrExportText and writes the resulting
 * string to the chosen file. run relies on both static sources having been filled by an earlier
 * selection.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.parser.TdrExportText;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Action for a workbench window; the window's shell parents the save dialog.
 */
public class ExportTdrTextAction extends Action {
    private static Logger log = Logger.getLogger(ExportTdrTextAction.class);
    private IWorkbenchWindow window;

    public ExportTdrTextAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Save as Text File");
        setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),
                "icons/16/upload_local.png"));
    }

    @Override
    public void run() {
        VslSchedule sked = SelectVvd.sked;
        String path = Activator.getDefault().getPreferences().getString("path.tdr");
        // 파일 관련 //
        if (!StringUtils.isEmpty(sked.getVslCode()))
            path += File.separator + sked.getVslCode();
        // The folder is made before the dialog uses it as its starting folder.
        Common.madeFolder(path);
        FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
        dialog.setFilterNames(new String[] { "Text Files (*.txt)", "Text Files (*.*)" });
        dialog.setFilterExtensions(new String[] { "*.txt", "*.*" });
        dialog.setFilterPath(path);
        String voyage = SelectVvd.voy;
        // The default name joins vessel, voyage, direction and the last three characters of the
        // port; e.g. "ABC", "0012", "E", "KRPUS" gives "ABC0012EPUS.txt". A port shorter than
        // three characters makes substring throw.
        dialog.setFileName(SelectVvd.vsl + voyage + SelectVvd.dir
                + SelectVvd.port.substring(SelectVvd.port.length() - 3) + ".txt");
        String dialogPath;
        // open returns null when the dialog is cancelled, so nothing is built or written.
        if ((dialogPath = dialog.open()) != null) {
            // The path is rebuilt from the dialog's folder and file name joined with "/".
            dialogPath = dialog.getFilterPath() + "/" + dialog.getFileName();
            TdrExportText tdrText = new TdrExportText();
            tdrText.setTdrHeader("TERMINAL DEPARTURE REPORT", SelectVvd.sked);
            tdrText.setTdrSchedule(TrdrModels.tdrHead);
            tdrText.setTdrPort(TrdrModels.tdrTml, TrdrModels.tdrHead);
            tdrText.setTdrInSummary(TrdrModels.tdrInBb, TrdrModels.tdrInAk, TrdrModels.tdrInRf,
                    TrdrModels.tdrIn45, TrdrModels.tdrInDg, TrdrModels.tdrInDm);
            tdrText.setTdrOutSummary(TrdrModels.tdrOutBb, TrdrModels.tdrOutAk, TrdrModels.tdrOutRf,
                    TrdrModels.tdrOut45, TrdrModels.tdrOutDg, TrdrModels.tdrOutDm);
            tdrText.setTdrMishandle(TrdrModels.tdrShortLandMisHndl, TrdrModels.tdrOverLandMisHndl,
                    TrdrModels.tdrShortLoadMisHndl, TrdrModels.tdrOverLoadMisHndl);
            tdrText.setTdrTransship(TrdrModels.tdrTransship);
            tdrText.setTdrVoidSummary(TrdrModels.tdrOutVoidSt);
            tdrText.setTdrTemporary(TrdrModels.tdrOutTemp);
            tdrText.setTdrCod(TrdrModels.tdrCod);
            tdrText.setTdrRestow(TrdrModels.tdrShift);
            tdrText.setTdrUtilArrival(TrdrModels.tdrOutMainSlot, TrdrModels.tdrOutIntSlot);
            tdrText.setTdrUtilDeparture(TrdrModels.tdrOutMainSt, TrdrModels.tdrOutIntSt);
            tdrText.setTdrRemark(TrdrModels.tdrHead.getTmlRemark());
            // 파일 작성
            try {
                // FileWriter overwrites an existing file.
                BufferedWriter out = new BufferedWriter(new FileWriter(dialogPath));
                out.write(tdrText.getRdrString());
                out.close();
                MessageDialog.openInformation(null, "TDR Save", "Success!");
            } catch (IOException e) {
                // A write failure is only logged, and the success message is skipped.
                log.error(e);
            }
        }
    }

}
