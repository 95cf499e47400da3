/*
 * Opens the TdrRemark dialog parented to the active workbench window's shell and returns null once
 * open() returns.
 */
package com.evratia.client.report.command;

import com.evratia.client.report.trdr.ui.tdr.TdrRemark;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerTdrRemark  extends AbstractHandler
		implements IHandler{
	
	public Object execute(ExecutionEvent event) throws ExecutionException{
		
		IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// A new dialog object is created for each command execution; no reference to it is kept
		// after execute returns.
		TdrRemark dialog = new TdrRemark(window.getShell());
		dialog.open();
		return null;   
	}
	
}
