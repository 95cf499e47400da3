/*
 * Command handler that opens ConfigEvaluationDialog on the shell of the site that issued the
 * command. A fresh dialog is built each time, and null is returned after open returns.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.tool.dialog.ConfigEvaluationDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerEvaluationDefine extends AbstractHandler implements IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveSite(event).getShell();
		ConfigEvaluationDialog dialog = new ConfigEvaluationDialog(shell);
		dialog.open();
		return null;
	}
}
