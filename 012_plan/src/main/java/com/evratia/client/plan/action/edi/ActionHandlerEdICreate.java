/*
 * Runs the EDI export action for the window the command event came from. Any exception it throws
 * is logged, and the handler still returns null.
 */
package com.evratia.client.plan.action.edi;

import com.evratia.client.plan.general.dialog.ExportEdiFileAction;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerEdICreate extends AbstractHandler implements IHandler {

	private static Logger log = Logger
			.getLogger(ActionHandlerEdICreate.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			new ExportEdiFileAction(HandlerUtil.getActiveWorkbenchWindow(event)).run();
		} catch (Exception e) {
			// Only the exception itself is logged, so the command framework never sees this
			// failure.
			log.error(e);
		}

		return null;
	}

}
