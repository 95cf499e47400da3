/*
 * Opens the sender management action in the active workbench window. It passes a flag that says
 * whether the current user may update under this command's id, so the same screen can be reached
 * without update rights.
 */
package com.evratia.client.plan.action.edi;

import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.edi.ui.action.SenderMgtAction;
import com.evratia.client.plan.common.control.OasisDataManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerManageSender extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Menu 클릭시 CommandId 가져오는 부분
		String commandId = event.getCommand().getId();
		// The flag is computed before the window is fetched; if the user lookup fails, nothing is
		// opened.
		boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());

		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		new SenderMgtAction(workbenchWindow, result).run();

		return null;
	}

}
