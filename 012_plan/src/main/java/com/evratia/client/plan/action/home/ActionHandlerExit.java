/*
 * Exits the application after a confirmation prompt. It first has OasisDataManager check for a
 * plan upload, then asks the user. Only on confirmation does it close the active views and run the
 * workbench quit action.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.widget.common.message.MessageHandler;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerExit extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// This runs before the prompt, so it happens even if the user then cancels.
		OasisDataManager.getInstance().checkUploadPlan();
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if(MessageHandler.openMessageBtnEvent(window, "CONFIRM", "Do you want to exit OPUS-Stowage program?", "CONFIRM")){
			// Views are closed before quitting; if the user declines, nothing else happens.
			ViewFunction.closeActiveViews();
			ActionFactory.QUIT.create(window).run();
		}
		return null;
	}
}
