/*
 * Moves a container's port of discharge to the ports currently chosen in the plan options and may
 * record the old port as its change-of-destination, then makes sure the COD list view is showing.
 * Any failure is reported through the exception handler with the server error message.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * plan view 에서 cod를 포트변경없이 처리할 경우 사용
 */
public class CodCommand extends AbstractCommand {
	

	
	public CodCommand(CellModel model) {
		super(model);
	}

	@Override
	public void execute() {
		try
		{
			VContainer ocntr = (VContainer) getOslot().getContainer();
			String preport = ocntr.pod;
			ocntr.pod = PlanOption.getPod();
			ocntr.pod2 = PlanOption.get2ndPod();
			
			// A COD equal to the old port is undone by clearing COD and reason; an empty COD takes
			// the old port, e.g. pod "A" changed to "B" gives cod "A"; a COD naming another port
			// is left as it is.
			if ( !StringUtils.isEmpty(ocntr.cod) )
			{
				if ( ocntr.cod.equals(preport) )
				{
					ocntr.cod = "";
					ocntr.cod_rsn = "";
				}
			}
			else
			{
				ocntr.cod = preport;
				
			}
			getModel().PodChange(ocntr);
			setDoAction(true);
			
			//cod view 가 떠잇는지 
			if(PlanOption.getIPlanMode() == 3)
			{
				// In plan mode 3 the view lookup is skipped once the flag says the view is open.
				if(OasisDataManager.getInstance().isbCodView()) return;
			}
			
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage[] pages =  workbench.getActiveWorkbenchWindow().getPages();
			IViewPart view = pages[0].findView("com.evratia.client.plan.tool.view.CodListViewer");
			if(view == null)
			{
				(new ShowViewAction(workbench.getActiveWorkbenchWindow(),
		                "COD List",
		                "com.evratia.client.plan.tool.view.CodListViewer", false)).run();
			}
			OasisDataManager.getInstance().setbCodView(true);
		}
		catch(Exception e)
		{
			String msg = PlanMessages.getString("error.server");
			ExceptionHandler.handleException(msg, e);
		}
		

	}

}
