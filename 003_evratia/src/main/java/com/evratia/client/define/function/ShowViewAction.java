package com.evratia.client.define.function;

import com.evratia.client.define.view.ProfileStatusView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class ShowViewAction extends Action {
	
	protected final IWorkbenchWindow window;
	protected final String viewId;
	protected int instanceNum = 0;
	protected boolean bmulti;
	
	/**
	 * Shared by all instances; holds the tooltip of the action that ran last.
	 */
	public static String list;
	
	public ShowViewAction(IWorkbenchWindow window, String label, String viewId, boolean bmulti) {
		this.window = window;
		this.viewId = viewId;
		this.bmulti = bmulti;
		setText(label);
		// The id is used to refer to the action in a menu or toolbar
		setId("Open View");
		// Associate the action with a pre-defined command, to allow key
		// bindings.
		setActionDefinitionId("Open View");
	}

	@Override
	public void run() {
		if (window != null) {
			try {
				list = getToolTipText();
				// In multi mode the counter gives each run a new secondary id, so a new view
				// instance opens every time.
				if( bmulti ) {
					window.getActivePage().showView(viewId, Integer.toString(instanceNum++),
						IWorkbenchPage.VIEW_ACTIVATE).setFocus();	
				}
				else {
					window.getActivePage().showView(viewId).setFocus();
				}
				// Reached only when the view opened; a PartInitException leaves the menu unmarked.
				ProfileStatusView.getInstance().setSelectedMenu(viewId, true);
			} catch (PartInitException e) {
			}
		}
	}
}
