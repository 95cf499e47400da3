/*
 * Runs an ImportTdrAction for the active workbench window each time the command executes, then
 * returns null to the command framework.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.action.ImportTdrAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveTdr  extends AbstractHandler
		implements IHandler {
	
	/**
	 * Being static, this one reference is shared by every instance of the handler, and each
	 * execute call overwrites it with the action it just created.
	 */
	private static ImportTdrAction saveTdrAction;


	public Object execute(ExecutionEvent event) throws ExecutionException{

			event.getCommand().getId();
			IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			saveTdrAction = new ImportTdrAction(window);
			saveTdrAction.run();
				 
	return null;
	}
	

}
