/*
 * Toggles the Vessel Manager view from a command. It is shown through ShowViewAction when it is
 * not open or does not have focus, and minimized and recorded under "Vessel Manager" in the
 * per-window fastview table when it does. The table comes from Activator, keyed by
 * window.toString(), and createFastView is called for that key afterwards.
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
 * 
 * Create locatin 의 vessel manage 를 클릭했을 때 fastView 설정을 적용하는 핸들러 <br>
 *
 */
public class ActionHandlerVesselManage extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String sHead = "Vessel Manager";
		String sId = "com.evratia.client.plan.vessel.side.ui.part.VesselManagerView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		// Removing first means only the minimize branch below leaves a mapping in place.
		map.remove(sHead);
		
		if(thisView == null) {
			ShowViewAction letAction = new ShowViewAction(window, sHead, sId, false);
			letAction.run();
		}
		else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			if(Views.trim().equals(thisView.getId().trim())) {
				if(thisView != null) {
					
					
					// Collapses the focused view before its reference is stored; the local map and
					// a fresh getFastView lookup both receive the same entry.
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
