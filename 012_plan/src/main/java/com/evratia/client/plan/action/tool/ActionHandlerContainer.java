/*
 * Command handler that opens a SearchDialog, created with false as its second argument, or brings
 * forward the one already shown. Activator holds the shell of the current search dialog. When that
 * shell is null or disposed, a new dialog opens. If it closes with OK while
 * SearchOption.searchType is nonzero, SetSlotAction.setLoadableSpace runs on the window's shell.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.tool.dialog.SearchDialog;
import com.evratia.client.plan.tool.obj.SearchOption;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerContainer extends AbstractHandler implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		Shell searchShell = Activator.getSearchDialog();
		if (searchShell == null) {
			SearchDialog searchDialog = new SearchDialog(window, false);
			// With searchType 0, pressing OK still skips setLoadableSpace.
			if (searchDialog.open() == Window.OK && SearchOption.searchType != 0) {
				SetSlotAction.setLoadableSpace(window.getShell());
			}
		}
		// A non-null shell is either disposed, and then replaced by a new dialog, or live and only
		// activated.
		if (searchShell != null) {
			if (searchShell.isDisposed()) {
				SearchDialog searchDialog = new SearchDialog(window, false);
				if (searchDialog.open() == Window.OK && SearchOption.searchType != 0) {
					SetSlotAction.setLoadableSpace(window.getShell());
				}
			} else {
				// Activating the live dialog avoids opening a second one while it is up.
				searchShell.setActive();
			}
		}
		return null;
	}

}
