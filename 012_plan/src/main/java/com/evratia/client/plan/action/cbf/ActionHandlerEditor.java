/*
 * Shows the CBF editor view or, when it is already the active part, minimizes it into the window's
 * fast view map, as the other view handlers here do. Before that, the user's update authority for
 * this command is written to a static flag on the editor view class. Each time the view is shown
 * it is handed the schedule CbfUtils holds, which the plan handler stores after a schedule is
 * picked.
 */
package com.evratia.client.plan.action.cbf;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.cbf.ui.part.CbfUtils;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.common.functions.ShowViewAction;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerEditor extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String commandId = event.getCommand().getId();
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		// Set before any branch, so the flag is current whether the view is shown, minimized or
		// shown again.
		CbfEditorView.isCanUpdate = result;
		
		String sHead = "CBF Editor";
		String sId = "com.evratia.client.cbf.ui.view.CbfEditorView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		
		if (thisView == null) {
			new ShowViewAction(window, sHead, sId, false).run();
			
			// findView is called after run() so the cast gets the instance just opened; this
			// lookup is reached only on paths that show the view.
			CbfEditorView view = (CbfEditorView) window.getActivePage().findView(sId);
			// Gives the shown view the CBF chosen in the CBF OPEN dialog (New Plan), null when none is.
			view.setComposite_seek(CbfUtils.getCbfShedule());
			
		}
		else {
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			if (Views.trim().equals(thisView.getId().trim())) {
				if (thisView != null) 
				{
			        thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
			        map.put(sHead, thisView);
			        Activator.getFastView(window.toString()).put(sHead, thisView);
				}
			} else {
				new ShowViewAction(window, sHead, sId, false).run();
				
				CbfEditorView view = (CbfEditorView) window.getActivePage().findView(sId);
				view.setComposite_seek(CbfUtils.getCbfShedule());
			}
		}
		
		Activator.createFastView(window.toString());
			

		return null;
	}

}
