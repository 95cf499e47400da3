/*
 * Command handler that opens a SetFiltersDialog on the active workbench window's shell. The shell
 * comes from PlatformUI rather than the event, and null is returned.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.tool.dialog.SetFiltersDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerFilters extends AbstractHandler implements IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new SetFiltersDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()).open();
		return null;
	}
}
