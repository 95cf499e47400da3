/*
 * Lets super.run do the file choice and parsing, then reads its results through getVopenPlan,
 * getEdiCntrs and isOpenedTankEDI. The loading then runs in a fixed order. The old schedule lock
 * is released, the new schedule becomes the indicator and the vessel file is opened. Open views
 * are closed before the containers are loaded, and stability, mandatory information and the IMDG
 * check follow last.
 */
package com.evratia.client.plan.general.dialog;

import com.evratia.client.edi.ui.action.ImportEDIAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Opens an EDI file (the EDI part's import dialog) and loads the plan it brings into the plan
 * client, as the ASC import does: the schedule's vessel, its containers, stability, the plan's
 * mandatory information and the IMDG check. A tank EDI (TANSTA) only stores the vessel's tank
 * mapping, so no plan is loaded for it; nor when the dialog was cancelled.
 */
public class ImportEdiFileAction extends ImportEDIAction {

	/**
	 * Kept for the IMDG check and the ribbon call, which both need the window this action was
	 * built for.
	 */
	private IWorkbenchWindow window;

	public ImportEdiFileAction(IWorkbenchWindow window, boolean isCanUpdate) {
		super(window, isCanUpdate);
		this.window = window;
	}

	@Override
	public void run() {
		super.run();

		VslSchedule plan = getVopenPlan();
		ArrayList cntrs = getEdiCntrs();
		if (isOpenedTankEDI() || plan == null || cntrs == null) {
			return;
		}
		// Only the server client holds a schedule lock; it is released before the indicator moves
		// to the imported plan.
		if (!OasisDataManager.isBStandAlone()) {
			OasisDataManager.getInstance().releaseSkdLocking();
		}
		OasisDataManager.setIndicator(plan);
		OasisDataManager manager = OasisDataManager.getInstance();
		manager.openVesselFile(plan, true);
		ViewFunction.closeActiveViews();
		manager.getContainers(ContainerManager.getOasisContainer(cntrs));
		StabilityManager.InitializeStability(true, false);
		manager.openPlanMendatoryInfo();

		ValidateAction.checkImdgSegregation(window);
		// The ribbon groups are enabled for this window, keyed by the window's toString text.
		Activator.setRibbonGroupEnable(true, window.toString());
	}
}
