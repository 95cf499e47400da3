/*
 * Closes the Activator's new-window shell and then runs an OpenTankAction with the active window's
 * shell as its parent; no views are closed here and the ribbon title is not touched.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.file.convert.OpenTankAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenTankFile extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Activator.closeNewWindowShell();
		new OpenTankAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()).run();
		return null;
	}
}
