/*
 * Opens the dialog for a new CBF list, but only for a user whose id passes the update authority
 * check for this command id. Users without it get an information box asking them to contact their
 * authority manager, and a standalone client gets a notice instead of the dialog.
 */
package com.evratia.client.plan.action.cbf;

import com.evratia.client.cbf.ui.dialog.NewCbfListDialog;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.common.control.OasisDataManager;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerNewCbf extends AbstractHandler implements IHandler {

	private static Logger log = Logger.getLogger(ActionHandlerNewCbf.class);
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String commandId = event.getCommand().getId();
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		
		if (result) {
			try {
				// The standalone check comes first, so even an authorised user sees only the
				// notice there.
				if (CorePlugin.getClient().isbStandAlone()) {
					MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
							, "OPUS Stowage - StandAlone", "[StandAlone] when you do not have permission!");
				}
				else {						
					OasisDataManager.getInstance();
					NewCbfListDialog nCDialog = 
						new NewCbfListDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() , SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, OasisDataManager.getIndicator());
					nCDialog.open();
				}
			} catch (Exception e) {
				log.error(e);
				return null;
			}
		}
		else {
			MessageDialog qDialog = new MessageDialog(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(),
					"Check Authoirty", null,
					"You don't have update authority. Please contact to your authority manager.",
					MessageDialog.INFORMATION, new String[] { "OK" }, 0);
			qDialog.open();
		}
		return null;
	}

}
