/*
 * Opens a plan document. After an upload check by OasisDataManager, it closes the active views and
 * the new-window shell and runs OpenPlanDocAction on the active window. It then sets the ribbon
 * shell title and redraws the ribbon control. Any Exception along the way is logged rather than
 * rethrown, and the handler returns null.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.file.convert.OpenPlanDocAction;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenPlanFile extends AbstractHandler  implements IHandler{

	private static Logger log = Logger.getLogger(ActionHandlerOpenPlanFile.class);
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			OasisDataManager.getInstance().checkUploadPlan();
			
			ViewFunction.closeActiveViews();
			Activator.closeNewWindowShell();
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// The key is taken before the action runs; it identifies this window's ribbon entries
			// in Activator.
			String OutputKey = window.toString();
			new OpenPlanDocAction().run(window);
			
			String toDraw = OasisDataManager.getInstance().getStrHeader();
			Activator.getRibbonShell(OutputKey).getShell().setText(toDraw);
			Activator.getRibbonControl(OutputKey).redraw();
			
		} catch (Exception e) {
			// Only the exception object is logged, and the remaining steps are skipped, so a
			// failure during the open leaves the title unchanged.
			log.error(e);
		}
		return null;
	}
}
