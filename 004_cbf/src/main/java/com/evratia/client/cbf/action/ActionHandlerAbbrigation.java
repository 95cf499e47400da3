/*
 * Command handler that opens a view in the workbench window that fired the command.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.common.functions.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerAbbrigation extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Builds a view-opening action from the event's window, a title and the view id, then runs
		// it at once without keeping it; the handler returns null.
		new ShowViewAction(HandlerUtil.getActiveWorkbenchWindow(event),"Abbreviation","com.evratia.client.cbf.ui.view.CodeHelpView", false).run();
		
		return null;
	}

}
