/*
 * Opens or refreshes one of three bay views, chosen by the integer preference
 * plan.display.bayview.type: 1 for the hatch section view, 2 for the single bay view, any other
 * number for the bay view. Before a view is created, the hatch index goes through
 * AbstractBayView's static setter; when the view is already open, it goes to that view's change
 * method instead. openBaybyBayIdx records the current bay in OasisDataManager and then delegates
 * to the hatch variant. The no-argument overload returns the stored hatch index only while the
 * chosen view is open.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.bay.ui.part.AbstractBayView;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class OpenBayViewAction {

	public static void openBaybyHatchIdx(int ihatch) {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchPage[] pages = workbench.getActiveWorkbenchWindow()
				.getPages();
		IPreferenceStore prefStore = Activator.getDefault()
				.getPreferenceStore();
		// Integer.parseInt throws NumberFormatException when the preference is empty or not a
		// number, so the stored value has to be numeric.
		int dispType = Integer.parseInt(prefStore.getString("plan.display.bayview.type"));
		switch (dispType) {
		case 1: /* HATCH SECTION View */
			// Only the first page of the active window is searched for the view.
			if (pages[0]
					.findView("com.evratia.client.plan.vessel.bay.ui.part.HatchSectionView") == null) {
				// The static index is set before the view is shown, so it already holds the
				// requested hatch when the view is created.
				AbstractBayView.setHatchIdx(ihatch);
				new ShowViewAction(
						workbench.getActiveWorkbenchWindow(),
						"Hatch View",
						"com.evratia.client.plan.vessel.bay.ui.part.HatchSectionView",
						false).run();
			} else {
				((AbstractBayView) pages[0]
						.findView("com.evratia.client.plan.vessel.bay.ui.part.HatchSectionView"))
						.changeHatchIdx(ihatch);
			}
			break;
		case 2: /* Single View */
			// An open single bay view is refreshed with changeBayIdx, which receives no hatch
			// index.
			if (pages[0]
					.findView("com.evratia.client.plan.vessel.bay.ui.part.SingleBayView") == null) {
				AbstractBayView.setHatchIdx(ihatch);
				new ShowViewAction(
						workbench.getActiveWorkbenchWindow(),
						"Single Bay View",
						"com.evratia.client.plan.vessel.bay.ui.part.SingleBayView",
						false).run();
			} else {
				((AbstractBayView) pages[0]
						.findView("com.evratia.client.plan.vessel.bay.ui.part.SingleBayView"))
						.changeBayIdx();
			}
			break;
		default: /* Bay View */
			if (pages[0]
					.findView("com.evratia.client.plan.vessel.bay.ui.part.BayView") == null) {
				AbstractBayView.setHatchIdx(ihatch);
				new ShowViewAction(workbench.getActiveWorkbenchWindow(),
						"Bay View",
						"com.evratia.client.plan.vessel.bay.ui.part.BayView", false)
						.run();
			} else {
				((AbstractBayView) pages[0]
						.findView("com.evratia.client.plan.vessel.bay.ui.part.BayView"))
						.changeHatchIdx(ihatch);
				// For the bay view, the show action also runs when the view is already open, after
				// its hatch index has been changed.
				new ShowViewAction(workbench.getActiveWorkbenchWindow(),
						"Bay View",
						"com.evratia.client.plan.vessel.bay.ui.part.BayView", false)
						.run();
			}
			break;
		}

	}

	/**
	 * Returns AbstractBayView's static hatch index when the view for the configured display type
	 * is open on the first page, otherwise -1.
	 */
	public static int openBaybyHatchIdx() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchPage[] pages = workbench.getActiveWorkbenchWindow()
				.getPages();
		IPreferenceStore prefStore = Activator.getDefault()
				.getPreferenceStore();
		int dispType = Integer.parseInt(prefStore
				.getString("plan.display.bayview.type"));
		switch (dispType) {
		case 1: /* HATCH SECTION View */
			if (pages[0]
					.findView("com.evratia.client.plan.vessel.bay.ui.part.HatchSectionView") != null) {
				return AbstractBayView.getHatchIdx();
			}
			break;
		case 2: /* Single View */
			if (pages[0]
					.findView("com.evratia.client.plan.vessel.bay.ui.part.SingleBayView") != null) {
				return AbstractBayView.getHatchIdx();
			}
			break;
		default: /* Bay View */
			if (pages[0]
					.findView("com.evratia.client.plan.vessel.bay.ui.part.BayView") != null) {
				return AbstractBayView.getHatchIdx();
			}
			break;

		}

		return -1;
	}

	public static void openBaybyBayIdx(int ibay) {
		int ihatch;
		// Finds the hatch that holds bay ibay in the current vessel, e.g. a bay in hatch 1 opens
		// hatch 1.
		ihatch = ((OasisDataManager.getMyVessel().getBay(ibay)).getHatchIdx());
		// The current bay is stored first, so it is already set when openBaybyHatchIdx runs.
		OasisDataManager.getInstance().setCurrentBay(ibay);
		openBaybyHatchIdx(ihatch);

	}

}
