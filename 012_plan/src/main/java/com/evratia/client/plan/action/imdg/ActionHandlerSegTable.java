/*
 * Handles one view command. It runs ShowViewAction for the view id and title unless the view is
 * already the active part of the active page. In that case the view is minimized and its reference
 * is recorded under the title in the Hashtable that Activator keeps per window toString. The title
 * entry is removed first, so only a minimize leaves it set, and Activator.createFastView is called
 * at the end in all cases.
 */
package com.evratia.client.plan.action.imdg;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSegTable extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		String sHead = "Table";
		String sId = "com.evratia.client.imdg.ui.SegregationTableView";

		final IWorkbenchWindow _WINDOW = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		IViewReference thisView = _WINDOW.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(_WINDOW.toString());
		// The entry is cleared at the start so the table reflects only the outcome of this call.
		map.remove(sHead);

		if(thisView==null) {
			new ShowViewAction(_WINDOW, sHead, sId, false).run();
		} else {
			// The active part is compared with the found view; a matching id selects the minimize
			// branch.
			final String _VIEWS = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();

			// the view is already active: turn it into a fast view, otherwise show it
	        if(_VIEWS.trim().equals(thisView.getId().trim())) {
	        	if(thisView!=null) {
	        		// The view is minimized before it is put into the table under its title.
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
