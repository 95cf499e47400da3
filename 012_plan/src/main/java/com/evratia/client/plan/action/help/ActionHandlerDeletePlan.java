/*
 * Handles the command by building a DeletePlanAction for the active workbench window and running
 * it at once; all further behaviour lives in that action, and the handler returns null.
 */
package com.evratia.client.plan.action.help;

import com.evratia.client.plan.general.dialog.DeletePlanAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerDeletePlan extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new DeletePlanAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).run();
		return null;
	}
}
