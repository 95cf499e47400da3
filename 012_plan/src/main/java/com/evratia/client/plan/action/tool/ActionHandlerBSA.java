/*
 * Command handler that opens a TestDialog with SWT.NONE style on the shell of the site that issued
 * the command. A new dialog is created for each execution, and null is returned after open
 * returns.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.dialog.TestDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerBSA extends AbstractHandler implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveSite(event).getShell();
		TestDialog dialog = new TestDialog(shell, SWT.NONE);
		dialog.open();
		return null;
	}
}
