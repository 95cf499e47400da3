/*
 * Runs the local database synchronization on the shared DataDGSyncAction instance whenever the
 * command fires; no permission check is made, and null is returned.
 */
package com.evratia.client.plan.action.code;

import com.evratia.client.code.action.DataDGSyncAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerDGSynchronize extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		DataDGSyncAction.getInstance().syncLocalDatabase();
		return null;
	}
}
