/*
 * Opens the workbench preferences dialog and then applies the settings that changed in it. Values
 * are read from the plug-in preference store before and after the dialog runs, and each difference
 * triggers its own follow-up. A new trim type redraws the status view. New container VCG values
 * recalculate every bay's cargo and then the stability. A switch between old and new logic swaps
 * the stability view or its listeners. The server host and temp path are copied out on every run.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.common.constants.DataConstant;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;


import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.common.CommandException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.handlers.IHandlerService;

public class ActionHandlerPreference extends AbstractHandler implements IHandler {

	private static Logger log = Logger.getLogger(ActionHandlerPreference.class);
	private static String CMD_ID = "com.evratia.client.plan.action.stab.ActionHandlerLongStress";

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// The logic mode is captured before the dialog so that a change made in it can be detected
		// below.
		boolean isOldLogic = OasisDataManager.isOldLogic();
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		/* VCM Start */
		// Preference 수정 전 VCM check하기 위한 값들
		int prevTrimType = store.getInt("plan.stability.trim.type");
		// Peference 수정 전 설정해놓은 VCG 중 일부
		float prevFullCntrVCG = store.getFloat("plan.stability.cntr.vcg.full");
		float prevEmptyCntrVCG = store.getFloat("plan.stability.cntr.vcg.empty");
		/* VCM End */

		ActionFactory.PREFERENCES.create(window).run();

		/* VCM Start */
		// Preference 수정 후 VCM check하기 위한 값들
		int currTrimType = store.getInt("plan.stability.trim.type");
		/* Trim Type이 바뀌면 StatusView에서 VCM값만 다시 계산해서 그림 */
		if (prevTrimType != currTrimType) {
			refreshStatusView(window);
		}

		// The floats are compared with !=, so any change in the stored value, however small,
		// counts.
		float currFullCntrVCG = store.getFloat("plan.stability.cntr.vcg.full");
		float currEmptyCntrVCG = store.getFloat("plan.stability.cntr.vcg.empty");
		Vessel myVessel = OasisDataManager.getMyVessel();
		/* VCG 설정한 값 변화가 감지되면 vessel을 불러와서 bay의 cargo summary 다시 계산함 */
		if (prevFullCntrVCG != currFullCntrVCG || prevEmptyCntrVCG != currEmptyCntrVCG) {

			// 모든 bay 변경해야함
			int size = OasisDataManager.getMyVessel().getBayList().size();
			// The size is read once before the loop. Each bay is recalculated by its own bay index
			// under whichever logic is active now.
			for (int i = 0; i < size; i++) {
				Bay bay = OasisDataManager.getMyVessel().getBayList().get(i);
				if (OasisDataManager.isOldLogic()) {
					StabilityManagerOld.getcalStability().aCommon.calculateCargo(myVessel, 45.0F, bay.getBayIdx());
				} else {
					StabilityManager.getcalStability().aCommon.calculateCargo(myVessel, 45.0F, bay.getBayIdx());
				}
			}
			// Stability is recalculated only after every bay's cargo is updated, and the view is
			// redrawn last so it shows the new results. If the trim type also changed, the status
			// view is refreshed twice.
			calculateStability();
			// myVessel에서 다시 Bay 정보 얻어와서 GM, GZ 그려야 함
			refreshStatusView(window);
		}
		/* VCM End */

		if (isOldLogic != OasisDataManager.isOldLogic()) {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
			// The chosen ID is the view of the previous logic. When the old logic was active
			// before, the old form is the one still open, and the reverse holds for the new logic.
			String stabilityID = "";
			if (isOldLogic) {
				/* old->new */
				stabilityID = "com.evratia.client.plan.stability.view.LongStressFormOld";
			} else {
				/* new->old */
				stabilityID = "com.evratia.client.plan.stability.view.LongStressForm";
			}

			try {

				// If that view is open, it is hidden and the command reopens a stability view.
				// Otherwise only the status view's stability listeners are switched.
				IViewPart stabilityViewPart = page.findView(stabilityID);
				if (stabilityViewPart != null) {
					page.hideView(stabilityViewPart);
					/* 닫은 view를 command로 다시 열기 */
					PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(CMD_ID, null);

				} else {
					/* Status View에 열려있는 stabilityView Listener설정변경 */
					IViewPart planStatusViewPart = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
					if (planStatusViewPart != null) {
						// The listener of the logic no longer in use is removed before
						// addStabilityInfo sets the stability info again.
						if (OasisDataManager.isOldLogic()) {
							((PlanStatusView) planStatusViewPart).removeStabilityListener();

						} else {
							((PlanStatusView) planStatusViewPart).removeStabilityOldListener();
						}
						((PlanStatusView) planStatusViewPart).addStabilityInfo();
					}
				}
			} catch (ExecutionException e) {
				// Command failures are only logged; the host and path settings below are still
				// applied.
				log.error(e);
			} catch (CommandException e) {
				log.error(e);
			}
		}

		/*
		 * optiServerHost 값을 first host와 둘 다 셋팅한다.
		 */
		String ip   = store.getString("opti.server.ip").trim();
		String port = store.getString("opti.server.port").trim();
		
		// For example, an ip of "server" and a port of "9000" give "server:9000". Both parts are
		// trimmed first.
		String optiServerHost = ip + ":" +port;
		
		store.setValue("opti.first.host", optiServerHost);
		System.setProperty("opti.server.host", optiServerHost);

		/*
		 * AscTempPath를 멤버에 셋팅한다.
		 */
		DataConstant.ASC_TEMP_PATH = store.getString("plan.asc.temp.path");

		return null;
	}

	/**
	 * 특정 정보만 수정하고 다시 화면에 그림
	 * 
	 * @param window
	 */
	private void refreshStatusView(IWorkbenchWindow window) {
		IViewPart planStatusViewPart = window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusViewPart != null) {
			((PlanStatusView) planStatusViewPart).changeStabilityResult();
		}
	}

	private void calculateStability() {
		// The old logic only recalculates tank changes, while the new logic runs its main
		// calculation before the tank change step.
		if (OasisDataManager.isOldLogic()) {

			StabilityManagerOld.getcalStability().calTankChange();
		} else {

			StabilityManager.getcalStability().calculateMainLogic();
			StabilityManager.getcalStability().calTankChange();

		}
	}

}
