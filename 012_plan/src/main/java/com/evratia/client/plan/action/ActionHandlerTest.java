/*
 * Switches the active page of the active window to the perspective registered under the given ID,
 * which is looked up in the workbench perspective registry.
 */
package com.evratia.client.plan.action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTest extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// findPerspectiveWithId returns null if no perspective with that ID is registered.
		IPerspectiveDescriptor persp = 
				PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId("clt.oasis.client.application.TestPerspective");
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().setPerspective(persp);
		
		return null;
	}

}
