/*
 * Resets and restores the plan workbench layout. closeActiveViews switches through every open
 * perspective of the active page, closing all editors and hiding each instantiated view except the
 * plan status and POD selection views. openDefaultViews reopens the whole-bay and multi-bay views
 * according to two boolean preferences. It also shows the verify result view for the invalid and
 * duplicate position lists held statically by SetSlotAction.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.menu.ui.part.PodSelectionView;
import com.evratia.client.plan.tool.view.VerifyResultView;

import org.apache.log4j.Logger;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ViewFunction{
	
	private static Logger log = Logger.getLogger(ViewFunction.class);
	
	/**
	 * Set from the active workbench window on each openDefaultViews call and used only within that
	 * call.
	 */
	private static IWorkbenchWindow window = null;

	/**
	 * Close all views except the plan status and POD selection views
	 */
	public static void closeActiveViews() {

		// The warning flag is set first, so it is set even when no page is active and the method
		// returns early.
		PlanOption.setWarning(true);
		
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow()
				.getActivePage();
		if (workbenchPage == null)
			return;

		IPerspectiveDescriptor[] perfs = workbench.getActiveWorkbenchWindow()
				.getActivePage().getOpenPerspectives();

		if (perfs.length > 0) {

			// Passes the window's string form to Activator to clear its fast views.
			Activator.clearFastView(workbench.getActiveWorkbenchWindow()
					.toString());
			workbench.getActiveWorkbenchWindow()
					.getActivePage().getPerspective().getId();

			for (int k = 0; k < perfs.length; k++) {

				try {
					// Each perspective is activated in turn so its view references can be read;
					// when no step fails, the last perspective in the array is left active.
					workbench.getActiveWorkbenchWindow().getActivePage()
							.setPerspective(perfs[k]);

					IWorkbenchPage page = workbench.getActiveWorkbenchWindow()
							.getActivePage();
					// closeAllEditors(false) closes without asking to save, so unsaved editor
					// changes are dropped.
					workbench.getActiveWorkbenchWindow().getActivePage()
							.closeAllEditors(false);

					IViewReference[] refs = page.getViewReferences();

					for (int i = 0; i < refs.length; i++) {

						// getPart(false) does not create the part, so views that were never
						// instantiated give null and are left alone.
						IWorkbenchPart part = refs[i].getPart(false);
						if (part instanceof IViewPart) {

							// The exact class is compared, so a subclass of either kept view would
							// still be hidden.
							if (!PlanStatusView.class.equals(part.getClass())
									&& !PodSelectionView.class.equals(part
											.getClass())) {
								page.hideView((IViewPart) part);
							}
						}
					}
				} catch (Exception e) {
					// A failure in one perspective is logged and the loop goes on to the next.
					log.error(e);
				}
			}
		} else
			return;

	}

	public static void openDefaultViews() {

		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		boolean isOpenWhole = Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option.show.whole");
		boolean isOpenMulti = Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option.show.multi");
		
		ShowViewAction action = null;
		if(isOpenWhole){
			action = new ShowViewAction(window, "Whole Bay",
					"com.evratia.client.plan.vessel.wholebay.ui.WholeBayView", false);
			action.run();
		}
		if(isOpenMulti){
			action = new ShowViewAction(window, "Multi Bay",
					"com.evratia.client.plan.vessel.bay.ui.part.MultiBayView", false);
			action.run();
		}
		

		// Invalid positions are shown first; when both lists have entries, the view with the same
		// id is shown again and given the duplicate list.
		if ( SetSlotAction.invalidPosList.size() > 0 ) {
			try {
				VerifyResultView invalidStowageView = (VerifyResultView) window
						.getActivePage().showView(
								"com.evratia.client.plan.tool.view.VerifyResultView");
				invalidStowageView.display(SetSlotAction.invalidPosList);
			} catch (PartInitException e) {
				log.error(e);
			}
		}
		
		if ( SetSlotAction.duplicatePosList.size() > 0 ) {
			try {
				VerifyResultView invalidStowageView = (VerifyResultView) window
						.getActivePage().showView(
								"com.evratia.client.plan.tool.view.VerifyResultView");
				invalidStowageView.display(SetSlotAction.duplicatePosList);
			} catch (PartInitException e) {
				log.error(e);
			}
		}

	}


}
