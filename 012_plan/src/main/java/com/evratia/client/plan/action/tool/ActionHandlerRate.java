/*
 * Checks the currently indicated vessel schedule against the server before opening the
 * plan-matching dialog. The schedule from OasisDataManager is turned into a five-key parameter map
 * and passed to PlanManagerServer.checkFinal. A flag of "0" shows a warning message, and any other
 * flag opens MatchDataDialog on the active site's shell. Exceptions thrown inside the try block
 * are only logged.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.tool.dialog.MatchDataDialog;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VslSchedule;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerRate extends AbstractHandler implements IHandler
{
    /**
     * Class-wide log4j logger that receives the exceptions caught in execute.
     */
    private static Logger log = Logger.getLogger(ActionHandlerRate.class);
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        Shell shell = HandlerUtil.getActiveSite(event).getShell();
        HashMap<String , Object> map = new HashMap<String , Object>();
        // The schedule is read before the try block, so an exception while fetching it is not
        // caught below.
        VslSchedule schedule = OasisDataManager.getIndicator();
        System.out.println(schedule.getStatus().startsWith("F"));
        try{
        	// The keys vslCd, voyNo, dirCd, portCd and callInd are the parameter names checkFinal
        	// receives.
        	map.put("vslCd", schedule.getVslCode());
			map.put("voyNo", schedule.getVoyNo());
			map.put("dirCd", schedule.getDirection());
			map.put("portCd", schedule.getPort());
			// The indicator is stored as its string form, e.g. an int 1 becomes "1".
			map.put("callInd", String.valueOf(schedule.getIndicator()));
			String ckFlag = PlanManagerServer.getInstance().checkFinal(map);
			// The flag is trimmed, so " 0 " also counts as no comparable plans. A null flag throws
			// at trim and ends in the catch block.
			if("0".equals(ckFlag.trim())){
				MessageHandler.openMessage(HandlerUtil.getActiveWorkbenchWindow(event), 
						"Not enough to match the Plan.",
						"There is no comparable plans.",
						"WARN");
			}else{
				MatchDataDialog dialog = new MatchDataDialog(shell);
		        dialog.open();
			}
        }catch(Exception e){
        	// The user gets no message on this path. Only the log records the failure.
        	log.error(e);
        }
        
        
        return null;
    }

}
