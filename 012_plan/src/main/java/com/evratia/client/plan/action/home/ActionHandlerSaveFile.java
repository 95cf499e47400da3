/*
 * Closes the Activator's new-window shell and then runs a SavePlanAction bound to the active
 * workbench window; a fresh action is created on each execution, and the handler returns null.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.file.convert.SavePlanAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveFile extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Activator.closeNewWindowShell();
		new SavePlanAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).run();
		return null;
	}
}
