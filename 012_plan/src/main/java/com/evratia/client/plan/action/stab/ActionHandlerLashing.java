/*
 * Toggles the Lashing Status view in the active window. A view that is absent, or present but not
 * focused as the active part, is handed to ShowViewAction. A view that is the active part is
 * minimized and recorded in the window's table under its title. Activator.createFastView ends each
 * run.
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

public class ActionHandlerLashing extends AbstractHandler implements IHandler {
    public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "Lashing Status";
		String sId = "com.evratia.client.plan.stability.view.ViewDeckLashing";

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		// The table is fetched by the window's toString() and shared through Activator. Its title
		// key is cleared before any branch is taken.
		Hashtable<String,IViewReference> map = Activator.getFastView(window.toString());

		map.remove(sHead);

		if(thisView == null){// 現在の画面がない場合
			new ShowViewAction(window, sHead, sId, false).run();
		} else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().getActivePart().getSite().getId();

			// Equal trimmed ids mean the user is already in this view, so the second call
			// minimizes the view rather than showing it again.
			if(Views.trim().equals(thisView.getId().trim())){
				if (thisView != null) {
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
