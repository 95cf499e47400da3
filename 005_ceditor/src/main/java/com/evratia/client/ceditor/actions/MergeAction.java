/*
 * Runs a MergeDialog and, on OK, opens the merged containers as a new bay plan document in its own
 * view. Containers reported as conflicts are then listed in a ConflictView. The dialog's schedule,
 * merged list, disJob value and conflict list are read from it only after it closes with OK.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.dialog.MergeDialog;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.ceditor.ui.view.ConflictView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class MergeAction extends Action {

	private IWorkbenchWindow window = null;

	public MergeAction(IWorkbenchWindow window) {
		super(Messages.MergeAction_0, ResourceImages.getImageDescriptor("merge.ico"));
		this.window = window;
	}

	public void run() {
		
        MergeDialog dlg = new MergeDialog(window.getShell(), window);
		
		if (dlg.open() == Window.OK) {
			
			// These are read from the dialog after it has closed, so the dialog must keep these
			// values set after closing.
			VslSchedule skd = dlg.skd;
			LinkedHashMap<String, VContainer> cntrs = dlg.mergedList;
			ArrayList<String> errCntrs = dlg.getConflictCntrs();
			
			// A null merged list skips the new view, but the conflicts may still be shown below.
			if (cntrs != null) {
				//Preference Set
				IPreferenceStore store = Activator.getDefault().getPreferences();
				String filePath = store.getString("ceditor.xml.path");
				
				// The time uses hyphens instead of colons so that the name is usable as a file
				// name; names are unique only to the second.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
				Date currentTime = new Date();
				String sNewFile = formatter.format(currentTime);
				
				String fileName = Messages.MergeAction_2 + sNewFile + ".xml";
				BayplanDoc bayplanDoc = new BayplanDoc(filePath, fileName);
				bayplanDoc.setVslSchedule(skd);
				bayplanDoc.setCntrs(cntrs);
				
				bayplanDoc.setDisJob(dlg.disJob);
				
				try {
					
					// The file name also serves as the view's secondary id, so each merge gets its
					// own BayPlanView instance.
					BayPlanView bayplanView = (BayPlanView) window.getActivePage().showView("com.evratia.client.ceditor.ui.view.BayPlanView", fileName, IWorkbenchPage.VIEW_ACTIVATE);
					
					bayplanView.setBayplanDoc(bayplanDoc);
					
					// Marked as changed, since nothing has been written under filePath for this
					// document.
					bayplanView.setContentChanged(true);
					
					bayplanView.setIsFile(true);
					
				} catch (PartInitException e) {
					String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
					// Returning here also skips the conflict view when the merge view cannot be
					// opened.
					return;
				}
			}
			
			//Container-Booking Conflict View
			if (errCntrs != null && errCntrs.size() > 0) {
				
				try {
									
					// showView without a secondary id reuses one ConflictView, so the conflicts of
					// each merge go to the same view.
					ConflictView conflictView = (ConflictView) window.getActivePage().showView("com.evratia.client.ceditor.ui.view.ConflictView");
					conflictView.display(errCntrs);

				} catch (PartInitException e) {
					String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
					return;
				}
			}
		}

	}	

}
