/*
 * Command handler that opens the SeaDensity dialog on the shell of the site that issued the
 * command, creating a new dialog on each run and returning null after open returns.
 */
package com.evratia.client.plan.action.stab;

import com.evratia.client.plan.stability.view.SeaDensity;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerrSetSeaWater extends AbstractHandler implements
		IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveSite(event).getShell();
		SeaDensity dialog = new SeaDensity(shell);
		dialog.open();
		return null;
	}

}
