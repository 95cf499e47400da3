/*
 * Toggles the Single Bay view for each window. A first invocation, or one while another part has
 * focus, shows it through ShowViewAction. An invocation while it has focus minimizes it and maps
 * the heading "Single Bay" to its reference in the Activator fastview table for the window.
 * createFastView is called for the window key at the end.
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
 * Single Bay 기능 실행 시 fastview 설정을 적용하는 핸들러 <br> 
 *
 */
public class ActionHandlerSingleBay extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String sHead = "Single Bay";
		String sId = "com.evratia.client.plan.vessel.bay.ui.part.SingleBayView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// A null reference means the view is not open in the active page, so the first branch
		// shows it.
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		
		if(thisView == null) {
			ShowViewAction letAction = new ShowViewAction(window, sHead, sId, false);
			letAction.run();
		}
		else {
			// The ID of whichever part has focus, read fresh from the workbench.
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			if(Views.trim().equals(thisView.getId().trim())) {
				if(thisView != null) {
					
					
					// The mapping is recorded only after the view is minimized, so a failure there
					// leaves no entry.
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
