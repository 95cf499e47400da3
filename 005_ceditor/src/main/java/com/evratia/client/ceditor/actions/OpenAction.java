/*
 * run asks for an XML file in the directory kept under the ceditor.xml.path preference and hands
 * it to the static open, which OpenAscAction also uses for ASC files. open has FileManager read
 * the file into its static bayplanDoc and passes that document to the view.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.common.FileManager;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.exception.ExceptionHandler;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * Opens a bay plan file (XML) chosen in a file dialog in a new, activated BayPlanView named by the
 * file.
 */
public class OpenAction extends Action {

	protected final IWorkbenchWindow window;

	public OpenAction(IWorkbenchWindow window) {
		super(Messages.OpenAction_0);
		this.window = window;
	}

	public void run() {
		IPreferenceStore store = Activator.getDefault().getPreferences();

		FileDialog dlg = new FileDialog(window.getShell(), SWT.OPEN);
		dlg.setFilterPath(store.getString("ceditor.xml.path"));
		dlg.setText(Messages.OpenAction_1);
		dlg.setFilterNames(new String[] { "XML File (*.xml)" });
		dlg.setFilterExtensions(new String[] { "*.xml" });
		// Null means the dialog was cancelled.
		if (dlg.open() == null) {
			return;
		}
		open(window, FileManager.OPEN_XML, dlg.getFilterPath(), dlg.getFileName());
	}

	/**
	 * Reads the file with the FileManager action (OPEN_XML or OPEN_ASC) and shows the document in a
	 * new BayPlanView whose secondary id is the file name.
	 */
	static void open(IWorkbenchWindow window, int actionId, String filePath, String fileName) {
		// Cleared first, so a failed read leaves null and stops here instead of showing the
		// document from an earlier open.
		FileManager.bayplanDoc = null;
		FileManager.getInstance().runAction(window.getShell(), actionId, filePath, fileName);
		if (FileManager.bayplanDoc == null) {
			return;
		}
		try {
			// The file name is the secondary view id. Opening a file with the same name again
			// brings up the view already showing that name and gives it the new document.
			BayPlanView bayplanView = (BayPlanView) window.getActivePage().showView(BayPlanView.ID, fileName, IWorkbenchPage.VIEW_ACTIVATE);
			bayplanView.setBayplanDoc(FileManager.bayplanDoc);
			bayplanView.setIsFile(true);
			bayplanView.setSaveCheckd(false);
		} catch (PartInitException e) {
			// The exception message is used as a key into the common message bundle.
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
}
