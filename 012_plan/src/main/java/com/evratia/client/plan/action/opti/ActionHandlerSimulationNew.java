/*
 * Starts a new simulation plan. A schedule dialog is preloaded with OasisDataManager's indicator.
 * Cancelling changes nothing. On OK, the new-window shell is closed and ModelManagerServer creates
 * a plan version from the chosen schedule. The version's target vessel and lane are loaded through
 * initialNewVessel. Pattern and simulation data are reset, the version becomes the target
 * schedule, and the "Pattern View" is shown.
 */
package com.evratia.client.plan.action.opti;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.optimize.view.SimulationScheduleDialog;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerSimulationNew extends AbstractHandler implements IHandler {

	public ActionHandlerSimulationNew() {
		super();		
	}

	
	/**
	 * 실행.
	 */
	@Override
	public Object execute(ExecutionEvent arg0) throws ExecutionException {
		
		SimulationScheduleDialog newSimulationDialog = new SimulationScheduleDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell());
		// The dialog starts from the current indicator schedule; the schedule read back after OK
		// is what the plan is created from.
		newSimulationDialog.setVslSchedule(OasisDataManager.getIndicator());
		
		if(newSimulationDialog.open() == Window.OK){
			//open stowage plan - vessel bay
			Activator.closeNewWindowShell();
			ModelManagerServer modelManagerServer = ModelManagerServer.getInstance();
			ModelVersionListDomain version =  modelManagerServer.creatSimulationPlan(newSimulationDialog.getVslSchedule());
			String vessel =  version.getTgtVslCd();
			String lane =  version.getTgtLaneCd();
			// Vessel data must be loaded before the target schedule is set and the Pattern View
			// opens.
			initialNewVessel(vessel,lane);
			
			// Fresh empty collections keep patterns and simulation data from an earlier simulation
			// out of the new one.
			OptimizeHelper.getInstance().setPatternList(new ArrayList<>());
			OptimizeHelper.getInstance().setSimulationData(new HashMap<>());
			OasisDataManager oasisDm = OasisDataManager.getInstance();
			oasisDm.setTargetSchedule(version);
			
			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Pattern View", "com.evratia.client.plan.vessel.bay.ui.part.SimulationView", false).run();
		}
	
		return null;
	}
	
	/**
	 * Loads vessel data for a vessel and lane, using an empty port. It opens the vessel file, then
	 * initializes stability. Every path calls StabilityManager.InitializeStability(true, false).
	 * Only when the file version reported after opening is "10" and old logic is on does
	 * StabilityManagerOld also run. Bay assignment values and mandatory plan information are
	 * loaded last, after stability is set up.
	 */
	public static void initialNewVessel(String vessel,String lane){
		VslSchedule vsl = new VslSchedule();
		vsl.setVslCode(vessel);
		vsl.setLane(lane);
		vsl.setPort("");
		OasisDataManager oasisDm = OasisDataManager.getInstance();
		oasisDm.openVesselFile(vsl,true);		
		// Full-frame data is turned off before the version check and turned off again inside the
		// "10" branch, so it ends up false on every path.
		TableBasis.getInstance().setFullFrameData(false);
		if ("10".equals(CvpDataHelper.getInstance().getFileVersion()))
		 {
			TableBasis.getInstance().setFullFrameData(false);
			StabilityManager.InitializeStability(true, false);
			if(OasisDataManager.isOldLogic())
			{
				StabilityManagerOld.InitializeStability(true);
			}
		}
		else
		{
			StabilityManager.InitializeStability(true, false);
		}
		
		oasisDm.openBayAssignValue();
		oasisDm.openPlanMendatoryInfo();
		
		
	}
	
}
