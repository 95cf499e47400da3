/*
 * Runs a workbench command that shows the code help view, or minimizes it when it is already the
 * active part, and keeps the per-window fast view map in step. The map entry under the view's
 * heading is dropped first and re-added only on the minimize path, then Activator rebuilds fast
 * views for the window.
 */
package com.evratia.client.plan.action.cbf;

import com.evratia.client.plan.Activator;
import com.evratia.client.common.functions.ShowViewAction;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerAbbreviation extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "Abbreviation";
		String sId = "com.evratia.client.cbf.ui.view.CodeHelpView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		// Clearing the entry up front means a view that is shown rather than minimized is no
		// longer listed as a fast view.
		map.remove(sHead);
		
		if (thisView == null) {
			new ShowViewAction(window, sHead, sId, false).run();
		}
		else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			if (Views.trim().equals(thisView.getId().trim())) {
				if (thisView != null) 
				{
			        thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
			        map.put(sHead, thisView);
			        Activator.getFastView(window.toString()).put(sHead, thisView);
				}
			} else {
				new ShowViewAction(window, sHead, sId, false).run();
			}
		}
		
		Activator.createFastView(window.toString());
			

		return null;
	}

}
