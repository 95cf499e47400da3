/*
 * Resets the current perspective of the active workbench window, then resets the palette
 * information through a new PalettePerspectiveController.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerReset extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ActionFactory.RESET_PERSPECTIVE.create(window).run();
		
		// This runs after the perspective reset, so the palette state is reset after the layout,
		// not before it.
		PalettePerspectiveController pp = new PalettePerspectiveController();
		pp.resetPaletteInfo();
		
		return null;
	}
}
