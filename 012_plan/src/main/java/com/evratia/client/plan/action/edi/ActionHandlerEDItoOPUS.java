/*
 * Opens or minimizes the import view in the active workbench window. If the page has no reference
 * to the view, the view is shown. If the view is open and is the active part, it is minimized and
 * stored under its header in the window's table from Activator. If it is open but not active, it
 * is shown again. Activator.createFastView then runs for the same window key.
 */
package com.evratia.client.plan.action.edi;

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

public class ActionHandlerEDItoOPUS extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "EDI Receive Folder";
		String sId = "com.evratia.client.edi.ui.ImportView";
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = workbenchWindow.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(workbenchWindow.toString());
		// The header's entry is cleared first, so it stays in the table only when this run
		// minimizes the view.
		map.remove(sHead);

		if (thisView == null)
			new ShowViewAction(workbenchWindow, sHead, sId, false).run();
		else {

			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart()
					.getSite().getId();

			// Both ids are trimmed, so stray spaces still match; only a view that already has
			// focus gets minimized.
			if (Views.trim().equals(thisView.getId().trim())) {
				// ' fastView MakeFastView '//
				
				if (thisView != null) {
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					
					map.put(sHead, thisView);
					
					Activator.getFastView(workbenchWindow.toString()).put(sHead, thisView);
					
				}
				
			} else {
				// ' No fastView No fastView '//
				new ShowViewAction(workbenchWindow, sHead, sId, false).run();

			}
		}

		Activator.createFastView(workbenchWindow.toString());
		
		return null;
	}

}
