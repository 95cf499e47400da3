/*
 * Toggles the "New Plan" view in the active workbench window after recording whether the current
 * user may update under this command. The view's entry is removed from the window's fast-view
 * table first. If the view is not open, or is open but not the active part, it is shown. If it is
 * the active part, it is minimized and put back into the table. The fast views are then rebuilt
 * from that table, so the branch taken decides whether "New Plan" is among them.
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.code.view.PortCodeView;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.opti.util.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.general.view.action.OptiAction;

import java.util.Hashtable;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * @Menu :  Cotroller Program Entrance.
 */
public class ActionHandlerCreateView extends OptiAction implements IHandler {
	
	public ActionHandlerCreateView() {
		super();		
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The permission is looked up by this command's id together with the logged-in user's id,
		// and the result is kept in a static flag on PortCodeView.
		String commandId = event.getCommand().getId();
		boolean result = AuthorityChecker.isCanUpdate(commandId,
				OasisDataManager.getUser().getId());
		PortCodeView.isCanUpdate = result;
		
		
		String sHead = "New Plan";
		String sId = "com.evratia.client.opti.view.CreateModelView";
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IViewReference thisView = window.getActivePage().findViewReference(sId);  
        Hashtable<String,IViewReference> map =  Activator.getFastView(window.toString());
		// Removing the entry first means the header stays out of the table unless the minimize
		// branch below adds it again.
		map.remove(sHead);
        if (thisView == null)
        {
        	new ShowViewAction(window, sHead, sId ,false).run();
        }
        else
        {
        	// Both ids are trimmed before comparing. Invoking the command while this view is
        	// active minimizes it; otherwise the view is brought up.
        	String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
        	if(Views.trim().equals(thisView.getId().trim()))
        	{
        		if(thisView != null)
        		{
            		thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
            		map.put(sHead, thisView);
            		Activator.getFastView(window.toString()).put(sHead, thisView);
        		}  		
        	}
        	else
        	{
            	new ShowViewAction(window, sHead, sId ,false).run();
        	}
        } 
        // Runs on every path, rebuilding the window's fast views from the table as just updated.
        Activator.createFastView(window.toString());

        return null;
	}		
}
