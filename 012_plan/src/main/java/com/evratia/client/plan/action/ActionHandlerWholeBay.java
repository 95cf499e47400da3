/*
 * Toggles the Whole Bay view. ShowViewAction opens or raises it when it is missing or unfocused,
 * while a call with the view focused minimizes it and records it under "Whole Bay" in the
 * Activator fastview table for this window. The table is keyed by window.toString(), and
 * createFastView is called with the same key once the branch finishes.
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

/**
 * Whole Bay 기능 실행 시 fastview 설정을 적용하는 핸들러 <br> 
 *
 */
public class ActionHandlerWholeBay extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		String sHead = "Whole Bay";
		String sId = "com.evratia.client.plan.vessel.wholebay.ui.WholeBayView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// findViewReference returns null when the view is not open in the active page, which
		// selects the show branch.
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		
		if(thisView == null) {
			ShowViewAction letAction = new ShowViewAction(window, sHead, sId, false);
			letAction.run();
		}
		else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			// Example: if the view is open and focused it is minimized; if it is open behind
			// another part it is shown.
			if(Views.trim().equals(thisView.getId().trim())) {
				if(thisView != null) {
					
					
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					
					map.put(sHead, thisView);
					Activator.getFastView(window.toString()).put(sHead, thisView);
					
				}
			}
			else {
				ShowViewAction letAction = new ShowViewAction(window, sHead, sId, false);
				letAction.run();
			}
		}
		
		Activator.createFastView(window.toString());
		
		return null;
	}
	
}
