/*
 * Opens the plan print dialog as a child of the active workbench window's shell when the command
 * runs, and returns null as the command result.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.print.view.PlanPrintDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPlanPrint extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlanPrintDialog planPrintDialog = new PlanPrintDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		planPrintDialog.open();
		return null;
	}
}
