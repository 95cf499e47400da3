/*
 * Opens the "User Option" view only when the active part is a New Plan view holding a target
 * schedule. First it builds an option key from the current user and that schedule and stores it
 * through the common Activator. Otherwise the stored key is cleared and a warning is shown. The
 * key is the user, vessel code, port code and direction code joined by hyphens; for example, user
 * "U1", vessel "V1", port "P1" and direction "E" give "U1-V1-P1-E".
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOptiUserOptionCode extends AbstractHandler implements IHandler {

	/**
	 * Holds the last key built by execute. The failure branch clears only the Activator copy, so
	 * this field keeps an earlier value.
	 */
	public String vvd_Option;
	
	public ActionHandlerOptiUserOptionCode() {
		super();
	}

	
	/*
	 * 커맨드 실행  
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "User Option";
		String sId = "com.evratia.client.opti.ui.view.UserOptionRegisterView";
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPart activePart = window.getActivePage().getActivePart();
        // New Plan must be the active part, not merely open, and hold its target schedule (set from the target
        // port schedule inquiry), because that schedule supplies the option key.
        if(activePart instanceof CreateModelView && ((CreateModelView)activePart).getModelTargetPortScheduleListDomain() != null)
        {
        	 CreateModelView CModel = (CreateModelView)activePart;
        	ModelTargetPortScheduleListDomain AsschedulingList = CModel.getModelTargetPortScheduleListDomain();
        	vvd_Option = Activator.getUSER()+"-"+AsschedulingList.getVslCd()+"-"+AsschedulingList.getPortCd()+"-"+AsschedulingList.getDirCd();
			// The key is stored before the view opens, so it is already available while the view
			// is being shown.
			Activator.setCreModel_VVD(vvd_Option);
	        new ShowViewAction(window, sHead, sId ,false).run();
        }
        else
        {
        	// Clearing the stored key keeps a key from an earlier successful run from staying in
        	// Activator when the check fails.
        	Activator.setCreModel_VVD(null);
			 MessageDialog.openWarning(window.getShell(), "Warning", "Please open New Plan view before setting user option."); 
        }
        
		return null;
	}
	
}
