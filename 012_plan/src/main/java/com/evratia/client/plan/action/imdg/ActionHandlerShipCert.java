/*
 * Records whether the current user may update the data behind this command, then shows or
 * minimizes the view bound to it. The permission comes from AuthorityChecker, using the command id
 * and the user id from OasisDataManager, and is written to the static DGRestrictView.isCanUpdate
 * on every call. The view is then handled like its siblings: ShowViewAction runs unless the view
 * is the active part, in which case it is minimized and kept under its title in Activator's
 * per-window Hashtable. Activator.createFastView follows every path.
 */
package com.evratia.client.plan.action.imdg;

import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.imdg.ui.part.DGRestrictView;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerShipCert extends AbstractHandler implements IHandler {

	public Object execute(final ExecutionEvent event) throws ExecutionException {
		
		// The check is tied to the id of the command that triggered this call, so binding the
		// handler to another command changes which right is checked.
		String commandId = event.getCommand().getId();
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		// This is set before any view handling, so it is updated even when the call only minimizes
		// the view.
		DGRestrictView.isCanUpdate = result;
		
		String sHead = "Ship's CERT.";
		String sId = "com.evratia.client.plan.vessel.imdg.ui.part.DGRestrictView";

		final IWorkbenchWindow _WINDOW = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		IViewReference thisView = _WINDOW.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(_WINDOW.toString());
		// The entry is removed first, so only the minimize branch leaves it present.
		map.remove(sHead);

		if(thisView==null) {
			new ShowViewAction(_WINDOW, sHead, sId, false).run();
		} else {
			
			// The minimize branch is chosen when this active-part id equals the view's id after
			// trimming.
			final String _VIEWS = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			
			// the view is already active: turn it into a fast view, otherwise show it
	        if(_VIEWS.trim().equals(thisView.getId().trim())) {
	        	if(thisView!=null) {
	        		thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
	        		map.put(sHead, thisView);
	        		Activator.getFastView(_WINDOW.toString()).put(sHead, thisView);
        		}
		    } else {	    	
		    	new ShowViewAction(_WINDOW, sHead, sId, false).run();	    	
	        }
		}
		Activator.createFastView(_WINDOW.toString());

		return null;
	}	
}
