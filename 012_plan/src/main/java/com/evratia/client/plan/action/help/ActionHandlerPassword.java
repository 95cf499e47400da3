/*
 * Delegates to ActionChangePassword, which is built for the active workbench window and run at
 * once each time the command executes; the handler keeps no state and returns null.
 */
package com.evratia.client.plan.action.help;

import com.evratia.client.plan.action.tool.ActionChangePassword;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPassword extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new ActionChangePassword(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).run();
		return null;
	}
}
