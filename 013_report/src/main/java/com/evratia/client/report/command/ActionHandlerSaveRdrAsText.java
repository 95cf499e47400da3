/*
 * Exports the RDR as text: execute takes the active workbench window, hands it to a new
 * ExportRdrTextAction and runs that action at once.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.action.ExportRdrTextAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveRdrAsText  extends AbstractHandler
		implements IHandler {

	private ExportRdrTextAction writeRdrText;


	public Object execute(ExecutionEvent event) throws ExecutionException{

		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Each call builds a fresh action and stores it in the field, replacing the previous one,
		// so the field only ever holds the latest action.
		writeRdrText = new ExportRdrTextAction(window);		
		writeRdrText.run();
		return null;
	}



}
