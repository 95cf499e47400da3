/*
 * Opens the weight configuration dialog, ConfigWeightDialog, on the shell of the site that was
 * active when the command fired. The dialog's return code is ignored and the handler returns null.
 */
package com.evratia.client.plan.action;

import com.evratia.client.plan.preference.dialog.ConfigWeightDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerWeight extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Shell shell = HandlerUtil.getActiveSite(event).getShell();
		ConfigWeightDialog dialog = new ConfigWeightDialog(shell);
		dialog.open();
		
		return null;
	}

}
