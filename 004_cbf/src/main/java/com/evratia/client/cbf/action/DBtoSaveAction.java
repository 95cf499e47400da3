/*
 * Action that asks the open editor view to save all of its data, showing an error dialog if
 * anything fails.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.widget.common.message.MessageHandler;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * DB to Save
 */
public class DBtoSaveAction extends Action {
	private static Logger log = Logger.getLogger(DBtoSaveAction.class);
	/**
	 * Captured when the action is constructed, so lookups and messages use the window that was
	 * active at that moment.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public DBtoSaveAction() {

	}

	@Override
	public void run() {
		try {
			// findView returns null when the view is not open; the exception that follows is
			// caught below and reported as a system error.
			final CbfEditorView uiView = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");

			uiView.specialComposite.AllSave("");

		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [ "+e.toString()+" ]", "ERROR");
		}

	}
}
