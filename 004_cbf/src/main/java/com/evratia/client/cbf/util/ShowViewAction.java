/*
 * Opens a workbench view by id in the window's active page and gives it focus. With bmulti, each
 * run passes a new secondary id taken from a counter, so every run opens another instance.
 */
package com.evratia.client.cbf.util;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * Action that opens a view, optionally as a new instance each time.
 */
public class ShowViewAction extends Action {
	private static Logger log = Logger.getLogger(ShowViewAction.class);

	protected final IWorkbenchWindow window;

	protected final String viewId;

	protected int instanceNum = 0;

	protected boolean bmulti;

	/**
	 * Static and so shared by all instances: each run stores the running action's tooltip here
	 * before opening the view.
	 */
	public static String list;

	/**
	 * @param window
	 *            the window
	 * @param label
	 *            the action label
	 */
	public ShowViewAction(IWorkbenchWindow window, String label, String viewId,
			boolean bmulti) {

		this.window = window;
		this.viewId = viewId;
		this.bmulti = bmulti;
		setText(label);
		setId("Open View");
		setActionDefinitionId("Open View");
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		
		if (window != null) {
			try {
				this.list = this.getToolTipText();
				
				if (bmulti) {
					// Secondary ids run 0, 1, 2 and so on, separately for each action.
					IViewPart viewPart = window.getActivePage().showView(viewId,
							Integer.toString(instanceNum++),
							IWorkbenchPage.VIEW_ACTIVATE);
					viewPart.setFocus();
				} else {
					IViewPart viewPart = window.getActivePage().showView(viewId);
					viewPart.setFocus();
				}
			} catch (PartInitException e) {
				// A failure to open is only logged, and run returns normally.
				log.error(e);
			}
		}
	}
}
