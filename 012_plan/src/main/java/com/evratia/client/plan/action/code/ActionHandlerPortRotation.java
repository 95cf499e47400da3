/*
 * Handles the Port Rotation command. The user's edit permission is written to PortRotationView,
 * and then the Port Rotation view is shown, re-shown or minimized depending on whether it is open
 * and whether it is the active part. The "Port Rotation" entry in the window's table from
 * Activator is removed up front and put back only on the minimize path. Activator.createFastView
 * is called for the window afterwards in every case.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.code.view.PortRotationView;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPortRotation extends AbstractHandler implements IHandler {
	@SuppressWarnings("restriction")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		boolean result = true;
		
		// When the client is not standalone, result becomes AuthorityChecker's answer for this
		// command id and user id; otherwise it remains true.
		if(!CorePlugin.getClient().isbStandAlone()){
			result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		}
		PortRotationView.isCanUpdate = result;
		
		String sHead = "Port Rotation";
		String sId = "com.evratia.client.code.view.PortRotation";
		IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = win.getActivePage().findViewReference(sId); // activePage점검요망
		Hashtable<String, IViewReference> map = Activator.getFastView(win.toString());
		
		// Removing the entry first keeps the table from holding a reference left over from an
		// earlier run unless this run minimizes the view again.
		map.remove(sHead); // 기존의 fastView map을 삭제함.
		
		if (thisView == null) { // 보이고 있지 않은 상태
			ShowViewAction sve = new ShowViewAction(win, sHead, sId, false);
			sve.run();
		} else { // 보고 있는 상태 ==> FastView로 바꾸어줌...
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();

			// Trimmed id equality means the Port Rotation view is the currently active part, which
			// selects minimizing over showing.
			if (Views.trim().equals(thisView.getId().trim())) {

				if (thisView != null) {
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					map.put(sHead, thisView);
					Activator.getFastView(win.toString()).put(sHead, thisView); // fastview를
																			// hashmap에
																			// 저장
				}
			} else {
				ShowViewAction sve = new ShowViewAction(win, sHead, sId, false);
				sve.run();
			}
		}
		// This is reached after each branch, including the open and re-show paths where the entry
		// was only removed.
		Activator.createFastView(win.toString());
		return null;
	}
}
