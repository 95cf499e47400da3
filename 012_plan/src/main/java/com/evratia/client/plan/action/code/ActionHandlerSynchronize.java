/*
 * Runs the local database sync through the DataSyncAction singleton and reports the outcome in an
 * information dialog with no parent shell.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.code.action.DataSyncAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;

public class ActionHandlerSynchronize extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			DataSyncAction.getInstance().syncLocalDatabase();
		} catch (Exception e) {
			// Any exception from the sync lands here; the failure message is shown, and the method
			// returns before the success dialog.
			MessageDialog.openInformation(null, "Information", "Synchronization failed.");
			return null;
		}
		MessageDialog.openInformation(null, "Information", "Synchronization succeeded.");
		return null;
	}

}
