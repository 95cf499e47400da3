/*
 * Lets the user pick a vessel schedule in a modal dialog, then shows the CBF plan view for it. The
 * chosen schedule is stored in CbfUtils, where the editor handler reads it when it shows its view,
 * and the plan view is refreshed with it.
 */
package com.evratia.client.plan.action.cbf;

import com.evratia.client.plan.cbf.ui.CbfPlanView;
import com.evratia.client.plan.cbf.ui.CbfScheduleDialog;
import com.evratia.client.plan.cbf.ui.part.CbfUtils;
import com.evratia.client.plan.common.control.OasisDataManager;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPlanNew extends AbstractHandler implements IHandler {

	private static Logger log = Logger.getLogger(ActionHandlerPlanNew.class);
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		OasisDataManager.getInstance();
		CbfScheduleDialog cbfDialog =
			new CbfScheduleDialog(shell, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, OasisDataManager.getIndicator());
		cbfDialog.open();
		
		try {
			// A null domain is taken as no choice made; then no view is shown and the stored
			// schedule is left as it was.
			if (cbfDialog.getDomain() != null){
				CbfPlanView cbfPlanView = (CbfPlanView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.evratia.client.plan.cbf.ui.CbfPlanView");
				
				CbfUtils.setCbfShedule (cbfDialog.getVslSchedule());
		        cbfPlanView.refresh(cbfDialog.getVslSchedule());
			}
		} catch (Exception e) {
			log.error(e);
		}
		
		return null;
	}

}
