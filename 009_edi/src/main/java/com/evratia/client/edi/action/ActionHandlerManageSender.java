/*
 * Command handler that runs SenderMgtAction for the active workbench window. The write flag it
 * passes comes from AuthorityChecker, checked against this event's command id and the user held by
 * the common Activator, so the permission follows whichever command id the handler is bound to.
 */
package com.evratia.client.edi.action;

import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.edi.ui.action.SenderMgtAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerManageSender extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String cmdId = event.getCommand().getId();
		boolean isCanWrite = AuthorityChecker.isCanUpdate(cmdId, Activator.getUSER());
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		SenderMgtAction senderMgtAction = new SenderMgtAction(window, isCanWrite);
		senderMgtAction.run();
		return null;
	}
}
