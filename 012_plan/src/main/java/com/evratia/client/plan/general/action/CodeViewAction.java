/*
 * Workbench action that opens its assigned view, either as a new secondary instance on each run or
 * as the single shared instance.
 */
package com.evratia.client.plan.general.action;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.message.Messages;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * An action that opens the assigned view.
 */
public class CodeViewAction extends ShowViewAction {
	
	public CodeViewAction(IWorkbenchWindow window, String label, String viewId, boolean bmulti) {
		super(window, label, viewId, bmulti);
	}
	
	/**
	 * Runs this action; opens the presently assigned view
	 */
	@Override
	public void run() {
		if (window != null) {
			try {
				// Copies the tooltip text into the inherited list field before the view is opened.
				list = getToolTipText();
				if ( bmulti) {
					// The inherited counter becomes the secondary id and then increments, so every
					// run in multi mode opens a separate view instance.
					window.getActivePage().showView(viewId, Integer.toString(instanceNum++), IWorkbenchPage.VIEW_ACTIVATE);
				} else { 
					window.getActivePage().showView(viewId);
				}
			} catch (PartInitException e) {
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			}
		}
	}

}
