/*
 * Command handler that creates an EMailAction for the active workbench window and runs it
 * immediately; the action is not kept between calls, no permission check is made, and null is
 * returned.
 */
package com.evratia.client.edi.action;

import com.evratia.client.edi.ui.action.EMailAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSendEDIbyEmail extends AbstractHandler implements IHandler {
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		new EMailAction(window).run();
		return null;
	}
}
