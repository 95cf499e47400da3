/*
 * Opens the save-as-perspective dialog for the active window. It then writes the current header
 * string from OasisDataManager into that window's ribbon shell title and redraws the ribbon
 * control.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.dialog.SaveAsPerspectiveDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveAs extends AbstractHandler implements IHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		SaveAsPerspectiveDialog sd = new SaveAsPerspectiveDialog(window.getShell());
		sd.open();
		// The ribbon shell and control are looked up by the window's toString value. The title is
		// set whatever the outcome of the dialog was.
		String OutputKey = window.toString();
		String toDraw = OasisDataManager.getInstance().getStrHeader();
		Activator.getRibbonShell(OutputKey).getShell().setText(toDraw);
		Activator.getRibbonControl(OutputKey).redraw();
		
		return null;
	}
}
