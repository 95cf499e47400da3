/*
 * Command handler that opens an ImportDialog on the shell HandlerUtil reports for the event. It
 * returns null and changes no other state.
 */
package com.evratia.client.plan.action;

import com.evratia.client.plan.file.ui.dialog.ImportDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerImportData extends AbstractHandler {

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		ImportDialog importDialog = new ImportDialog(
				HandlerUtil.getActiveShell(event));
		importDialog.open();
		return null;
	}

}
