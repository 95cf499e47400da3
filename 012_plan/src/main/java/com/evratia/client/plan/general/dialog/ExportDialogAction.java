/*
 * Uploads plan data to the database from the workbench. Before the export dialog opens, the data
 * manager's lock check runs for the current user id. After the dialog, the active window's ribbon
 * shell title and ribbon control are refreshed. A static helper separately warns when shift
 * entries remain.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.file.ui.dialog.ExportDialog;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.server.plan.domain.User;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ExportDialogAction extends Action {
	
	private IWorkbenchWindow window;

	public ExportDialogAction(IWorkbenchWindow window) {
		this.window = window;
		
		setText("Upload to DB...");
		setToolTipText("Upload plan data...");
		setImageDescriptor(ResourceImages.getImageDescriptor("upload_db.ico"));
	}
	
	/*
	 * check number of shifts; warns and returns false if any remain.
	 */
	public static boolean checkShiftCntrs() {
	    
		// Counts the children under the shift data root; for example three children give a warning
		// with "3" as its argument and a false result, while zero returns true with no message.
		int ishift = OasisShiftData.getRoot().getChild().size();
		if (ishift > 0) {
			PlanMessageHandler.handleMessage(5 , "plan.warning.export.shift", new String[] {String.valueOf(ishift)} , 
	                "plan.dialog.title.warning");
	        
			return false;
		}
		return true;
	}
	
	@Override
	public void run() {
		User user = OasisDataManager.getUser();
		// Falls back to "SYSTEM" when no user is logged in, so the lock check still gets an id.
		String id = user != null ? user.getId() : "SYSTEM";
		
		if(OasisDataManager.getInstance().checkingSkdLocking(id))
		{
			new ExportDialog(window.getShell()).open();
			// The active window's string form is the key for looking up its ribbon shell and
			// control; the title is reset from the data manager's header string.
			String OutputKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();	
			Activator.getRibbonShell(OutputKey).getShell().setText(OasisDataManager.getInstance().getStrHeader());
			Activator.getRibbonControl(OutputKey).redraw();
		}
	}

}
