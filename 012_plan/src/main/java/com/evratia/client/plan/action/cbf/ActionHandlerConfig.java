/*
 * Handles a command by opening the CBF configuration dialog, parented to the shell of the site the
 * command was run from, and returns null since the handler has no result to give.
 */
package com.evratia.client.plan.action.cbf;

import com.evratia.client.plan.cbf.dialog.CbfConfigDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerConfig extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Shell shell = HandlerUtil.getActiveSite(event).getShell();
		
		CbfConfigDialog dialog = new CbfConfigDialog(shell);
		dialog.open();

		return null;
	}

}
