/*
 * Command handler that opens the standard workbench Preferences dialog: ActionFactory.PREFERENCES
 * creates a new action for the active window on every call, which is run immediately and not kept.
 */
package com.evratia.client.edi.action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerPreference extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ActionFactory.PREFERENCES.create(window).run();
		return null;
	}

}
