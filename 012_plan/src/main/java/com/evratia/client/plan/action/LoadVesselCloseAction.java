package com.evratia.client.plan.action;

import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.server.code.domain.VslSchedule;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class LoadVesselCloseAction extends Action {
	private static Logger log = Logger.getLogger(LoadVesselCloseAction.class);
	
	/**
	 * Clears the current vessel state and reloads it from the same schedule; any exception is only
	 * logged.
	 */
	@Override
	public void run() {
		
		try {

			OasisDataManager.getInstance();
			// The schedule is read before the reset steps and set again after them, so the reload
			// below uses the same vessel.
			VslSchedule indct = OasisDataManager.getIndicator();
			OasisShiftData.setRoot(new GroupModel());
			OasisMoveData.setRoot(new GroupModel());

			// ////// 초기화
			// 현재 선석 정보 초기화
			PlanOption.setCurrentPath("");

			/**
			 * 1. 현재 Vessel 정보와 window에 뜨는 정보를 모두 지운다.
			 */
			// 현재 오픈 되어있는 view 들을 close
			ViewFunction.closeActiveViews();

			// 현재 accent되어있는 유닛 중지시킴
			FlickerManager.stopFlickering();

			// skd에 걸려있는 lock를 모두 해제
			OasisDataManager.getInstance().releaseSkdLocking();
			
			OasisDataManager.setIndicator(indct);
			
			/**
			 * 2. 현재 Vessel 정보를 Load 한다.
			 */
			if(OasisDataManager.getInstance().openVesselFile(indct, false)){
			
				// Container info and bay assignments are loaded only when openVesselFile returns
				// true.
				OasisDataManager.getInstance().openContainerInfo(false);
				OasisDataManager.getInstance().openBayAssignValue();
				//Close all views
				ViewFunction.closeActiveViews();
				
				//Initialize OasisOption
				OasisDataManager.getInstance().initializeOptions();

			}
			
			// This window's ribbon groups are disabled whether or not the vessel file opened.
			Activator.setRibbonGroupEnable(false, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());

		} catch (Exception e) {
			log.error(e);
		}
	}
}
