/*
 * Opens an empty bay plan document in a new BayPlanView, named from a message prefix plus the
 * current time. ExcelImportAction runs this first and then takes the active part as the view to
 * fill, so the new view must end up active.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.exception.ExceptionHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class NewAction extends Action {

    protected final IWorkbenchWindow window;
    protected static int instanceNum = 1;

    public NewAction(IWorkbenchWindow window) {     
        super(Messages.NewAction_0, ResourceImages.getImageDescriptor("editor/Editor_File_NewBayplan_s.png")); //$NON-NLS-1$
        this.window = window;
    }
    
	public void run() {
		
		//Preference Set
		IPreferenceStore store = Activator.getDefault().getPreferences();
		// The new document's folder comes from the ceditor.xml.path preference.
		String filePath = store.getString("ceditor.xml.path");
		
		// The pattern yyyy-MM-dd HH-mm-ss avoids colons so the name can serve as a file name; two
		// runs within the same second produce the same name.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
		Date currentTime = new Date();
		String sNewFile = formatter.format(currentTime);
		
		String fileName = Messages.NewAction_2 + sNewFile + ".xml";
		BayplanDoc bayplanDoc = new BayplanDoc(filePath, fileName);
		
		try {
			
			// VIEW_ACTIVATE makes the new view the active part, and using the file name as the
			// secondary id gives each plan its own view; a repeated name reuses the existing view.
			BayPlanView bayplanView = (BayPlanView) window.getActivePage().showView("com.evratia.client.ceditor.ui.view.BayPlanView", fileName, IWorkbenchPage.VIEW_ACTIVATE); //$NON-NLS-1$

			bayplanView.setBayplanDoc(bayplanDoc);
			
			bayplanView.setContentChanged(true);
			
			bayplanView.setIsFile(true);
			
			
		} catch (PartInitException e) {
			// The exception message is used as a key into the common message bundle to get the
			// text shown.
			String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return;
		}

	}

}
