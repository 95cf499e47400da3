/*
 * Toggles one of two longitudinal stress views. OasisDataManager.isOldLogic decides which view id
 * is used, while the title is the same for both. Before anything touches the window,
 * StabilityManager must report valid Bonjean data. Without it, a warning message is shown and the
 * handler returns with the view and the fast-view table unchanged. After that check, the handler
 * follows the same show-or-minimize toggle as the other stability views and ends with
 * Activator.createFastView.
 */
package com.evratia.client.plan.action.stab;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.control.StabilityManager;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerLongStress extends AbstractHandler implements IHandler {
    public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "";
		String sId = "";

		// The flag picks only the id. Because the title is identical for both, the table entry is
		// the same whichever form is open.
		if(OasisDataManager.isOldLogic()) {
			sId = "com.evratia.client.plan.stability.view.LongStressFormOld";
			sHead = "Longitudinal Stress";
		} else {
			sHead = "Longitudinal Stress";
			sId = "com.evratia.client.plan.stability.view.LongStressForm";
		}
		
		// The check comes before the table is touched, so an early return leaves any stored title
		// entry in place.
		if(!isExistValidBonjean()) {
			PlanMessageHandler.handleMessage(5, "plan.warning.stability.no.exist.bonjean", "Warning");
			return null;
		}

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		Hashtable<String,IViewReference> map = Activator.getFastView(window.toString());

		// The title key is cleared before branching, so it is set again only if this run minimizes
		// the view.
		map.remove(sHead);

		if(thisView == null){// 現在の画面がない場合
			new ShowViewAction(window, sHead, sId, false).run();
		} else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().getActivePart().getSite().getId();

			// Trimmed ids match only when the chosen form is the active part. For example, with
			// the old-logic form focused and the flag still set, it is minimized.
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

	/**
	 * This delegates to the object returned by StabilityManager.getcalStability(), and its result
	 * gates the whole handler.
	 */
	private boolean isExistValidBonjean() {
		return StabilityManager.getcalStability().isExistValidBonjean();
    }
}
