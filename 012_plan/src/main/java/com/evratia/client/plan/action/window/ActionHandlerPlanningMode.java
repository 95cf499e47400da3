/*
 * Toggles the planning mode palette. When the shell held by Activator is disposed, a new
 * PlanningModeDialog is created and opened; otherwise the existing shell is closed. The disposed
 * check is the only thing that tells open from closed.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.PlanningModeDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerPlanningMode extends AbstractHandler implements IHandler{

	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell Planningshell = Activator.getPlanningModeDialog();
		if (Planningshell.isDisposed()) {
			Display display = Display.getCurrent();
			Shell parent = display.getActiveShell();
			PlanningModeDialog PlanningModeDialog = new PlanningModeDialog(parent);
			PlanningModeDialog.open();
		} else {
			Planningshell.close();
		}
		return null;
	}

}
