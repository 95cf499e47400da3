/*
 * Lets the user pick a simulation from a list dialog. Only when the dialog's result is true does
 * it show the "Pattern View", set the ribbon shell's title to OasisDataManager's header and redraw
 * the ribbon. It also enables the ribbon groups, each step keyed by the active window's string
 * form.
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.optimize.view.SimulationListDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSimulationOpen extends AbstractHandler implements IHandler {

	/**
	 * Constructor.
	 */
	public ActionHandlerSimulationOpen() {
		super();		
	}

	
	/**
	 * 실행.
	 */
	@Override
	public Object execute(ExecutionEvent arg0) throws ExecutionException {
		
		
		SimulationListDialog simulationListDialog = new SimulationListDialog(
				PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell());
		simulationListDialog.open();
		// The result is cast to Boolean and unboxed, so the dialog must leave a non-null Boolean;
		// false skips every step below.
		if((Boolean)simulationListDialog.getResult()){
			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Pattern View", "com.evratia.client.plan.vessel.bay.ui.part.SimulationView", false).run();
			Activator.getRibbonShell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).getShell().setText(OasisDataManager.getInstance().getStrHeader());
			Activator.getRibbonControl(PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString()).redraw();
			// Ribbon groups are enabled after the view and title are updated.
			Activator.setRibbonGroupEnable(true,PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());
		}
		return null;
	}


}
