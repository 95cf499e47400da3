/*
 * Adds Save and Save As toolbar actions to the pattern view for simulation plans. Both ask for
 * confirmation first. They then send the optimizer's current simulation data to the server under
 * the target schedule that OasisDataManager holds, after getSimulationPlanHistoryDomain turns that
 * data into history records. Save As first lets the user edit a copy of the target schedule's
 * vessel, voyage, direction and lane in a dialog. It then creates a new plan from that copy and
 * makes it the target before inserting.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.optimize.view.SimulationScheduleDialog;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.SimulationPlanHistoryDomain;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.PlatformUI;

public class SimulationView extends PatternView {

	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.part.SimulationView";
	public static final String HEAD = "Pattern View";

	/**
	 * Assigned in createActions and added to the toolbar by initializeToolBar, so the toolbar only
	 * gets real actions once createActions has run.
	 */
	private IAction saveAction;
	private IAction saveAsAction;

	@Override
	protected void initializeToolBar() {
		IToolBarManager toolbarManager = this.getViewSite().getActionBars().getToolBarManager();

		toolbarManager.add(saveAction);
		toolbarManager.add(saveAsAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(addRowAction);
		toolbarManager.add(reduceRowAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(zoomInAction);
		toolbarManager.add(zoomOutAction);
	}

	@Override
	protected void createActions() {
		saveAction = new Action("Save") {
			public void run() {
				// Nothing is sent to the server unless the confirmation returns true.
				if (PlanMessageHandler.getMessageResult(2, "pattern.question.save", null,
						"Confirm")) {
					ModelManagerServer.getInstance().insertSimulationPlanData(
							OasisDataManager.getInstance().getTargetSchedule(), getSimulationPlanHistoryDomain());
					PlanMessageHandler.handleMessage(1, "plan.info.opti.master.save",
							"Information");
				}
			}
		};
		saveAction.setId("PatternSaveSimulation");
		saveAction.setImageDescriptor(ResourceImages.getImageDescriptor("save_3.png"));

		saveAsAction = new Action("Save As") {
			public void run() {

				if (PlanMessageHandler.getMessageResult(2, "pattern.question.save", null,
						"Confirm")) {
					SimulationScheduleDialog dialog = new SimulationScheduleDialog(PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getShell());

					VslSchedule schedule = new VslSchedule();
					schedule.setVslCode(OasisDataManager.getInstance().getTargetSchedule().getTgtVslCd());
					schedule.setVoyNo(OasisDataManager.getInstance().getTargetSchedule().getTgtVoyNo());
					schedule.setDirection(OasisDataManager.getInstance().getTargetSchedule().getTgtDirCd());
					schedule.setLane(OasisDataManager.getInstance().getTargetSchedule().getTgtLaneCd());
					dialog.setVslSchedule(schedule);

					if (dialog.open() == Dialog.OK) {
						// The new plan replaces the target schedule before the insert below, so
						// the data is stored under the new plan rather than the one shown before.
						OasisDataManager.getInstance().setTargetSchedule(
								ModelManagerServer.getInstance().creatSimulationPlan(dialog.getVslSchedule()));
						ModelManagerServer.getInstance().insertSimulationPlanData(
								OasisDataManager.getInstance().getTargetSchedule(), getSimulationPlanHistoryDomain());
						PlanMessageHandler.handleMessage(1,
								"plan.info.opti.master.save", "Information");
					}
				}
			}
		};
		saveAsAction.setId("PatternSaveAsSimulation");
		saveAsAction.setImageDescriptor(ResourceImages.getImageDescriptor("save_as.ico"));

		super.createActions();
	}

	/**
	 * Builds one history record per simulation data entry, in the same order; empty data gives an
	 * empty list. Each record gets the first and last bay numbers of the entry's hatch, a source
	 * position from the position code, a target cover side from the cover code and the planned POD
	 * code.
	 */
	private ArrayList<SimulationPlanHistoryDomain> getSimulationPlanHistoryDomain() {
		ArrayList<SimulationPlanHistoryDomain> historyList = new ArrayList<SimulationPlanHistoryDomain>();

		Vessel vessel = OasisDataManager.getMyVessel();

		for (SimulationPlanDomain simulationPlan : OptimizeHelper.getInstance().getSimulationData()) {
			// The hatch code becomes a zero-based index, and when the bridge position is at or
			// before that index minus one it drops by one more. For example, hatch code "5" gives
			// 4, and with bridge position 2 (2 <= 3) the index becomes 3.
			int hatchIdx = NullChecker.fixNullStringToZeroInt(simulationPlan.getHtchCd()) - 1;
			if (vessel.getDVesselDTO().getBridgePos() <= (hatchIdx - 1)) {
				hatchIdx = hatchIdx - 1;
			}

			SimulationPlanHistoryDomain domain = new SimulationPlanHistoryDomain();
			domain.setFmBayCd(vessel.getBay(vessel.getHatch(hatchIdx).getStartBay()).getBayNo());
			domain.setToBayCd(vessel.getBay(vessel.getHatch(hatchIdx).getEndBay()).getBayNo());
			// Only "UN" gives Hold; any other position code, null included, gives Deck.
			if ("UN".equals(simulationPlan.getVpsnCd())) {
				domain.setFmHtchCvrCd("Hold");
			} else {
				domain.setFmHtchCvrCd("Deck");
			}
			// P, S, C1 and C2 map to named sides; any other cover code, null included, falls
			// through to Center.
			if ("P".equals(simulationPlan.getHtchCvrCd())) {
				domain.setToHtchCvrCd("Port");
			} else if ("S".equals(simulationPlan.getHtchCvrCd())) {
				domain.setToHtchCvrCd("Stbd");
			} else if ("C1".equals(simulationPlan.getHtchCvrCd())) {
				domain.setToHtchCvrCd("CnPort");
			} else if ("C2".equals(simulationPlan.getHtchCvrCd())) {
				domain.setToHtchCvrCd("CnStbd");
			} else {
				domain.setToHtchCvrCd("Center");
			}
			domain.setToPlnPodCd(simulationPlan.getPlnPodCd());

			historyList.add(domain);

		}

		return historyList;
	}

}
