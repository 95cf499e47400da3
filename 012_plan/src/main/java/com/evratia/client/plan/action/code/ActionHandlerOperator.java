/*
 * Runs when the Operator Code command fires: it stores the user's edit permission on
 * OperatorCodeView, then either opens the view or, if the view is already the active part,
 * minimizes it. The table from Activator.getFastView is keyed by the window's string form. It
 * loses its "Operator Code" entry first and gets that entry back only on the minimize path.
 * Activator.createFastView then runs for that window on every path.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.code.view.OperatorCodeView;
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

public class ActionHandlerOperator extends AbstractHandler implements IHandler {
	@SuppressWarnings("restriction")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		boolean result = true;
		
		// Only a non-standalone client asks AuthorityChecker, passing this command id and the
		// logged-in user's id; a standalone client keeps the default true.
		if(!CorePlugin.getClient().isbStandAlone()){
			result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		}
		// This is assigned before any view work, so the static flag holds the new value whichever
		// branch runs below.
		OperatorCodeView.isCanUpdate = result;
		
		String sHead = "Operator Code";
		String sId = "com.evratia.client.code.view.OperatorCode";
		IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = win.getActivePage().findViewReference(sId); // activePage점검요망
		Hashtable<String, IViewReference> map = Activator.getFastView(win
				.toString());
		map.remove(sHead); // 기존의 fastView map을 삭제함.
		
		if (thisView == null) { // 보이고 있지 않은 상태
			ShowViewAction sve = new ShowViewAction(win, sHead, sId, false);
			sve.run();
		} else { // 보고 있는 상태 ==> FastView로 바꾸어줌...
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			// Both ids are trimmed before comparing. A match means the Operator Code view is the
			// active part, so it is minimized rather than shown again.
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
		Activator.createFastView(win.toString());
		return null;
	}
}
