/*
 * Eclipse command handler that runs the Excel import action; unlike the other handlers here, it
 * passes no workbench window to the action.
 */
package com.evratia.client.ceditor.command;

import com.evratia.client.ceditor.actions.ExcelImportAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerImport extends AbstractHandler implements IHandler {
	public Object execute (ExecutionEvent event) throws ExecutionException {
		new ExcelImportAction().run();
		return null;
	}
}
