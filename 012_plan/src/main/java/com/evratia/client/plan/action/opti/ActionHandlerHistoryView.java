/*
 * Toggles the "Running History" view in the active window, much as the "New Plan" handler does. It
 * first registers itself as the plan option listener and stores the user's update permission for
 * this command in PortCodeView's static flag. The view's entry in the window's fast-view table is
 * then removed. The view is shown when it is closed or not the active part. When it is the active
 * part, it is minimized and re-added to the table. Finally the fast views are rebuilt from that
 * table.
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
 * @Menu : Analysis  >>  Running History Command Action Program.
 */
@SuppressWarnings("restriction")
public class ActionHandlerHistoryView extends OptiAction implements IHandler {
	
	public ActionHandlerHistoryView() {
		super();		
	}

	/**
	 * 실행.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// Registration happens before any view handling, so it takes effect even when the view is
		// only being minimized.
		OptiBinder.setPlanOptionListener(this);
		
		String commandId = event.getCommand().getId();
		boolean result = AuthorityChecker.isCanUpdate(commandId,OasisDataManager.getUser().getId());
		PortCodeView.isCanUpdate = result;
		String sHead = "Running History";
		String sId = "com.evratia.client.opti.view.HistoryView";
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IViewReference thisView = window.getActivePage().findViewReference(sId);        
        Hashtable<String,IViewReference> map =  Activator.getFastView(window.toString());
		// Clearing the header here keeps the table free of this view unless the minimize branch
		// re-adds it.
		map.remove(sHead);
        if (thisView == null) {
        	new ShowViewAction(window, sHead, sId ,false).run();
        } else {
        	// The active part's site id is trimmed and compared with the history view's id to
        	// decide between minimizing and showing.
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
        // The fast views are always rebuilt, whichever branch ran.
        Activator.createFastView(window.toString());
		
		return null;
	}
	
}
