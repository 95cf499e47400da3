/*
 * Handles a command by opening a PasswordDialog; the event is not read and the handler returns
 * null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.view.file.PasswordDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class PasswordCommand extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Created with a null parent shell, so the dialog is not tied to any workbench window.
		PasswordDialog dialog = new PasswordDialog(null);
		dialog.open();
		return null;
	}
}
