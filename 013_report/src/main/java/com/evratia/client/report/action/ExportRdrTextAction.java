/*
 * Writes a readable region departure report to a text file the user picks. run builds a default
 * folder from the "path.rdr" preference plus the vessel code and proposes a file name from the
 * selected schedule. It then hands the shared TrdrModels lists to a new RdrExportText one section
 * after another and writes the string it returns. Unlike the RDR file export, it does not first
 * check that the data was uploaded.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.parser.RdrExportText;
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

public class ExportRdrTextAction extends Action {
	private static Logger log = Logger.getLogger( ExportRdrTextAction.class);
	private IWorkbenchWindow window;
    private ExportFile export = new ExportFile();
    
    /**
     * RDR Text Export Action
     * @param window
     */
    public ExportRdrTextAction(IWorkbenchWindow window) {
        this.window = window;
        setText("Save as Text File");
        setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/upload_local.png"));
        
    }
    
    /**
     * RDR Text Export Action 실행
     */
    public void run () {

    	// The schedule is static state set by the vessel/voyage selection; its vessel code,
    	// voyage, direction and port supply both the folder and the file name.
    	VslSchedule sked = SelectVvd.rdrSked;
    	
    	String path = Activator.getDefault().getPreferences().getString("path.rdr");
    	if(!StringUtils.isEmpty(sked.getVslCode())) path += File.separator + sked.getVslCode();
    	Common.madeFolder(path);
    	
    	FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
        dialog.setFilterNames(new String[] {"Text Files (*.txt)", "All Files (*.*)"});
        dialog.setFilterExtensions(new String[] { "*.txt", "*.*" });
    	dialog.setFilterPath(path);
    	String voyage = sked.getVslCode() + sked.getVoyNo();
    	try {
    		// If vessel code plus voyage is all digits, parsing drops leading zeros: "00" + "12"
    		// gives "0012", which becomes "12". Otherwise the exception is only logged and the
    		// plain concatenation is kept.
    		voyage = String.valueOf(Integer.parseInt(voyage)).trim();
    	}catch(Exception e) {
    		log.error(e);
    	}
        // The name is voyage, then direction, then the last three characters of the port, then
        // ".txt". The port needs at least three characters for substring to work.
        dialog.setFileName(voyage 
				  + sked.getDirection() 
				  + sked.getPort().substring(sked.getPort().length() - 3)
				  + "." + "txt");
        if(dialog.open() == null) return;
        
        String dialogPath = dialog.getFilterPath() + "/" + dialog.getFileName();
		
        RdrExportText rdrText = new RdrExportText();
        
        // The builder is filled in this order from the TrdrModels lists loaded earlier, and
        // getRdrString below reads the result.
        rdrText.setRdrHeader("REGION DEPARTURE REPORT", SelectVvd.rdrSked, sked.getCode());
		rdrText.setRdrMovement(TrdrModels.rdrHead);
		rdrText.setRdrEta(TrdrModels.rdrNextPort);
		rdrText.setRdrSummary(TrdrModels.rdrSum);
		rdrText.setRdrVoidSummary(TrdrModels.rdrAk, TrdrModels.rdrBb);
		rdrText.setRdrUtilization(TrdrModels.rdrSlot);
		rdrText.setRdrDetail(TrdrModels.rdrAk, TrdrModels.rdrBb, TrdrModels.rdrSlot);
		rdrText.getRfDetail(TrdrModels.rdrRf);
		rdrText.getIPCRfDetail(TrdrModels.rdrRfIPC);
		rdrText.getDgDetail(TrdrModels.rdrDg);
		rdrText.setAllocation(TrdrModels.rdrBsaTotal);
		rdrText.setRelease(TrdrModels.rdrBsaRelease);
		rdrText.setSwap(TrdrModels.rdrBsaSwap);
		rdrText.setRemark(TrdrModels.rdrRemark);
		
        // A write failure is only logged, and the user sees no message; "Success!" appears only
        // after the writer has closed.
        try {
          BufferedWriter out = new BufferedWriter(new FileWriter(dialogPath));
          out.write(rdrText.getRdrString());
          out.close();
      		MessageDialog.openInformation(null, "RDR Save", "Success!");
        } catch(IOException e){
        	log.error(e);
        }
    	
    }

}
