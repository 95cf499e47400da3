/*
 * Loads a vessel through an import dialog. On OK, it sets the loaded data's header as the title of
 * this window's ribbon shell and redraws the ribbon control. The dialog type depends on whether
 * the client runs standalone.
 */
package com.evratia.client.plan.action;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.ui.dialog.ImportDialog;
import com.evratia.client.plan.file.ui.dialog.SingleImportDialog;
import com.evratia.client.widget.ribbon.RibbonShell;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class LoadVesselAction extends Action {

	@Override
	public void run() {
		// Any new-window shell held by Activator is closed before the dialog opens.
		Activator.closeNewWindowShell();
		
		int ret = 0;
		// StandAlone 의 경우 SingleImportDialog 를 사용.
		if(!CorePlugin.getClient().isbStandAlone()) {
			ImportDialog dlg = new ImportDialog(
			    	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		    ret = dlg.open();
		}
		else {
			SingleImportDialog dlg = new SingleImportDialog(
			    	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		    ret = dlg.open();
		}
		
		String toDraw = "";
		
		// 0 : dialog 가 OK 로 닫힌 경우
		if(ret == 0) {
			toDraw = OasisDataManager.getInstance().getStrHeader();
			
			// Ribbon parts are looked up by the active window's toString(); if no ribbon shell is
			// registered, the title is left unchanged.
			RibbonShell rs = Activator.getRibbonShell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());
			if (rs == null)
				return;

			Activator.getRibbonShell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).getShell().setText(toDraw);
			Activator.getRibbonControl(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).redraw();
		}
		
	}
}
