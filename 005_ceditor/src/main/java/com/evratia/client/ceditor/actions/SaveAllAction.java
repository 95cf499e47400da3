/*
 * Saves every open BayPlanView in the active page in one pass, on the UI thread through syncExec,
 * with no confirmation, no save check and no message.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;

public class SaveAllAction extends Action {
	protected final IWorkbenchWindow window;

	/**
	 * Initilize SaveAllAction
	 * 
	 * @param window
	 *            WorkbenchWindow
	 */
	public SaveAllAction(IWorkbenchWindow window) {
		super(Messages.SaveAllAction_0, ResourceImages
				.getImageDescriptor("save_all.ico"));
		this.window = window;
	}

	public void run() {
		Display display = Display.getDefault();
		if (display != null) {
			final Runnable runner = new Runnable() {
				public void run() {
					Shell parent = display.getActiveShell();
					IViewReference[] views = window.getActivePage().getViewReferences();
					for (int i = 0; i < views.length; i++) {
						// Only instantiated BayPlanViews are saved. getView(false) returns null
						// for a view that has not been restored, and other view types are skipped.
						final IViewPart viewPart = views[i].getView(false);
						if (!(viewPart instanceof BayPlanView))
							continue;
						final BayPlanView bayplanView = (BayPlanView)viewPart;
						// Every view goes through FileManager code 2, whatever its file ending.
						// The document is passed in the static FileManager.bayplanDoc field, which
						// is set again just before each call, so each runAction sees its own
						// view's document.
						BayplanDoc bayplanDoc = bayplanView.getBayplanDoc();
						String filePath = bayplanDoc.getFilePath();
						String fileName = bayplanDoc.getFileName();
						FileManager.bayplanDoc = bayplanDoc;
						FileManager.getInstance().runAction(parent,2, filePath, fileName);
						// The changed flag is cleared once runAction returns for this view.
						bayplanView.setContentChanged(false);
					}
				}
			};
			display.syncExec(runner);
		}
	}
}
