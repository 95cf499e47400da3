/*
 * Asks the user to confirm, then runs Migration.migrateDgListFromNIS to import the dangerous goods
 * list. If the user cancels, nothing happens.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.imdg.tools.Migration;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Imports the dangerous goods list into the IMDG database (Migration) once the user confirms.
 */
public class ActionHandlerImport extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		if (MessageDialog.openConfirm(shell, "Dangerous Goods List", "Do you want to import the dangerous goods list?")) {
			// BusyIndicator runs the import right away on the UI thread with a busy cursor, so the
			// window stays blocked until the import finishes.
			BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
				public void run() {
					Migration.migrateDgListFromNIS();
				}
			});
		}
		return null;
	}
}
