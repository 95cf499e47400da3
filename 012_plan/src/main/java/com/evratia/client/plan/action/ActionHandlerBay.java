/*
 * Toggles the Bay View in the active window. The view is opened through ShowViewAction when it is
 * absent or is not the active part, and minimized when it is already the active part. Each run
 * drops the view's entry from the window's fast-view table and puts it back only when minimizing.
 * Then it rebuilds the fast views for that window.
 */
package com.evratia.client.plan.action;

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

public class ActionHandlerBay extends AbstractHandler implements IHandler
{

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		final String sHead = "Bay View";
		final String sId = "com.evratia.client.plan.vessel.bay.ui.part.BayView";
		final IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		final IViewReference thisView = window.getActivePage()
				.findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(window
				.toString());
		// The window's toString() keys Activator's per-window tables. The entry is removed first,
		// so only the minimize branch leaves it registered.
		map.remove(sHead);
		if (thisView == null)
		{
			new ShowViewAction(window, sHead, sId, false).run();
		} else
		{
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().getActivePart().getSite().getId();
			if (Views.trim().equals(thisView.getId().trim()))
			{
				if (thisView != null)
				{
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					map.put(sHead, thisView);
					Activator.getFastView(window.toString()).put(sHead,
							thisView);
				}
			} else
			{
				new ShowViewAction(window, sHead, sId, false).run();
			}
		}
		Activator.createFastView(window.toString());
		return null;
	}
}
