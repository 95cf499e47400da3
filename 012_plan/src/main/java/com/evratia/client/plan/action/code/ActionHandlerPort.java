/*
 * Opens the Port Code view in the active workbench window, or minimizes it when it is already the
 * focused part, after setting PortCodeView's update flag from the user's permission. The window's
 * view table, fetched from Activator by the window's string form, is cleared of the "Port Code"
 * key before the branch runs. The key is stored again only when the view gets minimized, and
 * Activator.createFastView closes every path.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.code.view.PortCodeView;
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

public class ActionHandlerPort extends AbstractHandler implements IHandler {

	@SuppressWarnings("restriction")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		boolean result = true;
		
		// In standalone mode no permission lookup happens and the flag stays true.
		if(!CorePlugin.getClient().isbStandAlone()){
			result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		}
		PortCodeView.isCanUpdate = result;

		String sHead = "Port Code";
		String sId = "com.evratia.client.code.view.PortCode";
		IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = win.getActivePage().findViewReference(sId); // activePage점검요망
		Hashtable<String, IViewReference> map = Activator.getFastView(win.toString());

		// Because the entry is cleared first, after this call "Port Code" is in the table only if
		// the minimize branch below stored it.
		map.remove(sHead); // 기존의 fastView map을 삭제함.
		
		if (thisView == null) { // 보이고 있지 않은 상태
			ShowViewAction sve = new ShowViewAction(win, sHead, sId, false);
			sve.run();
		} else { // 보고 있는 상태 ==> FastView로 바꾸어줌...
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			if (Views.trim().equals(thisView.getId().trim())) {
				if (thisView != null) {
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					map.put(sHead, thisView);
					Activator.getFastView(win.toString()).put(sHead, thisView); // fastview를 hashmap에 저장
				}
			} else {
				// The view exists on the page but another part is active, so it is shown again
				// instead of being minimized.
				ShowViewAction sve = new ShowViewAction(win, sHead, sId, false);
				sve.run();
			}
		}

		Activator.createFastView(win.toString()); //항상 fast View로 만들어줌....

		return null;
	}

}
