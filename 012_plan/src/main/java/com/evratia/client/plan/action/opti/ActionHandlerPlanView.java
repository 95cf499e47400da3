/*
 * Toggles the "Plan List" view and then refreshes the ribbon. It registers itself as the plan
 * option listener and closes the new-window shell through Activator. It stores the user's update
 * permission for this command in PortCodeView's static flag. Then it applies the shared fast-view
 * toggle: remove the header, show the view if closed or inactive, or minimize it and re-add it
 * when active, and rebuild the fast views. Last, the ribbon shell title is set to
 * OasisDataManager's header text and the ribbon control is redrawn.
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.code.view.PortCodeView;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.opti.service.functions.OptiBinder;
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
 * @Menu : Transaction  >>  Plan List Command Action Program..
 *
 */
@SuppressWarnings("restriction")
public class ActionHandlerPlanView extends OptiAction implements IHandler {
	
	public ActionHandlerPlanView() {
		super();		
	}

	/**
	 * 실행.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		OptiBinder.setPlanOptionListener(this);
		// Closed before the permission lookup and view handling, so these run without that shell
		// open.
		Activator.closeNewWindowShell();
		
	
		String commandId = event.getCommand().getId();
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		PortCodeView.isCanUpdate = result;
		String sHead = "Plan List";
		String sId = "com.evratia.client.plan.optimize.view.PlanView";
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IViewReference thisView = window.getActivePage().findViewReference(sId); 
        Hashtable<String,IViewReference> map =  Activator.getFastView(window.toString());
		// Removed up front; only the minimize path below restores it.
		map.remove(sHead);  
		
        if (thisView == null)
        {
        	new ShowViewAction(window, sHead, sId ,false).run();
        }
        else
        {
        	String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
        	// A match between the active part's trimmed id and Plan List's id means the command
        	// acts as a minimize toggle.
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
        
        Activator.createFastView(window.toString()); 
        
        // The ribbon title and redraw follow the view change and are looked up by the active
        // window's string form, the same key used for the fast-view table.
        Activator.getRibbonShell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).getShell().setText(OasisDataManager.getInstance().getStrHeader());
        Activator.getRibbonControl(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).redraw();
		return null;
	}
	
}
