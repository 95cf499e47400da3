/*
 * Opens the freight-container segregation view in the active workbench window.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.common.functions.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the view of segregation between freight containers on board.
 */
public class ActionHandlerFreightContainers extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The view id matches a placeholder in ImdgPerspective, so the view opens in the "imdg"
		// folder.
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Freight Container", "com.evratia.client.imdg.ui.SegregationFreightView", false).run();
		return null;
	}
}
