/*
 * Handles "open plan view". It shows the plan view in the active page under a fresh secondary id
 * from the Activator counter, so every run opens another instance instead of reusing one. If the
 * view fails to start, the error is logged.
 */
package com.evratia.client.opti.command;

import com.evratia.client.opti.Activator;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens a new plan view (com.evratia.client.opti.view.CreateModelView) under the next secondary
 * id, in the active workbench window. Always returns null.
 */
public class CreatePlanViewHandler extends AbstractHandler implements IHandler {

	private static Logger log = Logger.getLogger(CreatePlanViewHandler.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try {
			window.getActivePage().showView("com.evratia.client.opti.view.CreateModelView",
					Activator.getCreateMode_instanceNum() + "", IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			// Only a view start failure is caught and logged; the user is not told.
			log.error(e);
		}
		return null;
	}
}
