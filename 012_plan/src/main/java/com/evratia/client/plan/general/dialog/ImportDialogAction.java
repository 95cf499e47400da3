/*
 * Opens a vessel and schedule for planning. Once the data manager's upload check passes, a
 * stand-alone client gets the single import dialog. Otherwise the schedule display type preference
 * chooses between the window import dialog and the simple import dialog.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.ui.dialog.ImportDialog;
import com.evratia.client.plan.file.ui.dialog.ImportSimpleDialog;
import com.evratia.client.plan.file.ui.dialog.SingleImportDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbenchWindow;

public class ImportDialogAction extends Action {

	private IWorkbenchWindow window;

	
	public ImportDialogAction(IWorkbenchWindow window) {
		this.window = window;
		
		// The doubled ampersand shows a literal & in the action label, since a single & marks a
		// mnemonic; the tooltip needs no escaping.
		setText("Open Vessel && Schedule");
		setToolTipText("Open Vessel & Schedule...");
		setImageDescriptor(ResourceImages.getImageDescriptor("open_db.ico"));
	}

	
	@Override
	public void run() {
		// A false result from the upload check ends the action before any dialog opens.
		if(!OasisDataManager.getInstance().checkUploadPlan()) return;
		if(CorePlugin.getClient().isbStandAlone()){
    		new SingleImportDialog(window.getShell()).open();
    	} else {
    		IPreferenceStore ps = Activator.getDefault().getPreferenceStore();
    		// schedule display type decides between the window and the simple import dialog
    		if(Integer.parseInt(ps.getString("plan.display.schedule.type")) == DisplayConst.DISP_SKED_WINDOW){
    			new ImportDialog(window.getShell()).open();
    		}else{
    			new ImportSimpleDialog(window.getShell()).open();
    		}
    	}
	}

}
