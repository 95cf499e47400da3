/*
 * Handles "save as". It asks for a UN number in a modal input dialog, creates an entry under that
 * number in the IMDG set chosen by CommonConfig.dataSourceType, gives the edited item that number
 * and saves it. Nothing happens unless the UNNO inquiry view is the active part.
 */
package com.evratia.client.imdg.command;

import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.ui.UnnoDetailView;
import com.evratia.client.imdg.util.CommonConfig;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Saves the dangerous good shown in the active UNNO inquiry view as a new entry under the UN number
 * the user gives.
 */
public class ActionHandlerSaveAs extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPart part = window.getActivePage().getActivePart();
		if (part instanceof UnnoDetailView) {
			// The dialog starts empty and has no validator, so any text is accepted; only the
			// blank check below filters it.
			InputDialog dialog = new InputDialog(window.getShell(), "Save As", "UNNo.:", "", null);
			// Cancel, or input that is only spaces, ends without touching the data source. Input
			// such as "  1203 " is trimmed to "1203" before use.
			if (dialog.open() == Window.OK && dialog.getValue().trim().length() > 0) {
				String unno = dialog.getValue().trim();
				ImdgSet imdgSet = ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType);
				ImdgItem imdgItem = ((UnnoDetailView) part).getChangedImdgItem();
				// The order is create, then setUnno, then save. The entry for the new number
				// exists before the item carrying that number is saved into it.
				imdgSet.create(unno);
				imdgItem.setUnno(unno);
				imdgSet.save(imdgItem);
			}
		}
		return null;
	}
}
