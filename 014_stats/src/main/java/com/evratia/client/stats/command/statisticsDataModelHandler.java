/*
 * Command handler whose execute opens a modal search dialog on the active window's shell and
 * returns null.
 */
package com.evratia.client.stats.command;

import com.evratia.client.stats.dialog.SearchReportDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the search dialog, which opens a new statistics view (ContentsView) for the criteria given.
 */
public class statisticsDataModelHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// A new dialog is made on every execution, so nothing carries over from one search to the
		// next. APPLICATION_MODAL blocks input to the application's other windows while the dialog
		// is open.
		new SearchReportDialog(window.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM).open();
		return null;
	}
}
