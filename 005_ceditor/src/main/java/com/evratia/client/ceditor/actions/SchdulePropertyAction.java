/*
 * Menu action that opens the schedule property dialog for the vessel schedule of the bay plan view
 * active in the window. When the dialog closes with OK, it writes the edited schedule back to that
 * view.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.dialog.SchedulePropertyDialog;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.exception.ExceptionHandler;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

public class SchdulePropertyAction extends Action {
	protected final IWorkbenchWindow window;

	public SchdulePropertyAction(IWorkbenchWindow window) {
		super(Messages.SchdulePropertyAction_0,ResourceImages
				.getImageDescriptor("BerthPlan.ico"));
		this.window = window;
	}
	
	@Override
	public void run() {
		// Without an active bay plan view there is no schedule to edit, so the action does
		// nothing.
		BayPlanView bayplanView = BayPlanView.activeIn(window);
		if (bayplanView == null)
			return;

		SchedulePropertyDialog dlg = new SchedulePropertyDialog(window.getShell());
		// The dialog starts from the view's current schedule; on Cancel the view keeps that
		// schedule unchanged.
		dlg.setVslSchedule(bayplanView.getVsl());
		try {
			if (dlg.open() == Window.OK) {
				bayplanView.setVsl(dlg.getVslSchedule());
			}
		} catch (Exception e) {
			// The exception's message text goes through the common message lookup before the
			// handler reports it together with the exception.
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return;
		}
	}

}
