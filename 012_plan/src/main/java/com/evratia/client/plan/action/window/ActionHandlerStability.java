/*
 * Opens the stability print dialog. Its parent is the shell of the active site taken from the
 * execution event, not the workbench window.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.print.view.StabilityPrintDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerStability extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveSite(event).getShell();
		
		StabilityPrintDialog stabilityDialog = new StabilityPrintDialog(shell);
		stabilityDialog.open();
		
		return null;
	}
}
