/*
 * Closes the active views and the Activator's new-window shell, then runs a DirectConvertAction on
 * the active window. After that it refreshes the ribbon: the shell title is set from
 * OasisDataManager's header string and the ribbon control is redrawn.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.file.convert.DirectConvertAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerHansconOP extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ViewFunction.closeActiveViews();
		Activator.closeNewWindowShell();
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		DirectConvertAction action = new DirectConvertAction();
		action.run(window);
		
		// Activator uses the window's string form as the key to look up this window's ribbon shell
		// and control.
		String OutputKey = window.toString();
		
		// The header is read after the conversion, so the title shows it as it stands once the
		// action has run.
		String toDraw = OasisDataManager.getInstance().getStrHeader();
		Activator.getRibbonShell(OutputKey).getShell().setText(toDraw);
		Activator.getRibbonControl(OutputKey).redraw();
							
		return null;
	}
}
