/*
 * Action built with a label, the fill.png image and the open-view command id, bound to a workbench
 * window and a view id.
 */
package com.evratia.client.plan.general.action;

import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * An action bound to a view of the workbench window.
 */
public class ShowStandaloneViewAction extends Action {

	private final IWorkbenchWindow window;
	
	private final String viewId;
	
	public ShowStandaloneViewAction(IWorkbenchWindow window, String label, String viewId) {
		
		// Track window
		this.window = window;		
		
		// viewId
		this.viewId = viewId;
		
		setText(label);
		// Setting the action definition id to the open-view command lets key bindings for that
		// command trigger this action.
		setId(ICommandIds.CMD_OPEN_VIEW);
		setActionDefinitionId(ICommandIds.CMD_OPEN_VIEW);
		setImageDescriptor(ResourceImages.getImageDescriptor("fill.png"));
	}
	
	@Override
	public void run() {
		if (window != null) {
		}
	}
	
}
