/*
 * Runs the validate action in the active workbench window. It takes no permission flag and does
 * not catch exceptions, so failures reach the command framework.
 */
package com.evratia.client.plan.action.edi;

import com.evratia.client.edi.ui.action.ValidateAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerValidate extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ValidateAction action = new ValidateAction(workbenchWindow);
		action.run();
		return null;
	}
}
