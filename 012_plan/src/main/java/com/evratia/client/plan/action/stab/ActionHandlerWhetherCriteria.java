/*
 * Command handler that toggles the whether criteria view through the shared fast-view table. The
 * table's entry for the head text is cleared first. A view with no reference on the page, or one
 * that does not have focus, is opened with ShowViewAction. A view that is the focused part is
 * minimized and put back into the table. Activator.createFastView is called at the end of every
 * branch.
 */
package com.evratia.client.plan.action.stab;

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

public class ActionHandlerWhetherCriteria extends AbstractHandler implements
		IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "Whether Criteria";
		String sId = "com.evratia.client.plan.stability.view.WhetherCriteriaView";

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// A null reference means the view has not been created on the active page, so the other
		// checks are skipped.
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator
				.getFastView(window.toString());
		map.remove(sHead);

		if (thisView == null) {
			new ShowViewAction(window, sHead, sId, false).run();
		} else {
			// The site id of the focused part decides the branch, for example another view with
			// focus leads to ShowViewAction.
			String Views = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().getActivePart()
					.getSite().getId();
			// the view is already the active part: turn it into a fast view
			if (Views.trim().equals(thisView.getId().trim())) {
				if (thisView != null) {
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					map.put(sHead, thisView);
					Activator.getFastView(window.toString())
							.put(sHead, thisView);
				}
			} else {
				new ShowViewAction(window, sHead, sId, false).run();
			}
		}

		Activator.createFastView(window.toString());
		return null;
	}
	
}
