/*
 * Handles tank selection in the plan. checkAction rejects a tank whose info has a null or empty
 * name. runAction acts only when the selection tool's plan button is 1 and the model is a
 * TankModel: it pushes the tank's data to the open views, then calls the inherited run.
 */
package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.model.TankModel;
import com.evratia.client.define.vessel.ui.tools.TankGraphicalViewer;
import com.evratia.client.define.view.ProfileOptionView;
import com.evratia.client.define.view.ProfileStatusView;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.stability.TankInfo;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * @see Action
 * 
 */
public class SelectionTankAction extends AbstractTankAction {

	// The ID of the action
	public static String ID = "SELECTION_TANK";

	public SelectionTankAction(IWorkbenchPart part) {
		super(part, ID);
	}

	/**
	 * The model is cast to TankModel without an instanceof check, so this must only be used with a
	 * tank model.
	 */
	protected boolean checkAction() {
		TankModel tankModel = (TankModel) this.model;
		TankInfo tankInfo = tankModel.getTankInfo();
		
		if (NullChecker.isNullOrEmpty(tankInfo.getTkName())) {
			return false;
		}
		
		return true;
	}

	/**
	 * @see Action#run()
	 */
	protected void runAction() {
		if (part.getSelectiontool().getPlanbutton() == 1) {
			if ((model instanceof TankModel)) {
				IViewPart[] views = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getViews();
				// Every open view of the active page is visited. A graphical viewer gets the tank
				// number only if it is the view last activated according to ProfileStatusView. Any
				// ProfileOptionView gets its spinners set from getMidPrt and getMidStb.
				for (int i = 0; i < views.length; ++i) {
					if ((views[i] instanceof TankGraphicalViewer)
							&& views[i].getViewSite()
									.getId()
									.equals(ProfileStatusView.getInstance()
											.getLastActivatedViewID())) {
						TankGraphicalViewer view = (TankGraphicalViewer) views[i];
						TankModel tankModel = (TankModel) this.model;
						TankInfo tank = tankModel.getTankInfo();
						view.setSelectionIndex(tank.getTkNo());
					}
					if ((views[i] instanceof ProfileOptionView)) {
						TankModel tankModel = (TankModel)this.model;
						TankInfo tank = tankModel.getTankInfo();
						ProfileOptionView view = (ProfileOptionView) views[i];
						view.setSpinner(tank.getMidPrt(), tank.getMidStb());
					}
				}
				// This runs only after the views are updated, and is skipped when the plan button
				// is not 1 or the model is not a tank.
				super.run();
			}
		}
	}
}
