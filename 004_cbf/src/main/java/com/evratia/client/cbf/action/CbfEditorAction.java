/*
 * View action delegate that, when run, opens and focuses a view in the window of the view it is
 * attached to, passing any failure to the shared exception handler.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class CbfEditorAction implements IViewActionDelegate {
	/**
	 * Set only in init; it stays null if the view or its site was missing, and run then does
	 * nothing.
	 */
	private IWorkbenchWindow window;

	@Override
	public void init(IViewPart view) {
		if (view != null && view.getSite() != null) {
			this.window = view.getSite().getWorkbenchWindow();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void run(IAction action) {
		if (window != null) {
			try {
				// showView creates the view if needed and returns it, and setFocus then moves
				// keyboard focus into it.
				window.getActivePage().showView("clt.oasis.client.cbf.ui.part.CreateCBF").setFocus();
			} catch (PartInitException e) {
				// The exception's message serves as the key for Messages.getString, and the
				// resulting text goes to the handler together with the exception.
				String msg = Messages.getString(e.getMessage());
				ExceptionHandler.handleException(msg, e);
			}
		}
	}
}
