/*
 * The window is kept from construction, while the active part is looked up on each run. The same
 * action therefore serves whichever BayPlanView is active when it fires.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.BayPlanView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Opens the replace dialog of the active BayPlanView; does nothing when another part is active.
 */
public class ReplaceAction extends Action {
	protected final IWorkbenchWindow window;

	public ReplaceAction(IWorkbenchWindow window) {
		super(Messages.ReplaceAction_0);
		setToolTipText(Messages.ReplaceAction_1);
		this.window = window;
	}

	public void run() {
		if (window.getActivePage().getActivePart() instanceof BayPlanView) {
			((BayPlanView) window.getActivePage().getActivePart()).runReplaceAction();
		}
	}
}
