/*
 * Loads optimizer results into the shared OasisDataManager state and opens the workbench views
 * that show them, acting as the OptiListener callback target. displayBayPlan and showPatternView
 * both switch the current schedule, releasing the lock on the previous one. Both then open the
 * vessel file, prepare the cancel lists, place the container results and convert the tank rows
 * through covertTankModel. They reinitialize stability and show a viewer for each cancel list that
 * is not empty. showTankView only reloads tanks and stability on the schedule already open.
 * covertTankModel reads the vessel from OasisDataManager, so in both loading paths it runs after
 * openVesselFile.
 */
package com.evratia.client.plan.general.view.action;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.service.functions.OptiListener;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.optimize.view.CancelAkViewer;
import com.evratia.client.plan.optimize.view.CancelCbfViewer;
import com.evratia.client.plan.optimize.view.CancelDgViewer;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.vessel.bay.ui.part.PatternView;
import com.evratia.client.plan.vessel.side.ui.part.VesselManagerView;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.util.MathLibrary;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.OptiValueForBayOpti;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.StbTankOpti;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.plan.domain.ValueForBay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OptiAction extends AbstractHandler implements OptiListener {
	private Logger log = Logger.getLogger(OptiAction.class);
	
	/**
	 * Callback for a finished optimization. The ordering matters: the indicator must point at
	 * targetSchedule and its vessel file must be open before the weight groups, slot results and
	 * tank conversion, which all read the indicator or vessel from OasisDataManager.
	 */
	public void displayBayPlan(VslSchedule targetSchedule, ArrayList cancelCbfList,
			ArrayList cancelDgList, ArrayList cancelAkList, ArrayList cntrList, ArrayList tankList,
			ArrayList disQtyList, ArrayList shiftList, ArrayList workloadList) {

		OasisDataManager manager = OasisDataManager.getInstance();

		// With no current schedule, a blank one is set through DataHelper. Otherwise the lock on
		// the current schedule is released before it is replaced two steps below.
		if (OasisDataManager.getIndicator() == null) {
			DataHelper.setIndicator(new VslSchedule());
		} else {
			manager.releaseSkdLocking();
		}

		log.debug("=== Open Stowage Plan from Optimization Result ===");
		log.debug(targetSchedule.getVslCode() + targetSchedule.getVoyNo()
				+ targetSchedule.getDirection() + " " + targetSchedule.getPort());

		OasisDataManager.setIndicator(targetSchedule);
		manager.openVesselFile(OasisDataManager.getIndicator(), true);

		// The ISO size/type code list is fetched once and reused for all three cancel lists.
		ArrayList sztps = (ArrayList)CodeManagerServer.getInstance().SelectContainerTypeSizeIsoCodeList();
		
		OptimizeHelper.converterSztp(sztps,cancelCbfList);
		OptimizeHelper.converterSztp(sztps,cancelDgList);
		OptimizeHelper.converterSztp(sztps,cancelAkList);
		
		// The CBF list also gets the DG class check and the single-argument conversion before it
		// is stored.
		OptimizeHelper.checkDgClassOfUnno(cancelCbfList);
		OptimizeHelper.converterSztp(cancelCbfList);
		OasisDataManager.setCancelCbfs(cancelCbfList);
		OasisDataManager.setCancelDgs(cancelDgList);
		OasisDataManager.setCancelAks(cancelAkList);
		
		// The value read here is replaced by STATUS_OPTI at once, and it reaches the indicator
		// only after the shift list step.
		String status = OasisDataManager.getIndicator().getStatus();
		status = CntrProperty.STATUS_OPTI;
		// Weight groups for the indicator's lane are built before setWgtOptResultToSlot places the
		// cntrList results into slots.
		CodebyLaneController.buildWeightGroup(OasisDataManager.getIndicator().getLane());
		OptimizeHelper.setWgtOptResultToSlot(cntrList, OasisDataManager.getIndicator());
		
		// A failure while loading the shift list is only logged, so the plan still opens without
		// it.
		try {
			OptimizeHelper.setShiftList(shiftList);
		} catch (Exception e) {
			log.error("Exception : Shifting Order List");
		}
		OasisDataManager.getIndicator().setStatus(status);
		// An indicator of 0 is raised to 1, and any other value is kept.
		if (OasisDataManager.getIndicator().getIndicator() == 0) {
			OasisDataManager.getIndicator().setIndicator(1);
		}
		
		/**
		 * tankList가 stbTankOpti를 받기때문에 covert 해준다 
		 */
		OasisDataManager.IniTankinfo();
		// IniTankinfo runs first, then the optimizer rows are stored as StbTank objects whose
		// volume and centers are recomputed from the vessel's tank tables.
		OasisDataManager.setTankList(covertTankModel(tankList));
		
		String windowID = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().toString();
		Shell shell = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		// The old stability logic runs only when isOldLogic is set, and it is told whether this
		// shell is the main window. The new StabilityManager is initialized in every case.
		if (OasisDataManager.isOldLogic()) {
			if (Activator.isMainWindow(shell.handle, windowID)) {
				StabilityManagerOld.InitializeStability(true);
			} else {
				StabilityManagerOld.InitializeStability(false);
			}
		}
		StabilityManager.InitializeStability(true, true);
		manager.openBayAssignValueOpti(workloadList);
		
		manager.openPlanMendatoryInfo();
		VesselManagerView vesselManagerView = null;
		
		if(workloadList.size() >= 0){
			
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// findView returns null when the view is not open in the active page, and then the
			// refresh is skipped.
			IViewPart refs = window.getActivePage().findView("com.evratia.client.plan.vessel.side.ui.part.VesselManagerView");
			
			vesselManagerView = (VesselManagerView)refs;
			if (vesselManagerView != null) {
				vesselManagerView.refreshView();
			}
			
		}

		 PlanOption.setPol(DataHelper.getPod(OasisDataManager.getIndicator().getPort()));
		 // Each cancel list with entries gets its viewer shown. A PartInitException is only
		 // logged, and the next list is still checked.
		 if ( OasisDataManager.getCancelCbfs().size() > 0 ) {
          try {
              IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
              CancelCbfViewer viewer = ( CancelCbfViewer ) window.getActivePage().showView(
                  "com.evratia.client.plan.optimize.view.CancelCbfViewer" );
          } catch ( PartInitException e ) {
              log.error( e );
          }
        }
        if ( OasisDataManager.getCancelDgs().size() > 0 ) {
          try {
              IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
              CancelDgViewer viewer = ( CancelDgViewer ) window.getActivePage().showView(
                  "com.evratia.client.plan.optimize.view.CancelDgViewer" );
          } catch ( PartInitException e ) {
              log.error( e );
          }
        }
        if ( OasisDataManager.getCancelAks().size() > 0 ) {
          try {
              IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
              CancelAkViewer viewer = ( CancelAkViewer ) window.getActivePage().showView(
                  "com.evratia.client.plan.optimize.view.CancelAkViewer" );
          } catch ( PartInitException e ) {
              log.error( e );
          }
      }
      // Two preference flags decide whether the Whole Bay and Multi Bay views open as well.
      boolean isOpenWhole = Activator.getDefault().getPreferenceStore()
    		  .getBoolean("plan.display.bay.option.show.whole");
      boolean isOpenMulti = Activator.getDefault().getPreferenceStore()
    		  .getBoolean("plan.display.bay.option.show.multi");
      
      if(isOpenWhole){
    	  new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
    			  "Whole Bay View", "com.evratia.client.plan.vessel.wholebay.ui.WholeBayView",false).run();
      }
      if(isOpenMulti){
    	  new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
    			  "Multi Bay View","com.evratia.client.plan.vessel.bay.ui.part.MultiBayView",false).run();
      }
		// ToolBar에 현재 작업 vessel 정보를 표시해 준다.
		String toDraw = OasisDataManager.getInstance().getStrHeader();
		// The ribbon shell for this window, looked up by the window's string id, gets the data
		// manager's header text as its title.
		Activator
				.getRibbonShell(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().toString()).getShell()
				.setText(toDraw);

		log.debug("=== End Function ===");
	}
	
	/**
	 * Vessel TANK LIST Model 을 Tank에서 사용하는 형태로 변경
	 * @see StbTankOpti
	 */
	public static ArrayList covertTankModel(ArrayList<StbTankOpti> tankList) {
		// Builds one StbTank per optimizer row, in the same order. Rows are paired with vessel
		// tanks by index, so the recalculation happens only when both lists have the same length.
		ArrayList newTankList = new ArrayList();
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		// Volume and all four center values are written with one decimal, for example 12.345
		// becomes "12.3".
		DecimalFormat df = new DecimalFormat("0.0");
		
		for(int i = 0 ; i < tankList.size() ; i++) {
			StbTank tank = new StbTank();
			tank.setVslCd(tankList.get(i).getVslCd());
			tank.setVoyNo(tankList.get(i).getVoyNo());
			tank.setDirCd(tankList.get(i).getDirCd());
			tank.setPortCd(tankList.get(i).getPortCd());
			tank.setCallInd(tankList.get(i).getCallInd());
			tank.setTankId(tankList.get(i).getTankId());
			tank.setCapacity(tankList.get(i).getCapacity());
			tank.setSg(tankList.get(i).getSg());
			
			/**
			 * SG 값이 0 으로 오는경우가 있음 1로 변경해서 사용한다
			 */
			if (Float.parseFloat(tank.getSg()) == 0) {
				tank.setSg("1");
			}
			tank.setUpdateUser(tankList.get(i).getUpdateUser());
			
			// For example, capacity "150" with SG "1.5" gives weight 100.
			float weight = NullChecker.fixNullStringToZeroFloat(tank.getCapacity()) 
					/  NullChecker.fixNullStringToZeroFloat(tank.getSg());
			float value = 0;
			TankVolume[] tankArray = null;
			
			if (tankList.size() == myVessel.getTankList().size()) {
				// Percent of the vessel tank's capacity. A weight of 100 against a capacity of 400
				// gives 25.
				value = weight / myVessel.getTankList().get(i).getCapacity() * 100;
				TankInfo tankInfo = myVessel.getTankList().get(i);
				// At 100 percent or more, if the tank has a volume table, the volume is capped at
				// "100" and the centers come straight from the last table row.
				if (value >= 100 && tankInfo.getTankVolume().size() > 0) {
					TankVolume tankVolume = (TankVolume)tankInfo.getTankVolume().get(tankInfo.getTankVolume().size() -1);
					tank.setVolume("100");
					
					tank.setLcg(df.format(tankVolume.getTLCG()));
					tank.setVcg(df.format(tankVolume.getTVCG()));
					tank.setTcg(df.format(tankVolume.getTTCG()));
					tank.setFsm(df.format(tankVolume.getTFSM()));
				} else {
					// Otherwise the two table rows that bracket the weight are chosen, and each of
					// LCG, VCG, TCG and FSM is interpolated between those rows' volumes at the
					// weight.
					tankArray = getMaxTankIndex(myVessel.getTankList().get(i).getTankVolume(), weight);
					// A null result means the volume table is empty. The volume then stays unset,
					// and the fallback below copies the optimizer's values.
					if (tankArray != null) {
						// The stored volume is the percent, not the weight. value is reused for
						// each interpolated center after this.
						tank.setVolume(df.format(value));
						
						value = MathLibrary.linearInterpolation(
								tankArray[0].getVolumn(), tankArray[0].getTLCG(),
								tankArray[1].getVolumn(), tankArray[1].getTLCG(), weight);
						tank.setLcg(df.format(value));
						
						value = MathLibrary.linearInterpolation(
								tankArray[0].getVolumn(), tankArray[0].getTVCG(),
								tankArray[1].getVolumn(), tankArray[1].getTVCG(), weight);
						tank.setVcg(df.format(value));
						
						value = MathLibrary.linearInterpolation(
								tankArray[0].getVolumn(), tankArray[0].getTTCG(),
								tankArray[1].getVolumn(), tankArray[1].getTTCG(), weight);
						tank.setTcg(df.format(value));
						
						value = MathLibrary.linearInterpolation(
								tankArray[0].getVolumn(), tankArray[0].getTFSM(),
								tankArray[1].getVolumn(), tankArray[1].getTFSM(), weight);
						tank.setFsm(df.format(value));
					}
				}
			}
			
			/**
			 * 새로 계산하지 못하면 Optimization Tank List 의 값을 그대로 입력한다
			 */
			if(tankList.size() != myVessel.getTankList().size() || NullChecker.isNullOrEmpty(tank.getVolume())) {
				tank.setVolume(tankList.get(i).getVolume());
				tank.setLcg(tankList.get(i).getLcg());
				tank.setVcg(tankList.get(i).getVcg());
				tank.setTcg(tankList.get(i).getTcg());
				tank.setFsm(tankList.get(i).getFsm());
			}
			
			newTankList.add(tank);
		}
		
		return newTankList;
	}
	
	/**
	 * Expects rows in ascending volume order. Returns the first adjacent pair whose volumes
	 * bracket the value, bounds included. With volumes 0, 100, 200, a value of 150 gives rows 100
	 * and 200, and 250 gives row 200 twice. A value below the first row gets the first row
	 * twice. One row returns itself twice, and an empty list returns null.
	 */
	private static TankVolume[] getMaxTankIndex(ArrayList list, float volume) {
		if (list.size() == 1) {
			TankVolume tank = (TankVolume)list.get(0);
			return new TankVolume[]{tank,tank};
		}
		for(int i  = 0 ; i < list.size() -1 ; i++) {
			TankVolume tank1 = (TankVolume)list.get(i);
			TankVolume tank2 = (TankVolume)list.get(i+1);
			if (i == 0 && volume < tank1.getVolumn()) {
				return new TankVolume[]{tank1,tank1};
			}
			if(tank1.getVolumn() <= volume && tank2.getVolumn() >= volume) {
				return new TankVolume[] {tank1,tank2};
			} else if (i == list.size() -2) {
				return new TankVolume[]{tank2,tank2};
			}
		}
		return null;
	}
	
	

	/**
	 * Copies each ID and value into a ValueForBay. A three-character ID loses its first character,
	 * so "012" becomes "12", and other lengths are kept as they are.
	 */
	private ArrayList covertValueForBay(ArrayList<OptiValueForBayOpti> disQtyList) {
		ArrayList newDisQtyList = new ArrayList();
		
		for(int i = 0 ; i < disQtyList.size() ; i++) {
			ValueForBay valueForBay = new ValueForBay();
			if (disQtyList.get(i).getID().length() == 3) {
				valueForBay.setID(disQtyList.get(i).getID().substring(1, 3));
			} else {
				valueForBay.setID(disQtyList.get(i).getID());
			}
			valueForBay.setValue(disQtyList.get(i).getValue());
			newDisQtyList.add(valueForBay);
		}
		
		return newDisQtyList;
	}

	private String getLane(VslSchedule targetSchedule) {
		return "";
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		return null;
	}

	/**
	 * Callback for a pattern simulation result. The engine and simulation maps go into
	 * OptimizeHelper, and the indicator is filled from the target schedule's Tgt fields. The view
	 * layout is reset, the tanks and stability are reloaded, and the Pattern View is opened with
	 * that model version's patterns.
	 */
	@Override
	public void showPatternView(ModelVersionListDomain targetSchedule,
			HashMap<String, ArrayList<SimulationPlanDomain>> patternMap, ArrayList<VContainer> cntrList,
			HashMap<String, ArrayList<SimulationPlanDomain>> simData, ArrayList cancelCbfList,
			ArrayList cancelDgList, ArrayList cancelAkList, ArrayList tankList) {
		
		OptimizeHelper.getInstance().setEngineData(patternMap);
		OptimizeHelper.getInstance().setSimulationData(simData);
		
		OasisDataManager manager = OasisDataManager.getInstance();
		
		ArrayList sztps = (ArrayList)CodeManagerServer.getInstance().SelectContainerTypeSizeIsoCodeList();
		
		OptimizeHelper.converterSztp(sztps,cancelDgList);
		OptimizeHelper.converterSztp(sztps,cancelAkList);
		// Unlike displayBayPlan, the CBF list here gets only the single-argument conversion, and
		// it runs before the DG class check.
		OptimizeHelper.converterSztp(cancelCbfList);
		OptimizeHelper.checkDgClassOfUnno(cancelCbfList);
		OasisDataManager.setCancelCbfs(cancelCbfList);
		OasisDataManager.setCancelDgs(cancelDgList);
		OasisDataManager.setCancelAks(cancelAkList);
		
		if (OasisDataManager.getIndicator() == null) {
			DataHelper.setIndicator(new VslSchedule());
		} else {
			manager.releaseSkdLocking();
		}
		
		// If the indicator is still null after the branch above, a fresh schedule is set directly
		// so the setters below have a target.
		if (OasisDataManager.getIndicator() == null) OasisDataManager.setIndicator(new VslSchedule());
		OasisDataManager.getIndicator().setVslCode(targetSchedule.getTgtVslCd());
		OasisDataManager.getIndicator().setVoyNo(targetSchedule.getTgtVoyNo());
		OasisDataManager.getIndicator().setDirection(targetSchedule.getTgtDirCd());
		OasisDataManager.getIndicator().setPort(targetSchedule.getTgtPortCd());
		OasisDataManager.getIndicator().setIndicator(1);
		// STATUS_LI holds while the vessel file opens and is replaced by STATUS_OPTI once the
		// weight results are placed.
		OasisDataManager.getIndicator().setStatus(CntrProperty.STATUS_LI);
		OasisDataManager.getIndicator().setLane(targetSchedule.getTgtLaneCd());

		manager.openVesselFile(OasisDataManager.getIndicator(), true);
		
		String status = OasisDataManager.getIndicator().getStatus();
		status = CntrProperty.STATUS_OPTI;
		CodebyLaneController.buildWeightGroup(OasisDataManager.getIndicator().getLane());
		OptimizeHelper.setWgtOptResultToSlot(cntrList, OasisDataManager.getIndicator());
		OasisDataManager.getIndicator().setStatus(status);
		if (OasisDataManager.getIndicator().getIndicator() == 0) {
			OasisDataManager.getIndicator().setIndicator(1);
		}
		
		/**
		 * Layout 관련 
		 * 선택된 Layout This Bay View, Tank List View 모두 Clear 시키고
		 * 다시 Open 한다
		 */
		ViewFunction.closeActiveViews();
		// Open views are closed and the options are reset before tanks and stability reload, so
		// the reopened views start from the new data.
		manager.initializeOptions();
		
		PlanOption.setPol(DataHelper.getPod(OasisDataManager.getIndicator().getPort()));
		
		/**
		 * tankList가 stbTankOpti를 받기때문에 covert 해준다 
		 */
		OasisDataManager.IniTankinfo();
		OasisDataManager.setTankList(covertTankModel(tankList));
		
		StabilityManager.InitializeStability(true, true);
		
		// 작업중이던 패턴의 정보를 넣어 준다
		OasisDataManager.getInstance().setTargetSchedule(targetSchedule);
		
		if ( OasisDataManager.getCancelCbfs().size() > 0 ) {
            try {
                IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                CancelCbfViewer viewer = ( CancelCbfViewer ) window.getActivePage().showView(
                    "com.evratia.client.plan.optimize.view.CancelCbfViewer" );
            } catch ( PartInitException e ) {
                log.error( e );
            }
        }
        if ( OasisDataManager.getCancelDgs().size() > 0 ) {
            try {
                IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                CancelDgViewer viewer = ( CancelDgViewer ) window.getActivePage().showView(
                    "com.evratia.client.plan.optimize.view.CancelDgViewer" );
            } catch ( PartInitException e ) {
                log.error( e );
            }
        }
        if ( OasisDataManager.getCancelAks().size() > 0 ) {
            try {
                IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                CancelAkViewer viewer = ( CancelAkViewer ) window.getActivePage().showView(
                    "com.evratia.client.plan.optimize.view.CancelAkViewer" );
            } catch ( PartInitException e ) {
                log.error( e );
            }
        }

		// Open Pattern View
		HashMap<String, Object> map = new HashMap<>();
		// The simulation plan map for that model version is turned into a pattern list on
		// OptimizeHelper before the Pattern View is shown.
		map.put("mdlVerId", OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
		PatternView pv = new PatternView();
		OptimizeHelper.getInstance().setPatternList(pv.createPattenDataList(ModelManagerServer.getInstance().SimulationPlanMap(map)));
		
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				"Pattern View", "com.evratia.client.plan.vessel.bay.ui.part.PatternView",false).run();

		// ToolBar에 현재 작업 vessel 정보를 표시해 준다.
		String toDraw = OasisDataManager.getInstance().getStrHeader();
		Activator
				.getRibbonShell(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().toString()).getShell()
				.setText(toDraw);

	}

	/**
	 * Reloads tanks only. The vessel file is not reopened, so the conversion uses the vessel
	 * already loaded. The Whole Bay and Tank views open regardless of preferences.
	 */
	@Override
	public void showTankView(ArrayList tankList) {
		
		OasisDataManager manager = OasisDataManager.getInstance();
		
		OasisDataManager.IniTankinfo();
		OasisDataManager.setTankList(covertTankModel(tankList));
		
		/**
		 * Stability 초기화
		 */
		String windowID = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().toString();
		Shell shell = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		if (OasisDataManager.isOldLogic()) {
			if (Activator.isMainWindow(shell.handle, windowID)) {
				StabilityManagerOld.InitializeStability(true);
			} else {
				StabilityManagerOld.InitializeStability(false);
			}
		}
		StabilityManager.InitializeStability(true, true);
		
		manager.openPlanMendatoryInfo();
		
		PlanOption.setPol(DataHelper.getPod(OasisDataManager.getIndicator().getPort()));
		
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				"Whole Bay View", "com.evratia.client.plan.vessel.wholebay.ui.WholeBayView",false).run();
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
	 			  "Tank View", "com.evratia.client.plan.stability.view.TankView",false).run();
		
		// ToolBar에 현재 작업 vessel 정보를 표시해 준다.
		String toDraw = OasisDataManager.getInstance().getStrHeader();
		Activator
				.getRibbonShell(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().toString()).getShell()
				.setText(toDraw);
	}
	
	
}
