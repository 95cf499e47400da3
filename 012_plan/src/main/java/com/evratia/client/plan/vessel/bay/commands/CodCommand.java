/*
 * Changes the discharge port of the container in the target cell to the planning option's current
 * POD and second POD. It keeps the COD fields in step with that change and notifies the cell
 * model. It then opens the COD list view unless that view is already open or flagged. Any
 * exception is reported through the shared exception handler.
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

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class CodCommand extends AbstractCommand {

    public CodCommand(CellModel model) {
        super(model);
    }

    @Override
    public void execute(){
        try {   
            VContainer ocntr = getOslot().getContainer();

            // The old POD is kept because it becomes the container's COD, the port it was
            // originally bound for.
            String preport = ocntr.pod;
            ocntr.pod = PlanOption.getPod();
            ocntr.pod2 = PlanOption.get2ndPod();
            // With an empty COD, the old POD is recorded; for example, POD "A" with no COD gives
            // COD "A". If the COD already equals the old POD, the COD and its reason are cleared.
            // Any other COD is left unchanged.
            if(StringUtils.isEmpty(ocntr.cod)){
                ocntr.cod = preport;
            }else{
                if(ocntr.cod.equals(preport))
                {
                    ocntr.cod ="";
                    ocntr.cod_rsn ="";
                }
            }
            
            getModel().PodChange(ocntr);
            
            setDoAction(true);
            
            // In plan mode 3, once the COD view flag is set, the command returns before opening
            // the view. getInstance is called only for its side effect, because the flag accessors
            // are static.
            if (PlanOption.getIPlanMode() == 3) {
            	OasisDataManager.getInstance();
            	if(OasisDataManager.isbCodView())
            	{
            		return;
            	}
            }
            
            IWorkbench workbench = PlatformUI.getWorkbench();
            IWorkbenchPage[] pages = workbench.getActiveWorkbenchWindow().getPages();
            // Only the first workbench page is searched for an open COD list view.
            if(pages[0].findView("com.evratia.client.plan.tool.view.CodListViewer")==null)
            {
                new ShowViewAction(workbench.getActiveWorkbenchWindow(), "COD List", "com.evratia.client.plan.tool.view.CodListViewer",false).run();
            }
            
            // The flag is set whether the view was just opened or was already open.
            OasisDataManager.getInstance();
            OasisDataManager.setbCodView(true);
        }catch (Exception e){
            String msg = PlanMessages.getString("error.server");
            ExceptionHandler.handleException(msg, e);
        }
    }
}
