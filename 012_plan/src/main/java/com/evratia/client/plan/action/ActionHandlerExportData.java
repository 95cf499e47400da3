/*
 * Opens the export dialog on the event's active shell, then refreshes the ribbon. The ribbon shell
 * title is set to OasisDataManager's header string and the ribbon control is redrawn. Both are
 * looked up by the active window's toString() key.
 */
package com.evratia.client.plan.action;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.ui.dialog.ExportDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerExportData extends AbstractHandler {
	
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		ExportDialog exportDialog = new ExportDialog(HandlerUtil
				.getActiveShell(event));
		exportDialog.open();
		
		String OutputKey=PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Activator.getRibbonShell(OutputKey).getShell().setText(OasisDataManager.getInstance().getStrHeader());
		Activator.getRibbonControl(OutputKey).redraw();	
		return null;
	}
}
