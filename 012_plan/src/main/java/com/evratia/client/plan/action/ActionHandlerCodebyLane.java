/*
 * Command handler that opens a UniqueCodebyLane dialog with the active workbench window's shell as
 * parent. The event is not used, and null is returned.
 */
package com.evratia.client.plan.action;

import com.evratia.client.plan.file.ui.dialog.UniqueCodebyLane;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerCodebyLane extends AbstractHandler implements IHandler
{
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		final Shell window = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		UniqueCodebyLane uc=new UniqueCodebyLane(window);
		uc.open();
		return null;
	}
}
