/*
 * Guards the simulation action behind an update-authority check for the command that fired. A
 * permitted user gets WgtSimulationAction run against the active workbench window, and anyone else
 * gets an information dialog.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.ui.dialog.WgtSimulationAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerAverageRun extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		// The check runs on every call, with no stand-alone shortcut, and is keyed by this
		// command's id and the current user's id.
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
		if(result) {
			new WgtSimulationAction(HandlerUtil.getActiveWorkbenchWindow(event)).run();	
		}
		else {
			// No parent shell or image; a single OK button at index 0, which is also the default.
			MessageDialog dialog = new MessageDialog(null, "Check Authoirty", null,
					"You don't have update authority. Please contact to your authority manager.",MessageDialog.INFORMATION,new String [] {"OK"}, 0);
			dialog.open();	
		}
		return null;
	}
}
