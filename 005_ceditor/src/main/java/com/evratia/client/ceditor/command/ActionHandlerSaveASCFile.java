/*
 * Eclipse command handler that shows a question dialog on the active window's shell and returns
 * null, ignoring whether the user answers yes or no.
 */
package com.evratia.client.ceditor.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSaveASCFile extends AbstractHandler implements IHandler
{
	public Object execute (ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		
		MessageDialog.openQuestion(window.getShell(), "작업 중...", "....");
		return null;
	}
}
