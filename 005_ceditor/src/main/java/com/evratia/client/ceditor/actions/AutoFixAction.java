/*
 * An action with a localized label and the auto_fix.ico image that keeps the workbench window it
 * was given; it defines no run() of its own, so it inherits Action's default.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class AutoFixAction extends Action {

	protected final IWorkbenchWindow window;
	
	public AutoFixAction(IWorkbenchWindow window) {
		super(Messages.AutoFixAction_0, ResourceImages.getImageDescriptor("auto_fix.ico"));
		this.window = window;
	}

}
