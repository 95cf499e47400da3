/*
 * Command handler that shows the editor view in the active workbench page, logging rather than
 * throwing if the view cannot be created.
 */
package com.evratia.client.cbf.action;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerCbfEditor extends AbstractHandler implements IHandler {
	private Logger log = Logger.getLogger(ActionHandlerCbfEditor.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			// The window is taken from PlatformUI, not the event, so the view opens in whichever
			// window is active when the command runs.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			String sId = "com.evratia.client.cbf.ui.view.CbfEditorView";
			window.getActivePage().showView(sId);
		} catch (PartInitException e) {
			// The failure goes only to the log; the handler still returns null and the user sees
			// no message.
			log.error(e);
		}
		
		return null;
	}

}
