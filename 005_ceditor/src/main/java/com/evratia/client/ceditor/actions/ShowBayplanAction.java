/*
 * Action that opens or brings forward a bay plan view for one file in the window's active page,
 * using the file's path and name as the view's secondary id.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class ShowBayplanAction  extends Action {
	  
	protected final IWorkbenchWindow window;
	
	protected String filePath;

	protected String fileName;

	public ShowBayplanAction(IWorkbenchWindow window, String filePath, String fileName) {
		this.window = window;
		this.filePath = filePath;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		try {
			// The secondary id keeps one view instance per file: showing the same id again reuses
			// and activates that view. For example, path "plans" and name "a.bay" give the id
			// "plans/a.bay".
			window.getActivePage().showView(
					"com.evratia.client.ceditor.ui.view.BayPlanView",
					filePath + "/" + fileName, IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
}
