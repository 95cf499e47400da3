/*
 * Toggles the Shift Order List view, registered under the heading "Shifting Order List". It is
 * shown through ShowViewAction when absent or unfocused, and minimized and recorded in the
 * window's fastview table when it already has focus. The table is keyed by window.toString(), and
 * createFastView runs for that key after either branch.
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
 * Shifting >  Shift Order List 기능 실행 시 fastview 설정을 적용하는 핸들러 <br>
 *
 */
public class ActionHandlerShiftingList extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String sHead = "Shifting Order List";
		String sId = "com.evratia.client.plan.shift.ui.part.ShiftingOrderView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		// Dropping the heading's entry up front means no earlier mapping survives when the view is
		// shown rather than minimized.
		map.remove(sHead);
		
		if(thisView == null) {
			ShowViewAction letAction = new ShowViewAction(window, sHead, sId, false);
			letAction.run();
		}
		else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			// Only the view that currently holds focus is minimized; an open but unfocused view is
			// brought forward instead.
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
