/*
 * Toggles the Resource History view. It opens the view when the view is absent or not focused, and
 * minimizes it and records it as a fast view when it is already the active part. First it sets the
 * view's static update flag from an authority check, which is skipped in stand-alone mode.
 * Afterwards it asks Activator to rebuild the fast views, keyed by the window's string form.
 */
package com.evratia.client.plan.action.help;

import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.tool.view.ResourceHistoryView;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerHistory extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent arg) throws ExecutionException {
		String commandId = arg.getCommand().getId();
		boolean result = true;
		if(!CorePlugin.getClient().isbStandAlone()){
			// Outside stand-alone mode, update rights come from checking this command's id against
			// the logged-in user's id; in stand-alone mode the flag stays true.
			result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		}
		// A static field, so one flag is shared by every ResourceHistoryView; it is set before the
		// view is shown below.
		ResourceHistoryView.isCanUpdate = result;
		
		final String sHead = "Resource History";
		final String sId = "com.evratia.client.plan.tool.view.ResourceHistoryView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		// This is null when the view has not been opened in the active page.
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		
		// Drop any previously registered fast view for this view before re-registering it
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		// The map is keyed by window.toString(), the same key passed to createFastView at the end.
		map.remove("Resource History");
		
		if (thisView == null)				
		{
			new ShowViewAction(window, sHead , sId, false).run();
		}
		else 					
		{
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			// Compares the id of the active part with the view's id to tell whether the view has
			// focus now; both are trimmed so surrounding whitespace is ignored.
			if (Views.trim().equals(thisView.getId().trim()))
			{		  
			  	if (thisView != null)
			  	{
				 thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
				 
				 //교정된 View를 저장해둔다.
				 map.put(sHead, thisView);
				 Activator.getFastView(window.toString()).put(sHead, thisView);
			  	}
			}
			else
			{
				new ShowViewAction(window, sHead , sId, false).run();
			}			
		}				
				
		// This runs on every path, including the ones where the view was only shown.
		Activator.createFastView(window.toString());
		return null;
	}
}
