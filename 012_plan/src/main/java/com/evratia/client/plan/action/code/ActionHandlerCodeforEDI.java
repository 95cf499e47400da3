/*
 * Shows the Code For EDI view from a command, or minimizes it when it is already the active part.
 * Before showing it, the handler sets the view's static update flag: true in stand-alone mode,
 * otherwise the result of AuthorityChecker for this command id and user.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.code.view.CodeforEDIView;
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

public class ActionHandlerCodeforEDI extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		boolean result = true;
		if(!CorePlugin.getClient().isbStandAlone()) 
			result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		// Assigned before either ShowViewAction call, so the view sees this run's permission once
		// it opens.
		CodeforEDIView.isCanUpdate = result;
		String sHead = "Code For EDI";
		String sId = "com.evratia.client.code.view.CodeForEDI";
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		if (thisView == null) {
			new ShowViewAction(window, sHead, sId, false).run();
		}else{
			String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
			// Example: the user presses the command while Code For EDI has focus; the ids match,
			// the view is minimized and the table gets "Code For EDI" mapped to its reference.
			// With another part active, the view is shown instead and stays out of the table.
			if(Views.trim().equals(thisView.getId().trim())) {
				if (thisView != null) {
					
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					map.put(sHead, thisView);
					
					Activator.getFastView(window.toString()).put(sHead, thisView);
				}
			}else {
				new ShowViewAction(window, sHead, sId, false).run();
			}
		}
		Activator.createFastView(window.toString());
		return null;
	}
}
