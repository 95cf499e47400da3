/*
 * Command handler that runs an Excel export action for a workbench window.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.ExcelExportAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerExport extends AbstractHandler implements IHandler {

	/**
	 * The window is read once, when the handler object is created, and each execution reuses it.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new ExcelExportAction(window).run();
		return null;
	}



}
