/*
 * Command handler that runs a new VerifyDialogAction bound to the workbench window that sent the
 * command. The window is taken from the event rather than from PlatformUI, and the handler returns
 * null.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.general.dialog.VerifyDialogAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerBayPlan extends AbstractHandler implements IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new VerifyDialogAction(HandlerUtil.getActiveWorkbenchWindow(event))
				.run();
		return null;
	}
}
