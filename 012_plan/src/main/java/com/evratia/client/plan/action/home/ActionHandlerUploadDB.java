/*
 * Gates the export dialog on update authority. The command's id and the current user's id go to
 * AuthorityChecker, and only a true result closes the new-window shell and runs
 * ExportDialogAction. Otherwise, an informational message box with a single OK button tells the
 * user they lack authority.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.general.dialog.ExportDialogAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerUploadDB extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent arg) throws ExecutionException {
		String commandId = arg.getCommand().getId();
		// Unlike the history handler, this makes no stand-alone check, so the authority lookup
		// runs in every mode.
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		if(result){
			Activator.closeNewWindowShell();
			new ExportDialogAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).run();
		}else{
			// The parent shell is null; the last argument makes button 0, OK, the default button.
			MessageDialog dialog = new MessageDialog(null, "Check Authoirty", null, 
					"You don't have update authority. Please contact to your authority manager.", MessageDialog.INFORMATION, 
					new String[]{"OK"}, 0);
			dialog.open();
		}
		return null;
	}
}
